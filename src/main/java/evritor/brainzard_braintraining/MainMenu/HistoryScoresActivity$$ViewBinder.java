/*
 * Connects HistoryScoresActivity's fields to the views of its current layout, and later releases
 * them. bind finds each of eight view IDs in the source, casts each view to the field's declared
 * type and assigns it. unbind sets the same eight fields back to null. bind can only succeed after
 * the layout holding these IDs has been set.
 */
package evritor.brainzard_braintraining.MainMenu;

import evritor.brainzard_braintraining.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;

public class HistoryScoresActivity$$ViewBinder<T extends HistoryScoresActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field when the ID is missing from
    // source. A layout without any one of these views therefore stops binding at that point
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.backArrowImage, "field 'backArrowImage'");
    target.backArrowImage = finder.castView(view, R.id.backArrowImage, "field 'backArrowImage'");
    view = finder.findRequiredView(source, R.id.historyTextView, "field 'historyTextView'");
    target.historyTextView = finder.castView(view, R.id.historyTextView, "field 'historyTextView'");
    view = finder.findRequiredView(source, R.id.gameCategory, "field 'gameCategory'");
    target.gameCategory = finder.castView(view, R.id.gameCategory, "field 'gameCategory'");
    view = finder.findRequiredView(source, R.id.gameCategorySpinner, "field 'gameCategorySpinner'");
    target.gameCategorySpinner = finder.castView(view, R.id.gameCategorySpinner, "field 'gameCategorySpinner'");
    view = finder.findRequiredView(source, R.id.gameName, "field 'gameName'");
    target.gameName = finder.castView(view, R.id.gameName, "field 'gameName'");
    view = finder.findRequiredView(source, R.id.gameNameSpinner, "field 'gameNameSpinner'");
    target.gameNameSpinner = finder.castView(view, R.id.gameNameSpinner, "field 'gameNameSpinner'");
    view = finder.findRequiredView(source, R.id.drawChartButton, "field 'drawChartButton'");
    target.drawChartButton = finder.castView(view, R.id.drawChartButton, "field 'drawChartButton'");
    // The view with ID chart goes into line_chart. The quoted name in the error message follows
    // the field, not the ID.
    view = finder.findRequiredView(source, R.id.chart, "field 'line_chart'");
    target.line_chart = finder.castView(view, R.id.chart, "field 'line_chart'");
  }

  /**
   * Clears exactly the fields that bind filled, so the activity stops holding its views. Bind
   * again before using them.
   */
  @Override public void unbind(T target) {
    target.backArrowImage = null;
    target.historyTextView = null;
    target.gameCategory = null;
    target.gameCategorySpinner = null;
    target.gameName = null;
    target.gameNameSpinner = null;
    target.drawChartButton = null;
    target.line_chart = null;
  }
}
