/*
 * Connects the Raindrops activity's seven annotated view fields to views in its inflated layout,
 * which the activity does when it calls ButterKnife.bind(this) after setting its content view.
 * bind looks up each field's view by resource id and assigns it, and unbind clears the same
 * fields.
 */
package evritor.brainzard_braintraining.ProblemSolvingGames;

import evritor.brainzard_braintraining.R;

import android.view.View;

import butterknife.ButterKnife;

public class Raindrops$$ViewBinder<T extends Raindrops> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fetches the view by id from source, then castView
   * converts it to the field's declared type. The quoted field name labels the error if a lookup
   * or cast fails.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backArrowImage, "field 'backArrowImage'");
    target.backArrowImage = finder.castView(view, R.id.backArrowImage, "field 'backArrowImage'");
    view = finder.findRequiredView(source, R.id.levelStats, "field 'levelStats'");
    target.levelStats = finder.castView(view, R.id.levelStats, "field 'levelStats'");
    view = finder.findRequiredView(source, R.id.topScoreImage, "field 'topScoreImage'");
    target.topScoreImage = finder.castView(view, R.id.topScoreImage, "field 'topScoreImage'");
    view = finder.findRequiredView(source, R.id.topScoreText, "field 'topScoreText'");
    target.topScoreText = finder.castView(view, R.id.topScoreText, "field 'topScoreText'");
    view = finder.findRequiredView(source, R.id.timeLeftText, "field 'timeLeftText'");
    target.timeLeftText = finder.castView(view, R.id.timeLeftText, "field 'timeLeftText'");
    view = finder.findRequiredView(source, R.id.infoLevelText, "field 'infoLevelText'");
    target.infoLevelText = finder.castView(view, R.id.infoLevelText, "field 'infoLevelText'");
    // This container's width and height set the size and random positions of every raindrop the
    // activity draws.
    view = finder.findRequiredView(source, R.id.raindropsRelativeLayout, "field 'raindropsRelativeLayout'");
    target.raindropsRelativeLayout = finder.castView(view, R.id.raindropsRelativeLayout, "field 'raindropsRelativeLayout'");
  }

  /**
   * Sets each field bound above back to null, so the target stops referencing the views.
   */
  @Override public void unbind(T target) {
    target.backArrowImage = null;
    target.levelStats = null;
    target.topScoreImage = null;
    target.topScoreText = null;
    target.timeLeftText = null;
    target.infoLevelText = null;
    target.raindropsRelativeLayout = null;
  }
}
