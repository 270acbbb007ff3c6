/*
 * Binds the back-arrow image, its caption and the first game button of ProblemSolvingGamesList by
 * id. Each lookup is required and is cast to the field's type. unbind nulls all three fields so
 * the activity no longer holds the views.
 */
package evritor.brainzard_braintraining.ProblemSolvingGames;

import evritor.brainzard_braintraining.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ProblemSolvingGamesList$$ViewBinder<T extends evritor.brainzard_braintraining.ProblemSolvingGames.ProblemSolvingGamesList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backArrowImage, "field 'backArrowImage'");
    target.backArrowImage = finder.castView(view, R.id.backArrowImage, "field 'backArrowImage'");
    view = finder.findRequiredView(source, R.id.backArrowText, "field 'backArrowText'");
    target.backArrowText = finder.castView(view, R.id.backArrowText, "field 'backArrowText'");
    // The game button is bound last, after both back-arrow views.
    view = finder.findRequiredView(source, R.id.problemSolvingGame1, "field 'problemSolvingGame1'");
    target.problemSolvingGame1 = finder.castView(view, R.id.problemSolvingGame1, "field 'problemSolvingGame1'");
  }

  @Override
  public void unbind(T target) {
    target.backArrowImage = null;
    target.backArrowText = null;
    target.problemSolvingGame1 = null;
  }
}
