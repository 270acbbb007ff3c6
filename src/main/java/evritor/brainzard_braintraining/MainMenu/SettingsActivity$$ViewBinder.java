/*
 * Binds the settings screen's four views onto the matching fields of a SettingsActivity. bind
 * looks up each required view id in the source and casts it to the field's widget type, and unbind
 * clears the same fields to null.
 */
package evritor.brainzard_braintraining.MainMenu;

import evritor.brainzard_braintraining.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is set in the same two steps: a required lookup by id, then a cast. The string
    // names the field for any failure message.
    view = (View) finder.findRequiredView(source, R.id.backArrowImage, "field 'backArrowImage'");
    target.backArrowImage = (ImageView) finder.castView(view, R.id.backArrowImage, "field 'backArrowImage'");
    view = (View) finder.findRequiredView(source, R.id.settingsTextView, "field 'settingsTextView'");
    target.settingsTextView = (TextView) finder.castView(view, R.id.settingsTextView, "field 'settingsTextView'");
    view = (View) finder.findRequiredView(source, R.id.themeTextView, "field 'themeTextView'");
    target.themeTextView = (TextView) finder.castView(view, R.id.themeTextView, "field 'themeTextView'");
    view = (View) finder.findRequiredView(source, R.id.themeSpineer, "field 'themeSpineer'");
    target.themeSpineer = (Spinner) finder.castView(view, R.id.themeSpineer, "field 'themeSpineer'");
  }

  @Override public void unbind(T target) {
    target.backArrowImage = null;
    target.settingsTextView = null;
    target.themeTextView = null;
    target.themeSpineer = null;
  }
}
