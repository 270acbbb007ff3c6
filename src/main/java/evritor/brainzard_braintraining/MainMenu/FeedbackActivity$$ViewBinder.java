/*
 * Connects FeedbackActivity's view fields to its layout for ButterKnife: the bind method fills
 * each annotated field with the matching view, and unbind clears them again. The bind method looks
 * up each field's id in source, checks that the view exists, and casts it to the field's declared
 * type before assigning it. Both methods cover the same seventeen fields: the back arrow, the
 * feedback text, the submit button, and a question label plus spinner for each of the seven
 * questions. Every field written here is only package-visible in the activity, which is why this
 * class sits in the same package.
 */
package evritor.brainzard_braintraining.MainMenu;

import evritor.brainzard_braintraining.R;

import android.view.View;

import butterknife.ButterKnife;

public class FeedbackActivity$$ViewBinder<T extends evritor.brainzard_braintraining.MainMenu.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs during ButterKnife.bind(this) in FeedbackActivity.onCreate, after setContentView, so
   * every id can be found in the inflated layout. Each field takes two steps, a required lookup
   * and then a cast, so a missing view and a view of the wrong type fail separately. In both cases
   * the quoted field name appears in the error message. A layout without any one of these ids
   * stops binding with an exception instead of leaving that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string only labels errors; it names the target field so a failed lookup points to the
    // annotation that needs it.
    view = finder.findRequiredView(source, R.id.backArrowImage, "field 'backArrowImage'");
    target.backArrowImage = finder.castView(view, R.id.backArrowImage, "field 'backArrowImage'");
    view = finder.findRequiredView(source, R.id.feedbackText, "field 'feedbackText'");
    target.feedbackText = finder.castView(view, R.id.feedbackText, "field 'feedbackText'");
    view = finder.findRequiredView(source, R.id.submitFeedbackButton, "field 'submitFeedbackButton'");
    target.submitFeedbackButton = finder.castView(view, R.id.submitFeedbackButton, "field 'submitFeedbackButton'");
    view = finder.findRequiredView(source, R.id.question1, "field 'question1'");
    target.question1 = finder.castView(view, R.id.question1, "field 'question1'");
    view = finder.findRequiredView(source, R.id.spinnerQuestion1, "field 'spinnerQuestion1'");
    target.spinnerQuestion1 = finder.castView(view, R.id.spinnerQuestion1, "field 'spinnerQuestion1'");
    view = finder.findRequiredView(source, R.id.question2, "field 'question2'");
    target.question2 = finder.castView(view, R.id.question2, "field 'question2'");
    view = finder.findRequiredView(source, R.id.spinnerQuestion2, "field 'spinnerQuestion2'");
    target.spinnerQuestion2 = finder.castView(view, R.id.spinnerQuestion2, "field 'spinnerQuestion2'");
    view = finder.findRequiredView(source, R.id.question3, "field 'question3'");
    target.question3 = finder.castView(view, R.id.question3, "field 'question3'");
    view = finder.findRequiredView(source, R.id.spinnerQuestion3, "field 'spinnerQuestion3'");
    target.spinnerQuestion3 = finder.castView(view, R.id.spinnerQuestion3, "field 'spinnerQuestion3'");
    view = finder.findRequiredView(source, R.id.question4, "field 'question4'");
    target.question4 = finder.castView(view, R.id.question4, "field 'question4'");
    view = finder.findRequiredView(source, R.id.spinnerQuestion4, "field 'spinnerQuestion4'");
    target.spinnerQuestion4 = finder.castView(view, R.id.spinnerQuestion4, "field 'spinnerQuestion4'");
    view = finder.findRequiredView(source, R.id.question5, "field 'question5'");
    target.question5 = finder.castView(view, R.id.question5, "field 'question5'");
    view = finder.findRequiredView(source, R.id.spinnerQuestion5, "field 'spinnerQuestion5'");
    target.spinnerQuestion5 = finder.castView(view, R.id.spinnerQuestion5, "field 'spinnerQuestion5'");
    view = finder.findRequiredView(source, R.id.question6, "field 'question6'");
    target.question6 = finder.castView(view, R.id.question6, "field 'question6'");
    view = finder.findRequiredView(source, R.id.spinnerQuestion6, "field 'spinnerQuestion6'");
    target.spinnerQuestion6 = finder.castView(view, R.id.spinnerQuestion6, "field 'spinnerQuestion6'");
    view = finder.findRequiredView(source, R.id.question7, "field 'question7'");
    target.question7 = finder.castView(view, R.id.question7, "field 'question7'");
    view = finder.findRequiredView(source, R.id.spinnerQuestion7, "field 'spinnerQuestion7'");
    target.spinnerQuestion7 = finder.castView(view, R.id.spinnerQuestion7, "field 'spinnerQuestion7'");
  }

  /**
   * Sets every bound field back to null in the same order as bind, so the activity no longer holds
   * references to its views. After this call any use of these fields would throw a
   * NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.backArrowImage = null;
    target.feedbackText = null;
    target.submitFeedbackButton = null;
    target.question1 = null;
    target.spinnerQuestion1 = null;
    target.question2 = null;
    target.spinnerQuestion2 = null;
    target.question3 = null;
    target.spinnerQuestion3 = null;
    target.question4 = null;
    target.spinnerQuestion4 = null;
    target.question5 = null;
    target.spinnerQuestion5 = null;
    target.question6 = null;
    target.spinnerQuestion6 = null;
    target.question7 = null;
    target.spinnerQuestion7 = null;
  }
}
