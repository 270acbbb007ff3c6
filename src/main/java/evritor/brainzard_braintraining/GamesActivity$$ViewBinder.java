/*
 * Connects GamesActivity's twelve view fields to the views in its inflated layout, and disconnects
 * them again. bind looks up each view by resource id, casts it to the field's type and assigns it
 * straight to the field, which is why those fields cannot be private. unbind sets all twelve back
 * to null. ButterKnife.bind in GamesActivity drives bind, so the fields are usable only after that
 * call.
 */
package evritor.brainzard_braintraining;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class GamesActivity$$ViewBinder<T extends evritor.brainzard_braintraining.GamesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup-and-cast pair fails at bind time if the id is absent from the layout or the view
   * is not of the field's type, and the quoted string names the field in that error. The twelve
   * lookups are independent, so their order carries no meaning.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Reused as scratch for every lookup; only the cast result is kept in the target.
    View view;
    view = finder.findRequiredView(source, R.id.memoryImage, "field 'memoryImage'");
    target.memoryImage = finder.castView(view, R.id.memoryImage, "field 'memoryImage'");
    view = finder.findRequiredView(source, R.id.memoryText, "field 'memoryText'");
    target.memoryText = finder.castView(view, R.id.memoryText, "field 'memoryText'");
    view = finder.findRequiredView(source, R.id.speedImage, "field 'speedImage'");
    target.speedImage = finder.castView(view, R.id.speedImage, "field 'speedImage'");
    view = finder.findRequiredView(source, R.id.speedText, "field 'speedText'");
    target.speedText = finder.castView(view, R.id.speedText, "field 'speedText'");
    view = finder.findRequiredView(source, R.id.problemSolvingImage, "field 'problemSolvingImage'");
    target.problemSolvingImage = finder.castView(view, R.id.problemSolvingImage, "field 'problemSolvingImage'");
    view = finder.findRequiredView(source, R.id.problemSolvingText, "field 'problemSolvingText'");
    target.problemSolvingText = finder.castView(view, R.id.problemSolvingText, "field 'problemSolvingText'");
    view = finder.findRequiredView(source, R.id.flexibilityImage, "field 'flexibilityImage'");
    target.flexibilityImage = finder.castView(view, R.id.flexibilityImage, "field 'flexibilityImage'");
    view = finder.findRequiredView(source, R.id.flexibilityText, "field 'flexibilityText'");
    target.flexibilityText = finder.castView(view, R.id.flexibilityText, "field 'flexibilityText'");
    view = finder.findRequiredView(source, R.id.attentionImage, "field 'attentionImage'");
    target.attentionImage = finder.castView(view, R.id.attentionImage, "field 'attentionImage'");
    view = finder.findRequiredView(source, R.id.attentionText, "field 'attentionText'");
    target.attentionText = finder.castView(view, R.id.attentionText, "field 'attentionText'");
    view = finder.findRequiredView(source, R.id.backArrowImage, "field 'backArrowImage'");
    target.backArrowImage = finder.castView(view, R.id.backArrowImage, "field 'backArrowImage'");
    view = finder.findRequiredView(source, R.id.backArrowText, "field 'backArrowText'");
    target.backArrowText = finder.castView(view, R.id.backArrowText, "field 'backArrowText'");
  }

  /**
   * Clears every reference that bind set, so the target no longer holds on to the views
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.memoryImage = null;
    target.memoryText = null;
    target.speedImage = null;
    target.speedText = null;
    target.problemSolvingImage = null;
    target.problemSolvingText = null;
    target.flexibilityImage = null;
    target.flexibilityText = null;
    target.attentionImage = null;
    target.attentionText = null;
    target.backArrowImage = null;
    target.backArrowText = null;
  }
}
