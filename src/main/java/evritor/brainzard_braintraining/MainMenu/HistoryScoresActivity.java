/*
 * Shows one user's past scores for a chosen game as a line chart. onCreate sets the layout, binds
 * views, wires the back arrow and fills the two spinners. Choosing a category refills the game
 * spinner and records the category number. Pressing the draw button makes a single read of
 * HistoryScores/<userID>/<category>_<game> and plots each stored Score in the order read. The
 * category and game numbers live in static fields shared by the listeners, so they must be set
 * before the button is pressed.
 */
package evritor.brainzard_braintraining.MainMenu;

import evritor.brainzard_braintraining.AttentionGames.LostInMigration;
import evritor.brainzard_braintraining.Common.FirebaseUtils;
import evritor.brainzard_braintraining.Common.Utils;
import evritor.brainzard_braintraining.FlexibilityGames.ColorMatch;
import evritor.brainzard_braintraining.MemoryGames.BallsWithNumbers;
import evritor.brainzard_braintraining.Model.Score;
import evritor.brainzard_braintraining.ProblemSolvingGames.Raindrops;
import evritor.brainzard_braintraining.R;
import evritor.brainzard_braintraining.SpeedGames.RiverRanger;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HistoryScoresActivity extends AppCompatActivity {
    private static String TAG = "HistoryScoresActivity";
    /**
     * One-based category number used in the database key. The category spinner sets it to position
     * + 1; it starts at 1, matching the first spinner entry.
     */
    private static int gameCategoryID = 1;
    /**
     * One-based game number that forms the second half of the database key.
     */
    private static int gameID = 1;
    /**
     * Holds the Score objects of the latest read. Static, so it outlives a single activity
     * instance.
     */
    private static ArrayList<Score> history_scores = null;

    /**
     * One row per category, in the same order as gameCategories. The spinner position picks the
     * row, and each class in it supplies one name for the game spinner.
     */
    private static Class[][] activities = {{BallsWithNumbers.class},
            {RiverRanger.class},
            {ColorMatch.class},
            {LostInMigration.class},
            {Raindrops.class}};
    /**
     * Labels of the category spinner. Index i must describe row i of activities.
     */
    private static String[] gameCategories = {"Memory", "Speed", "Flexibility", "Attention", "Problem Solving"};



    @Bind(R.id.backArrowImage)      ImageView backArrowImage;
    @Bind(R.id.historyTextView)     TextView historyTextView;
    @Bind(R.id.gameCategory)        TextView gameCategory;
    @Bind(R.id.gameCategorySpinner) Spinner gameCategorySpinner;
    @Bind(R.id.gameName)            TextView gameName;
    @Bind(R.id.gameNameSpinner)     Spinner gameNameSpinner;
    @Bind(R.id.drawChartButton)     Button drawChartButton;
    @Bind(R.id.chart)               LineChart line_chart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.fullScreenCall(getWindow());
        setContentView(R.layout.activity_history_scores);
        // The bound views are used below, so binding must follow setContentView. The ButterKnife
        // binder above throws if any view is missing.
        ButterKnife.bind(this);

        View.OnClickListener backArrowListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "backArrowListener clicked");
                // Returns to the main menu. finish() removes this screen instead of leaving it
                // under the menu.
                Intent intent = new Intent(getApplicationContext(), MainMenuActivity.class);
                startActivity(intent);
                finish();
            }
        };
        backArrowImage.setOnClickListener(backArrowListener);

        // Fills both spinners before any chart can be requested, so the game spinner already lists
        // the first category's games.
        init_spinners();

        history_scores = new ArrayList<>();

        View.OnClickListener drawChartListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "drawChartListener clicked");
                history_scores = new ArrayList<>();

                // history scores are stored per user under "<category>_<game>"
                String key = Integer.toString(gameCategoryID) + "_" + Integer.toString(gameID);
                // Example: category 2 (Speed) with game 1 gives key "2_1", read from
                // HistoryScores/<current user ID>/2_1.
                DatabaseReference topScoresDB = FirebaseUtils.getDatabase("HistoryScores");
                Query historyScoresQuery = topScoresDB.child(FirebaseUtils.get().getUserID()).child(key);

                ValueEventListener valueEventListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Log.d(TAG, "historyScoresQuery onDataChange");
                        // The dialog is shown inside the result callback and hidden at the end of
                        // it, so it covers only building the chart, not the network wait.
                        Utils.showProgressDialog("Fetching data...", HistoryScoresActivity.this);
                        // A fresh list per read, so a second click's read does not add to it.
                        history_scores = new ArrayList<>();
                        // Each child under the key is converted to one Score through Firebase's
                        // bean mapping, in the order the snapshot returns them.
                        for (DataSnapshot ds : dataSnapshot.getChildren()) {
                            Score s = ds.getValue(Score.class);
                            history_scores.add(s);
                        }

                        Log.d(TAG, "Fetched all history");

                        // With no stored scores the chart is left as it was. Only the progress
                        // dialog is hidden.
                        if (history_scores.size() > 0) {
                            List<Entry> entries = new ArrayList<Entry>();
                            // X values start at 1, one step per score. Three scores become points
                            // (1, s1), (2, s2), (3, s3).
                            int it = 1;
                            for (Score data : history_scores) {
                                entries.add(new Entry(it, data.score));
                                ++it;
                            }

                            LineDataSet dataSet = new LineDataSet(entries, "Evolution last 30 days");
                            dataSet.setColor(Color.BLACK);
                            dataSet.setValueTextColor(Color.BLACK);
                            dataSet.setValueTextSize(20);
                            // Formats the value labels drawn above each point; the label text
                            // depends on DataValueFormatter.
                            dataSet.setValueFormatter(new DataValueFormatter());

                            LineData lineData = new LineData(dataSet);
                            line_chart.setData(lineData);
                            XAxis xAxis = line_chart.getXAxis();
                            xAxis.enableGridDashedLine(10f, 10f, 0f);
                            xAxis.setTextSize(16f);
                            // Fixes the left edge at 0, so the first point at x = 1 is not drawn
                            // on the axis itself.
                            xAxis.setAxisMinimum(0);
                            xAxis.setGranularityEnabled(true);
                            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                            xAxis.isAxisMaxCustom();


                            YAxis leftAxis = line_chart.getAxisLeft();
                            leftAxis.setGranularityEnabled(true);
                            leftAxis.setTextSize(16f);

                            YAxis rightAxis = line_chart.getAxisRight();
                            rightAxis.setGranularityEnabled(true);
                            rightAxis.setTextSize(16f);

                            line_chart.getDescription().setEnabled(false);
                            line_chart.setDragEnabled(true);
                            line_chart.setScaleEnabled(true);
                            line_chart.setPinchZoom(true);

                            // The chart does not redraw on new data by itself; invalidate forces
                            // it to render the new data and axis settings.
                            line_chart.invalidate();
                        }

                        Utils.hideProgressDialog();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.d(TAG, "Error database");
                    }
                };

                // Reads the key once rather than subscribing. Later changes in the database show
                // up only after another button press.
                historyScoresQuery.addListenerForSingleValueEvent(valueEventListener);
            }
        };
        drawChartButton.setOnClickListener(drawChartListener);
    }

    /**
     * Fills the category spinner from gameCategories. Choosing a category fills the game spinner
     * with that row's game names. The game spinner is also filled once for row 0, because the
     * selection listener may not have fired yet.
     */
    private void init_spinners() {
        List<String> list = new ArrayList<>();
        for (String category : gameCategories) {
            list.add(category);
        }

        ArrayAdapter<String> adapterGameCategory = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, list);
        adapterGameCategory.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gameCategorySpinner.setAdapter(adapterGameCategory);
        gameCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // For an ArrayAdapter the item id equals the position. For example, "Attention" at
                // position 3 selects the LostInMigration row.
                Class[] games = activities[(int)id];
                List<String> list_games = new ArrayList<>();
                for(Class c : games) {
                    try {
                        // Each game class is expected to declare a field named gameName. The class
                        // object is passed to get, so a static value is read. A class without the
                        // field is skipped with its stack trace printed, leaving the list shorter.
                        Field f = c.getDeclaredField("gameName");
                        f.setAccessible(true);
                        String gameName = (String) f.get(c);
                        list_games.add(gameName);
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, list_games);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                gameNameSpinner.setAdapter(adapter);

                // Converts the zero-based position to the one-based category number in the key;
                // position 4 gives 5.
                gameCategoryID = (int)id + 1;

                // Clears the old plot so it is not shown under the new category's title.
                line_chart.clear();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Same lookup as in onItemSelected, run once for row 0 (Memory) so the game spinner has
        // entries right away.
        Class[] games = activities[0];
        List<String> list_games = new ArrayList<>();
        for(Class c : games) {
            try {
                Field f = c.getDeclaredField("gameName");
                f.setAccessible(true);
                String gameName = (String) f.get(c);
                list_games.add(gameName);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, list_games);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gameNameSpinner.setAdapter(adapter);
    }
}
