/*
 * Fills the three view fields of FlexibilityGamesList from its inflated layout, and unbind clears
 * them again. bind finds each view by resource ID, requiring it to exist, and casts it to the
 * field's declared type. A missing ID or a wrong view class therefore fails at bind time rather
 * than on first use.
 */
package evritor.brainzard_braintraining.FlexibilityGames;

import evritor.brainzard_braintraining.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class FlexibilityGamesList$$ViewBinder<T extends FlexibilityGamesList> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backArrowImage, "field 'backArrowImage'");
    target.backArrowImage = finder.castView(view, R.id.backArrowImage, "field 'backArrowImage'");
    view = finder.findRequiredView(source, R.id.backArrowText, "field 'backArrowText'");
    target.backArrowText = finder.castView(view, R.id.backArrowText, "field 'backArrowText'");
    view = finder.findRequiredView(source, R.id.flexibilityGame1, "field 'flexibilityGame1'");
    target.flexibilityGame1 = finder.castView(view, R.id.flexibilityGame1, "field 'flexibilityGame1'");
  }

  @Override public void unbind(T target) {
    target.backArrowImage = null;
    target.backArrowText = null;
    target.flexibilityGame1 = null;
  }
}
