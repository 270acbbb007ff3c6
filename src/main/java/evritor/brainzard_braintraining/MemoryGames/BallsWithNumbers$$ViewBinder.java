/*
 * Binds the balls game's six views onto the matching fields of a BallsWithNumbers activity. bind
 * does a required lookup of each id in the source and casts the view to the field's widget type,
 * and unbind sets the same six fields back to null.
 */
package evritor.brainzard_braintraining.MemoryGames;

import evritor.brainzard_braintraining.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BallsWithNumbers$$ViewBinder<T extends BallsWithNumbers> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.backArrowImage, "field 'backArrowImage'");
    target.backArrowImage = (ImageView) finder.castView(view, R.id.backArrowImage, "field 'backArrowImage'");
    view = (View) finder.findRequiredView(source, R.id.infoLevelText, "field 'infoLevelText'");
    target.infoLevelText = (TextView) finder.castView(view, R.id.infoLevelText, "field 'infoLevelText'");
    view = (View) finder.findRequiredView(source, R.id.levelStats, "field 'levelStats'");
    target.levelStats = (TextView) finder.castView(view, R.id.levelStats, "field 'levelStats'");
    // The balls are drawn into this layout, and their sizes and positions come from its width and
    // height.
    view = (View) finder.findRequiredView(source, R.id.ballsRelativeLayout, "field 'ballsRelativeLayout'");
    target.ballsRelativeLayout = (RelativeLayout) finder.castView(view, R.id.ballsRelativeLayout, "field 'ballsRelativeLayout'");
    view = (View) finder.findRequiredView(source, R.id.topScoreImage, "field 'topScoreImage'");
    target.topScoreImage = (ImageView) finder.castView(view, R.id.topScoreImage, "field 'topScoreImage'");
    view = (View) finder.findRequiredView(source, R.id.topScoreText, "field 'topScoreText'");
    target.topScoreText = (TextView) finder.castView(view, R.id.topScoreText, "field 'topScoreText'");
  }

  /**
   * Clearing the fields drops the activity's references to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.backArrowImage = null;
    target.infoLevelText = null;
    target.levelStats = null;
    target.ballsRelativeLayout = null;
    target.topScoreImage = null;
    target.topScoreText = null;
  }
}
