/*
 * Copies nine views of the ColorMatch layout into the activity's bound fields, and unbind clears
 * the same nine. It has to run after the layout is set, as ColorMatch.onCreate does by calling
 * ButterKnife.bind after setContentView, because each lookup searches the source for an existing
 * view.
 */
package evritor.brainzard_braintraining.FlexibilityGames;

import evritor.brainzard_braintraining.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ColorMatch$$ViewBinder<T extends ColorMatch> implements ButterKnife.ViewBinder<T> {

  /**
   * Each field takes a find-then-cast pair: findRequiredView fails when the ID is absent and
   * castView fails when the view is not the field's type. The quoted text names the field in that
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backArrowImage, "field 'backArrowImage'");
    target.backArrowImage = finder.castView(view, R.id.backArrowImage, "field 'backArrowImage'");
    view = finder.findRequiredView(source, R.id.levelStats, "field 'levelStats'");
    target.levelStats = finder.castView(view, R.id.levelStats, "field 'levelStats'");
    view = finder.findRequiredView(source, R.id.infoLevelText, "field 'infoLevelText'");
    target.infoLevelText = finder.castView(view, R.id.infoLevelText, "field 'infoLevelText'");
    view = finder.findRequiredView(source, R.id.topScoreImage, "field 'topScoreImage'");
    target.topScoreImage = finder.castView(view, R.id.topScoreImage, "field 'topScoreImage'");
    view = finder.findRequiredView(source, R.id.topScoreText, "field 'topScoreText'");
    target.topScoreText = finder.castView(view, R.id.topScoreText, "field 'topScoreText'");
    view = finder.findRequiredView(source, R.id.confirmImageView, "field 'confirmImageView'");
    target.confirmImageView = finder.castView(view, R.id.confirmImageView, "field 'confirmImageView'");
    view = finder.findRequiredView(source, R.id.cancelImageView, "field 'cancelImageView'");
    target.cancelImageView = finder.castView(view, R.id.cancelImageView, "field 'cancelImageView'");
    view = finder.findRequiredView(source, R.id.timeLeftText, "field 'timeLeftText'");
    target.timeLeftText = finder.castView(view, R.id.timeLeftText, "field 'timeLeftText'");
    view = finder.findRequiredView(source, R.id.wordText, "field 'wordText'");
    target.wordText = finder.castView(view, R.id.wordText, "field 'wordText'");
  }

  /**
   * Drops the view references so the target stops holding the views once unbound; a field read
   * after this is null.
   */
  @Override public void unbind(T target) {
    target.backArrowImage = null;
    target.levelStats = null;
    target.infoLevelText = null;
    target.topScoreImage = null;
    target.topScoreText = null;
    target.confirmImageView = null;
    target.cancelImageView = null;
    target.timeLeftText = null;
    target.wordText = null;
  }
}
