/*
 * Connects MainMenuActivity's fields to the views of its current layout, and later releases them.
 * bind finds each of thirteen view IDs in the source (an image and a text for each of six menu
 * actions, plus a greeting text), casts each view to the field's type and assigns it. unbind sets
 * all thirteen fields back to null. bind must run after the layout with these IDs is set, because
 * every lookup is required.
 */
package evritor.brainzard_braintraining.MainMenu;

import evritor.brainzard_braintraining.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MainMenuActivity$$ViewBinder<T extends MainMenuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the ID is not in source. A
    // layout missing any listed view stops binding here instead of leaving a null field that would
    // fail later in onCreate.
    view = finder.findRequiredView(source, R.id.settingsImage, "field 'settingsImage'");
    target.settingsImage = finder.castView(view, R.id.settingsImage, "field 'settingsImage'");
    view = finder.findRequiredView(source, R.id.settingsText, "field 'settingsText'");
    target.settingsText = finder.castView(view, R.id.settingsText, "field 'settingsText'");
    view = finder.findRequiredView(source, R.id.highScoreImage, "field 'highScoreImage'");
    target.highScoreImage = finder.castView(view, R.id.highScoreImage, "field 'highScoreImage'");
    view = finder.findRequiredView(source, R.id.highScoreText, "field 'highScoreText'");
    target.highScoreText = finder.castView(view, R.id.highScoreText, "field 'highScoreText'");
    view = finder.findRequiredView(source, R.id.feedbackImage, "field 'feedbackImage'");
    target.feedbackImage = finder.castView(view, R.id.feedbackImage, "field 'feedbackImage'");
    view = finder.findRequiredView(source, R.id.feedbackText, "field 'feedbackText'");
    target.feedbackText = finder.castView(view, R.id.feedbackText, "field 'feedbackText'");
    view = finder.findRequiredView(source, R.id.logoutImage, "field 'logoutImage'");
    target.logoutImage = finder.castView(view, R.id.logoutImage, "field 'logoutImage'");
    view = finder.findRequiredView(source, R.id.logoutText, "field 'logoutText'");
    target.logoutText = finder.castView(view, R.id.logoutText, "field 'logoutText'");
    view = finder.findRequiredView(source, R.id.playArrowImage, "field 'playArrowImage'");
    target.playArrowImage = finder.castView(view, R.id.playArrowImage, "field 'playArrowImage'");
    view = finder.findRequiredView(source, R.id.playArrowText, "field 'playArrowText'");
    target.playArrowText = finder.castView(view, R.id.playArrowText, "field 'playArrowText'");
    view = finder.findRequiredView(source, R.id.whatsHotImage, "field 'whatsHotImage'");
    target.whatsHotImage = finder.castView(view, R.id.whatsHotImage, "field 'whatsHotImage'");
    view = finder.findRequiredView(source, R.id.whatsHotText, "field 'whatsHotText'");
    target.whatsHotText = finder.castView(view, R.id.whatsHotText, "field 'whatsHotText'");
    // The greeting text is bound like the other twelve views, even though it is not part of an
    // image and text pair.
    view = finder.findRequiredView(source, R.id.greetingMessage, "field 'greetingMessage'");
    target.greetingMessage = finder.castView(view, R.id.greetingMessage, "field 'greetingMessage'");
  }

  /**
   * Releases all thirteen views so the activity no longer holds them. The listeners set in
   * onCreate read these fields, so they must not run after unbinding without a new bind.
   */
  @Override public void unbind(T target) {
    target.settingsImage = null;
    target.settingsText = null;
    target.highScoreImage = null;
    target.highScoreText = null;
    target.feedbackImage = null;
    target.feedbackText = null;
    target.logoutImage = null;
    target.logoutText = null;
    target.playArrowImage = null;
    target.playArrowText = null;
    target.whatsHotImage = null;
    target.whatsHotText = null;
    target.greetingMessage = null;
  }
}
