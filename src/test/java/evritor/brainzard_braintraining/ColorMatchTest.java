/*
 * Tests the ColorMatch game under Robolectric: each test signs in through App, builds the game
 * activity, and reads its dialogs and text views. answer decides which button is correct from the
 * shown word and its ink colour. seedBest, timerRunsFromFirstMove, dialog, text and signIn are
 * static so other game tests can reuse them. seedBest has to run before the activity is built, so
 * that the game finds a stored best and skips its help dialog.
 */
package evritor.brainzard_braintraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import evritor.brainzard_braintraining.Common.FirebaseUtils;
import evritor.brainzard_braintraining.FlexibilityGames.ColorMatch;
import evritor.brainzard_braintraining.FlexibilityGames.FlexibilityGamesList;
import evritor.brainzard_braintraining.Model.Score;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ColorMatchTest {
    /**
     * NAMES and INKS are parallel: index i of NAMES names ink i. answer depends on this order, so
     * "Red" at index 8 pairs with Color.RED at index 8.
     */
    private static final String[] NAMES = {"Black", "Blue", "Cyan", "Dark gray", "Gray", "Green",
            "Light gray", "Magenta", "Red", "Yellow"};
    private static final int[] INKS = {Color.BLACK, Color.BLUE, Color.CYAN, Color.DKGRAY, Color.GRAY,
            Color.GREEN, Color.LTGRAY, Color.MAGENTA, Color.RED, Color.YELLOW};
    /**
     * Set in setUp and passed to seedBest, which writes under this uid.
     */
    private String uid;
    private ColorMatch game;

    /** Signs in as the app does: the splash screen loads the user and opens the main menu. */
    @Before
    public void setUp() {
        uid = signIn();
    }

    /**
     * Returns the uid that FirebaseUtils holds once App.signIn has settled on the main menu.
     */
    static String signIn() {
        App.signIn();
        return FirebaseUtils.get().getUserID();
    }

    static String text(Activity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return text(game, id);
    }

    /** Answers rightly or wrongly, as the word shown and its ink decide. */
    private void answer(boolean right) {
        TextView word = (TextView) game.findViewById(R.id.wordText);
        // Looks up the word's index in NAMES and compares that ink with the word's text colour. A
        // word missing from NAMES gives index -1, and the array access throws. For example, "Blue"
        // drawn in Color.RED gives match = false.
        boolean match = INKS[Arrays.asList(NAMES).indexOf(word.getText().toString())] == word.getCurrentTextColor();
        // Confirm is correct exactly when the word and ink match, so comparing match with right
        // picks the button. With match = false and right = true, cancel is clicked, which is the
        // correct answer.
        game.findViewById(match == right ? R.id.confirmImageView : R.id.cancelImageView).performClick();
    }

    /** The latest dialog's title and message; dismissed with its button when asked. */
    static String dialog(boolean dismiss) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Title and message are joined with ": ", so callers compare a single "Title: message"
        // string or split on ':' to keep only the title.
        String res = ((TextView) d.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText()
                + ": " + ((TextView) d.findViewById(android.R.id.message)).getText();
        if (dismiss) {
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling lets the work the dialog's button posts on the main thread run before the
            // caller reads the screen.
            App.idle(Duration.ofMillis(10));
        }
        return res;
    }

    /** A stored best of 7, on the player's own record and on the game's board. */
    static void seedBest(String game, String uid) {
        // The player's record and the board entry hold the same Score, so the game's best and the
        // board agree on 7.
        Score best = new Score("test", App.EMAIL, uid, 7, 1, game, 0);
        FirebaseUtils.getDatabase("TopScores").child(game).child(uid).setValue(best);
        // The board key is the score padded to ten digits followed by the uid, so the string order
        // of keys follows the score order.
        FirebaseUtils.getDatabase("TopScores").child(game + "_top_scores").child("0000000007" + uid).setValue(best);
    }

    /**
     * With a best stored (seedBest) the game waits for the first move, ends 30 s after it with
     * score 1 (a pause gives no time back, and one after the end ends nothing again), shows the
     * board on the top-score text, and its back arrow opens its list.
     */
    static void timerRunsFromFirstMove(ActivityController<?> controller, Runnable move, Class<?> list) {
        Activity game = controller.get();
        // With no move for 40 s, no result dialog appears, which shows the timer has not started.
        App.idle(Duration.ofSeconds(40));
        assertNull(ShadowDialog.getLatestDialog());
        move.run();
        App.idle(Duration.ofSeconds(20));
        controller.pause().resume();
        // 20 s before the pause plus 9 s after it makes 29 s from the move, so the game must still
        // be running. The next 2 s take it to 31 s, and it must have ended.
        App.idle(Duration.ofSeconds(9));
        assertNull(ShadowDialog.getLatestDialog());
        App.idle(Duration.ofSeconds(2));
        assertEquals("Time left: 0 seconds", text(game, R.id.timeLeftText));
        App.pausedOverResult(controller);
        assertEquals("Congratulations!: Max score reached: 1", dialog(true));
        game.findViewById(R.id.topScoreText).performClick();
        App.idle(Duration.ofMillis(10));
        // The leaderboard shows the seeded best of 7, not this game's score of 1.
        assertEquals("Leaderboard: 1. test: 7\n", dialog(true));
        game.findViewById(R.id.backArrowImage).performClick();
        assertEquals(list, App.next(game).getClass());
    }

    @Test
    public void newPlayerPlaysToNoLivesAndScoreIsStored() {
        // No best is stored after the reset in signIn, so the help dialog opens first and the word
        // stays hidden until it is dismissed.
        game = Robolectric.buildActivity(ColorMatch.class).setup().get();
        assertEquals(View.INVISIBLE, game.findViewById(R.id.wordText).getVisibility());
        assertEquals("How to play?", dialog(true).split(":")[0]);
        assertEquals(View.VISIBLE, game.findViewById(R.id.wordText).getVisibility());
        assertEquals("Current number of lives: 5", text(R.id.levelStats));
        assertEquals("Time left: 30 seconds", text(R.id.timeLeftText));
        answer(true);
        assertEquals("Current score: 1", text(R.id.infoLevelText));
        answer(false);
        assertEquals("Current number of lives: 4", text(R.id.levelStats));
        assertEquals("Current score: 1", text(R.id.infoLevelText));
        // Four more wrong answers take the lives from 4 to 0, which ends the game and hides the
        // word.
        for (int i = 0; i < 4; i++) answer(false);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.wordText).getVisibility());
        assertEquals("Congratulations!: Max score reached: 1", dialog(true));
        // The same game is addressed as "3_1" in seedBest and as category 3, id 1 here.
        assertEquals(1, App.best(3, 1));
        // Dismissing the result starts a new game with 5 lives and 30 s. Its first correct answer
        // shows score 1, so the score restarted from 0.
        assertEquals(View.VISIBLE, game.findViewById(R.id.wordText).getVisibility());
        assertEquals("Current number of lives: 5", text(R.id.levelStats));
        assertEquals("Time left: 30 seconds", text(R.id.timeLeftText));
        answer(true);
        assertEquals("Current score: 1", text(R.id.infoLevelText));
    }

    @Test
    public void storedBestStartsAtOnceTimerRunsFromFirstAnswer() {
        // The best must be stored before the activity is built.
        seedBest("3_1", uid);
        ActivityController<ColorMatch> controller = Robolectric.buildActivity(ColorMatch.class).setup();
        game = controller.get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, game.findViewById(R.id.wordText).getVisibility());
        timerRunsFromFirstMove(controller, () -> answer(true), FlexibilityGamesList.class);
        // Opened again after a finished game: the 30 s still run from the first answer.
        game = Robolectric.buildActivity(ColorMatch.class).setup().get();
        // In the reopened game, only the first answer starts the clock. 20 s pass, a second answer
        // scores, then 11 s more makes 31 s, so the game ends with score 2. dialog(false) leaves
        // the result showing.
        answer(true);
        App.idle(Duration.ofSeconds(20));
        answer(true);
        App.idle(Duration.ofSeconds(11));
        assertEquals("Congratulations!: Max score reached: 2", dialog(false));
    }
}
