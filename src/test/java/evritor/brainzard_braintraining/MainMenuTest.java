/*
 * Tests the main menu reached by App.signIn. Each image and its text label must open the same
 * screen and finish the menu. The settings screen offers one light theme and leads back. The
 * challenge-of-the-day entry picks a game from the day of the month. Exit keeps the user signed
 * in, while the back key signs out. The static helpers click and assertStarts are also used by
 * NavigationTest. Because click expects the clicked activity to finish, each click is made on a
 * fresh activity from App.start.
 */
package evritor.brainzard_braintraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import evritor.brainzard_braintraining.AttentionGames.LostInMigration;
import evritor.brainzard_braintraining.Common.FirebaseUtils;
import evritor.brainzard_braintraining.FlexibilityGames.ColorMatch;
import evritor.brainzard_braintraining.MainMenu.FeedbackActivity;
import evritor.brainzard_braintraining.MainMenu.HistoryScoresActivity;
import evritor.brainzard_braintraining.MainMenu.MainMenuActivity;
import evritor.brainzard_braintraining.MainMenu.SettingsActivity;
import evritor.brainzard_braintraining.MemoryGames.BallsWithNumbers;
import evritor.brainzard_braintraining.ProblemSolvingGames.Raindrops;
import evritor.brainzard_braintraining.SpeedGames.RiverRanger;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private Activity menu;

    /** Clicks the view and returns the screen the activity started, after checking it closed. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Every click through this helper must finish its screen. getNextStartedActivity gives
        // null when nothing was started, which the Exit checks rely on.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Compares by the class name of the intent's component. A null intent fails with a
     * NullPointerException rather than an assertion message.
     */
    static void assertStarts(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Before
    public void setUp() {
        menu = App.signIn();
    }

    @Test
    public void entriesOpenTheirScreens() {
        assertEquals("Welcome test!", ((TextView) menu.findViewById(R.id.greetingMessage)).getText().toString());
        // The pulse animation on the logo must already be attached once the menu is set up.
        assertNotNull(menu.findViewById(R.id.logoPulse).getAnimation());
        Object[][] entries = {
                {R.id.playArrowImage, GamesActivity.class}, {R.id.playArrowText, GamesActivity.class},
                {R.id.highScoreImage, HistoryScoresActivity.class}, {R.id.highScoreText, HistoryScoresActivity.class},
                {R.id.settingsImage, SettingsActivity.class}, {R.id.settingsText, SettingsActivity.class},
                {R.id.feedbackImage, FeedbackActivity.class}, {R.id.feedbackText, FeedbackActivity.class}};
        for (Object[] entry : entries) {
            Activity current = App.start(new Intent(menu, MainMenuActivity.class));
            assertStarts((Class<?>) entry[1], click(current, (Integer) entry[0]));
        }

        Activity settings = App.start(new Intent(menu, SettingsActivity.class));
        Spinner theme = settings.findViewById(R.id.themeSpineer);
        // Only one entry is in the theme spinner, so "Light Theme" is the only selection possible.
        assertEquals(1, theme.getCount());
        assertEquals("Light Theme", theme.getSelectedItem());
        assertStarts(MainMenuActivity.class, click(settings, R.id.backArrowImage));
    }

    @Test
    public void challengeOfTheDayStartsThatGame() {
        Class<?>[] games = {LostInMigration.class, ColorMatch.class, BallsWithNumbers.class, Raindrops.class, RiverRanger.class};
        String[] names = {LostInMigration.gameName, ColorMatch.gameName, BallsWithNumbers.gameName, Raindrops.gameName, RiverRanger.gameName};
        String[] categories = {"Attention", "Flexibility", "Memory", "Problem Solving", "Speed"};
        for (int id : new int[]{R.id.whatsHotImage, R.id.whatsHotText}) {
            Activity current = App.start(new Intent(menu, MainMenuActivity.class));
            Intent started = click(current, id);
            // The day of the month mod 5 indexes the three parallel arrays. For example, on the
            // 17th, 17 % 5 = 2 picks Memory and BallsWithNumbers.
            int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) % 5;
            assertEquals("Challenge of the day is\n" + categories[day] + ": " + names[day], ShadowToast.getTextOfLatestToast());
            assertStarts(games[day], started);
        }
    }

    @Test
    public void exitKeepsTheUserSignedInBackKeySignsOut() {
        assertEquals("Exit", ((TextView) menu.findViewById(R.id.logoutText)).getText().toString());
        for (int id : new int[]{R.id.logoutImage, R.id.logoutText}) {
            Activity current = App.start(new Intent(menu, MainMenuActivity.class));
            // Exit finishes the menu and starts no screen, yet the user stays signed in.
            assertNull(click(current, id));
            assertTrue(FirebaseUtils.get().isLoggedIn());
        }

        // The back key also finishes the menu and starts nothing, but unlike Exit it signs the
        // user out.
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        assertFalse(FirebaseUtils.get().isLoggedIn());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
