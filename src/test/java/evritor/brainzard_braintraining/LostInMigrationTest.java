/*
 * Plays LostInMigration through Robolectric. The game asks for a swipe the way the centre bird
 * points. The tests read that direction by reflection on the game's static
 * currentCenterBirdDirection and send each swipe as raw touch events on birdsLinearLayout.
 * ColorMatchTest supplies the sign-in, the text and dialog readers, the seeding of a stored best
 * and the timer check, and setUp signs in so both tests share one uid. Directions are numbered 0
 * to 3 for up, down, left and right, and centre depends on the enum's constants keeping that
 * order.
 */
package evritor.brainzard_braintraining;

import static evritor.brainzard_braintraining.ColorMatchTest.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import evritor.brainzard_braintraining.AttentionGames.AttentionGamesList;
import evritor.brainzard_braintraining.AttentionGames.LostInMigration;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.BitSet;

@RunWith(RobolectricTestRunner.class)
public class LostInMigrationTest {
    private String uid;
    private LostInMigration game;

    @Before
    public void setUp() {
        uid = ColorMatchTest.signIn();
    }

    private String text(int id) {
        return ColorMatchTest.text(game, id);
    }

    private int centreBirdVisibility() {
        return game.findViewById(R.id.birdImageView33).getVisibility();
    }

    /** The centre bird's direction, as the game holds it: 0 up, 1 down, 2 left, 3 right. */
    private static int centre() {
        try {
            Field f = LostInMigration.class.getDeclaredField("currentCenterBirdDirection");
            f.setAccessible(true);
            // f.get(null) reads the field as a static. The ordinal is then used as the direction
            // number that swipe takes.
            return ((Enum<?>) f.get(null)).ordinal();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A fast stroke of a finger over the birds area: down, move, up. */
    private void swipe(int direction) {
        View area = game.findViewById(R.id.birdsLinearLayout);
        // Each stroke starts at the centre of the area and ends 60 px away along one axis. For
        // direction 2 it ends at x - 60 with y unchanged.
        float x = area.getWidth() / 2f, y = area.getHeight() / 2f;
        float dx = direction == 2 ? -60 : direction == 3 ? 60 : 0, dy = direction == 0 ? -60 : direction == 1 ? 60 : 0;
        // All three events share one down time and follow it at 0, 10 and 20 ms, so the game sees
        // 60 px covered in 20 ms.
        long t = SystemClock.uptimeMillis();
        area.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Scores with swipes of all four directions, then loses every life; the score is stored. */
    @Test
    public void newPlayerSwipesAllWaysToNoLivesAndScoreIsStored() {
        game = Robolectric.buildActivity(LostInMigration.class).setup().get();
        // The bird stays hidden until the how-to dialog is closed. dialog(true) returns text with
        // the dialog's title before the first colon.
        assertEquals(View.INVISIBLE, centreBirdVisibility());
        assertEquals("How to play?", dialog(true).split(":")[0]);
        assertEquals(View.VISIBLE, centreBirdVisibility());
        assertEquals("Current number of lives: 5", text(R.id.levelStats));
        assertEquals("Time left: 30 seconds", text(R.id.timeLeftText));
        BitSet scored = new BitSet();
        int score = 0;
        // Swipes the way the bird points until each of the four directions has scored at least
        // once, and each right swipe must add exactly one point. The cap of 200 ends the loop if a
        // direction never comes up.
        while (scored.cardinality() < 4 && score < 200) {
            scored.set(centre());
            swipe(centre());
            assertEquals("Current score: " + ++score, text(R.id.infoLevelText));
        }
        // (d + 1) % 4 is always a different direction, for example 3 becomes 0. The wrong swipe
        // costs a life and leaves the score unchanged.
        swipe((centre() + 1) % 4);
        assertEquals("Current number of lives: 4", text(R.id.levelStats));
        assertEquals("Current score: " + score, text(R.id.infoLevelText));
        // XOR 1 gives the opposite way: 0 and 1 swap, and 2 and 3 swap. Four more wrong swipes
        // take the lives from 4 to 0 and end the game.
        for (int i = 0; i < 4; i++) swipe(centre() ^ 1);
        assertEquals(View.INVISIBLE, centreBirdVisibility());
        assertEquals("Congratulations!: Max score reached: " + score, dialog(true));
        // Category 4 and game 1 are the same key as the "4_1" that the second test seeds.
        assertEquals(score, App.best(4, 1));
        // Closing the end dialog starts a new round with full lives and time, scored from 1 again.
        assertEquals("Current number of lives: 5", text(R.id.levelStats));
        assertEquals("Time left: 30 seconds", text(R.id.timeLeftText));
        swipe(centre());
        assertEquals("Current score: 1", text(R.id.infoLevelText));
    }

    @Test
    public void storedBestStartsAtOnceTimerRunsFromFirstSwipe() {
        // With a best already stored under 4_1, no how-to dialog appears and the bird shows at
        // once.
        ColorMatchTest.seedBest("4_1", uid);
        ActivityController<LostInMigration> controller = Robolectric.buildActivity(LostInMigration.class).setup();
        game = controller.get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, centreBirdVisibility());
        ColorMatchTest.timerRunsFromFirstMove(controller, () -> swipe(centre()), AttentionGamesList.class);
    }
}
