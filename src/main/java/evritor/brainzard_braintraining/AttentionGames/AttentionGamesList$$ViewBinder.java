/*
 * Wires the three views of the attention games list screen into the activity's fields and clears
 * them again, as the ButterKnife binder that ButterKnife.bind(this) in that activity reaches. bind
 * must run after the layout is set, because each lookup is required and fails with an error naming
 * the field when the id is missing.
 */
package evritor.brainzard_braintraining.AttentionGames;

import evritor.brainzard_braintraining.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AttentionGamesList$$ViewBinder<T extends evritor.brainzard_braintraining.AttentionGames.AttentionGamesList> extends Object implements ButterKnife.ViewBinder<T> {
  public AttentionGamesList$$ViewBinder() {
  }

  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each view is found first and then cast to its field's widget type.
    view = (View)finder.findRequiredView(source, R.id.backArrowImage, "field \'backArrowImage\'");
    target.backArrowImage = finder.<ImageView>castView(view, R.id.backArrowImage, "field \'backArrowImage\'");
    view = (View)finder.findRequiredView(source, R.id.backArrowText, "field \'backArrowText\'");
    target.backArrowText = finder.<TextView>castView(view, R.id.backArrowText, "field \'backArrowText\'");
    view = (View)finder.findRequiredView(source, R.id.attentionGame1, "field \'attentionGame1\'");
    target.attentionGame1 = finder.<Button>castView(view, R.id.attentionGame1, "field \'attentionGame1\'");
  }

  public void unbind(T target) {
    target.backArrowImage = null;
    target.backArrowText = null;
    target.attentionGame1 = null;
  }
}
