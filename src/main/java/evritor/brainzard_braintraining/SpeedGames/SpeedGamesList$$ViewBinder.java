/*
 * Binds three of SpeedGamesList's views from the activity's layout: two back-navigation views and
 * the button for the first game. Binding fails with a message naming the field if an id is missing
 * or a view's type differs. unbind clears the fields again.
 */
package evritor.brainzard_braintraining.SpeedGames;

import evritor.brainzard_braintraining.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SpeedGamesList$$ViewBinder<T extends SpeedGamesList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backArrowImage, "field 'backArrowImage'");
    target.backArrowImage = finder.castView(view, R.id.backArrowImage, "field 'backArrowImage'");
    view = finder.findRequiredView(source, R.id.backArrowText, "field 'backArrowText'");
    target.backArrowText = finder.castView(view, R.id.backArrowText, "field 'backArrowText'");
    view = finder.findRequiredView(source, R.id.speedGame1, "field 'speedGame1'");
    target.speedGame1 = finder.castView(view, R.id.speedGame1, "field 'speedGame1'");
  }

  /**
   * Nulls the same three fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.backArrowImage = null;
    target.backArrowText = null;
    target.speedGame1 = null;
  }
}
