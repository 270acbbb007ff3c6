/*
 * Connects the back arrow, the level stats text, and the top score image and text of the base game
 * screen to the GameBaseActivity fields they are declared on. Each lookup is required, so if the
 * layout lacks any of the four ids, bind fails with a message naming the field.
 */
package evritor.brainzard_braintraining.Common;

import evritor.brainzard_braintraining.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class GameBaseActivity$$ViewBinder<T extends evritor.brainzard_braintraining.Common.GameBaseActivity> extends Object implements ButterKnife.ViewBinder<T> {
  public GameBaseActivity$$ViewBinder() {
  }

  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View)finder.findRequiredView(source, R.id.backArrowImage, "field \'backArrowImage\'");
    target.backArrowImage = finder.<ImageView>castView(view, R.id.backArrowImage, "field \'backArrowImage\'");
    view = (View)finder.findRequiredView(source, R.id.levelStats, "field \'levelStats\'");
    target.levelStats = finder.<TextView>castView(view, R.id.levelStats, "field \'levelStats\'");
    view = (View)finder.findRequiredView(source, R.id.topScoreImage, "field \'topScoreImage\'");
    target.topScoreImage = finder.<ImageView>castView(view, R.id.topScoreImage, "field \'topScoreImage\'");
    view = (View)finder.findRequiredView(source, R.id.topScoreText, "field \'topScoreText\'");
    target.topScoreText = finder.<TextView>castView(view, R.id.topScoreText, "field \'topScoreText\'");
  }

  /**
   * Clearing every field lets the activity's views be released; the fields must not be used after
   * this.
   */
  public void unbind(T target) {
    target.backArrowImage = null;
    target.levelStats = null;
    target.topScoreImage = null;
    target.topScoreText = null;
  }
}
