/*
 * Tests the history-scores screen. After sign-in, three River ranger scores are saved through
 * ScoresTest.save. The menu then opens the screen, the Speed category is chosen, and the chart is
 * drawn and checked point by point. Next the player's history is removed and the chart drawn
 * again. Stepping through the other categories then checks that each lists its one game and clears
 * the chart. Finally the back arrow should start the main menu.
 */
package evritor.brainzard_braintraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import evritor.brainzard_braintraining.AttentionGames.LostInMigration;
import evritor.brainzard_braintraining.Common.FirebaseUtils;
import evritor.brainzard_braintraining.FlexibilityGames.ColorMatch;
import evritor.brainzard_braintraining.MainMenu.HistoryScoresActivity;
import evritor.brainzard_braintraining.MainMenu.MainMenuActivity;
import evritor.brainzard_braintraining.MemoryGames.BallsWithNumbers;
import evritor.brainzard_braintraining.ProblemSolvingGames.Raindrops;
import evritor.brainzard_braintraining.SpeedGames.RiverRanger;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryScoresTest {
    /**
     * Reads the adapter's items in order, each cast to String.
     */
    private static List<String> items(Spinner spinner) {
        List<String> res = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) res.add((String) spinner.getAdapter().getItem(i));
        return res;
    }

    @Test
    public void drawsTheStoredHistoryOfTheChosenGame() throws InterruptedException {
        Activity menu = App.signIn();
        String uid = FirebaseUtils.get().getUserID();
        // Saved in this unsorted order, so points x = 1, 2, 3 must keep the save order. 1500 also
        // checks the grouping separator in "1,500".
        for (int value : new int[]{1500, 7, 30}) {
            ScoresTest.save(RiverRanger.gameCategory, RiverRanger.gameID, "test", value);
        }

        menu.findViewById(R.id.highScoreImage).performClick();
        Activity screen = App.next(menu);
        assertEquals(HistoryScoresActivity.class, screen.getClass());
        Spinner categories = screen.findViewById(R.id.gameCategorySpinner);
        Spinner games = screen.findViewById(R.id.gameNameSpinner);
        LineChart chart = screen.findViewById(R.id.chart);
        assertEquals(Arrays.asList("Memory", "Speed", "Flexibility", "Attention", "Problem Solving"), items(categories));

        // Index 1 is "Speed" in the category list checked above.
        categories.setSelection(1);
        App.idle(Duration.ofMillis(10));
        assertEquals(Arrays.asList(RiverRanger.gameName), items(games));
        screen.findViewById(R.id.drawChartButton).performClick();
        App.idle(Duration.ofMillis(10));
        LineData data = chart.getData();
        LineDataSet set = data.getDataSets().get(0);
        List<String> points = new ArrayList<>();
        for (Entry e : set.getEntries()) {
            points.add(e.getX() + ":" + set.getValueFormatter().getFormattedValue(e.getY(), e, 0, null));
        }
        assertEquals(Arrays.asList("1.0:1,500", "2.0:7", "3.0:30"), points);

        // No history: the chart keeps what it shows.
        ScoresTest.ref("HistoryScores/" + uid).removeValue();
        screen.findViewById(R.id.drawChartButton).performClick();
        App.idle(Duration.ofMillis(10));
        assertSame(data, chart.getData());

        String[] names = {BallsWithNumbers.gameName, RiverRanger.gameName, ColorMatch.gameName,
                LostInMigration.gameName, Raindrops.gameName};
        // Index 1 is the current selection, so each of these indices changes it. names[i] follows
        // the category order checked earlier.
        for (int i : new int[]{4, 0, 2, 3}) {
            categories.setSelection(i);
            App.idle(Duration.ofMillis(10));
            // Changing the category clears the drawn chart.
            assertNull(chart.getData());
            assertEquals(Arrays.asList(names[i]), items(games));
        }

        screen.findViewById(R.id.backArrowImage).performClick();
        // Only the started intent is checked; the menu activity itself is not built.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), started.getComponent().getClassName());
    }
}
