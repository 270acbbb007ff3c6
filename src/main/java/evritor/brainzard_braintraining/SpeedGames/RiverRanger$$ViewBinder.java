/*
 * Wires RiverRanger's ten view fields to the views in its layout and later releases them. bind
 * looks up each id through the finder, which fails with a message naming the field if the view is
 * absent, then casts the view to the field's declared type. unbind sets the same ten fields back
 * to null. RiverRanger's onCreate calls ButterKnife.bind(this) right after setContentView, so
 * every id must belong to that layout and each field is filled before any listener is attached to
 * it.
 */
package evritor.brainzard_braintraining.SpeedGames;

import evritor.brainzard_braintraining.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RiverRanger$$ViewBinder<T extends RiverRanger> implements ButterKnife.ViewBinder<T> {
  /**
   * The activity serves as both target and source here, so each lookup searches its content view.
   * The lookups can run in any order, since no field depends on another.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backArrowImage, "field 'backArrowImage'");
    target.backArrowImage = finder.castView(view, R.id.backArrowImage, "field 'backArrowImage'");
    view = finder.findRequiredView(source, R.id.levelStats, "field 'levelStats'");
    target.levelStats = finder.castView(view, R.id.levelStats, "field 'levelStats'");
    view = finder.findRequiredView(source, R.id.topScoreImage, "field 'topScoreImage'");
    target.topScoreImage = finder.castView(view, R.id.topScoreImage, "field 'topScoreImage'");
    view = finder.findRequiredView(source, R.id.topScoreText, "field 'topScoreText'");
    target.topScoreText = finder.castView(view, R.id.topScoreText, "field 'topScoreText'");
    view = finder.findRequiredView(source, R.id.leftImageView, "field 'leftImageView'");
    target.leftImageView = finder.castView(view, R.id.leftImageView, "field 'leftImageView'");
    view = finder.findRequiredView(source, R.id.rightImageView, "field 'rightImageView'");
    target.rightImageView = finder.castView(view, R.id.rightImageView, "field 'rightImageView'");
    view = finder.findRequiredView(source, R.id.confirmImageView, "field 'confirmImageView'");
    target.confirmImageView = finder.castView(view, R.id.confirmImageView, "field 'confirmImageView'");
    view = finder.findRequiredView(source, R.id.lastShownImageView, "field 'lastShownImageView'");
    target.lastShownImageView = finder.castView(view, R.id.lastShownImageView, "field 'lastShownImageView'");
    view = finder.findRequiredView(source, R.id.infoLevelText, "field 'infoLevelText'");
    target.infoLevelText = finder.castView(view, R.id.infoLevelText, "field 'infoLevelText'");
    view = finder.findRequiredView(source, R.id.timeLeftText, "field 'timeLeftText'");
    target.timeLeftText = finder.castView(view, R.id.timeLeftText, "field 'timeLeftText'");
  }

  /**
   * Leaves every bound field null. Any code that still touches these views afterwards, such as a
   * running timer updating timeLeftText, would throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.backArrowImage = null;
    target.levelStats = null;
    target.topScoreImage = null;
    target.topScoreText = null;
    target.leftImageView = null;
    target.rightImageView = null;
    target.confirmImageView = null;
    target.lastShownImageView = null;
    target.infoLevelText = null;
    target.timeLeftText = null;
  }
}
