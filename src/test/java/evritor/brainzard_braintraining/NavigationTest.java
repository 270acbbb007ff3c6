/*
 * Walks the game menus from a signed-in main menu. playArrowText opens GamesActivity, and each of
 * its five categories opens its list from both the image and the text. Each list's first entry
 * opens its game, and every back arrow image and text leads up one level. Each row of categories
 * holds the image id, text id, list class, first-game id and game class at indexes 0 to 4. Screens
 * are restarted with App.start before every click, since click expects the clicked screen to
 * finish.
 */
package evritor.brainzard_braintraining;

import static evritor.brainzard_braintraining.MainMenuTest.assertStarts;
import static evritor.brainzard_braintraining.MainMenuTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import evritor.brainzard_braintraining.AttentionGames.AttentionGamesList;
import evritor.brainzard_braintraining.AttentionGames.LostInMigration;
import evritor.brainzard_braintraining.FlexibilityGames.ColorMatch;
import evritor.brainzard_braintraining.FlexibilityGames.FlexibilityGamesList;
import evritor.brainzard_braintraining.MainMenu.MainMenuActivity;
import evritor.brainzard_braintraining.MemoryGames.BallsWithNumbers;
import evritor.brainzard_braintraining.MemoryGames.MemoryGamesList;
import evritor.brainzard_braintraining.ProblemSolvingGames.ProblemSolvingGamesList;
import evritor.brainzard_braintraining.ProblemSolvingGames.Raindrops;
import evritor.brainzard_braintraining.SpeedGames.RiverRanger;
import evritor.brainzard_braintraining.SpeedGames.SpeedGamesList;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Test
    public void categoriesOpenTheirListsAndListsTheirGames() {
        Activity menu = App.signIn();
        menu.findViewById(R.id.playArrowText).performClick();
        Activity games = App.next(menu);
        assertEquals(GamesActivity.class, games.getClass());

        Object[][] categories = {
                {R.id.memoryImage, R.id.memoryText, MemoryGamesList.class, R.id.memoryGame1, BallsWithNumbers.class},
                {R.id.speedImage, R.id.speedText, SpeedGamesList.class, R.id.speedGame1, RiverRanger.class},
                {R.id.problemSolvingImage, R.id.problemSolvingText, ProblemSolvingGamesList.class, R.id.problemSolvingGame1, Raindrops.class},
                {R.id.flexibilityImage, R.id.flexibilityText, FlexibilityGamesList.class, R.id.flexibilityGame1, ColorMatch.class},
                {R.id.attentionImage, R.id.attentionText, AttentionGamesList.class, R.id.attentionGame1, LostInMigration.class}};
        for (Object[] c : categories) {
            // i = 0 picks the row's image id and i = 1 its text id, and both must open the same
            // list.
            for (int i = 0; i < 2; i++) {
                Activity current = App.start(new Intent(menu, GamesActivity.class));
                assertStarts((Class<?>) c[2], click(current, (Integer) c[i]));
            }
            Activity list = App.start(new Intent(menu, (Class<?>) c[2]));
            // c[3] is the list's first game entry and c[4] the game it must start.
            assertStarts((Class<?>) c[4], click(list, (Integer) c[3]));
            for (int id : new int[]{R.id.backArrowImage, R.id.backArrowText}) {
                list = App.start(new Intent(menu, (Class<?>) c[2]));
                assertStarts(GamesActivity.class, click(list, id));
            }
        }

        // Both back arrows on the category screen lead to the main menu.
        for (int id : new int[]{R.id.backArrowImage, R.id.backArrowText}) {
            Activity current = App.start(new Intent(menu, GamesActivity.class));
            assertStarts(MainMenuActivity.class, click(current, id));
        }
        // games was reached by a real click and never clicked on, so its back key is tested here:
        // it too finishes and starts MainMenuActivity.
        games.onBackPressed();
        assertTrue(games.isFinishing());
        assertStarts(MainMenuActivity.class, shadowOf(games).getNextStartedActivity());
    }
}
