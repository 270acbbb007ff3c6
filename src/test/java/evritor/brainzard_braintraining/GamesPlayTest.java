package evritor.brainzard_braintraining;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import evritor.brainzard_braintraining.Common.FirebaseUtils;
import evritor.brainzard_braintraining.MemoryGames.*;
import evritor.brainzard_braintraining.Model.Score;
import evritor.brainzard_braintraining.ProblemSolvingGames.*;
import evritor.brainzard_braintraining.SpeedGames.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

/** Balls with numbers, River ranger and Raindrops, each opened from its list and played. */
@RunWith(RobolectricTestRunner.class)
public class GamesPlayTest {
    private static final int TITLE = android.support.v7.appcompat.R.id.alertTitle;
    private static final int MESSAGE = android.R.id.message;
    private Activity game;
    private int[] keys;

    @Test
    public void ballsWithNumbers() throws Exception {
        App.reset();
        open(MemoryGamesList.class, R.id.memoryGame1, BallsWithNumbers.class);

        // No best stored: the help first, the game once it is dismissed.
        assertEquals("How to play?", dialog(TITLE));
        close();

        // Covers tapped in ascending order uncover their balls, then level 2.
        assertEquals("Level 1", dialog(MESSAGE));
        ViewGroup layout = (ViewGroup) game.findViewById(R.id.ballsRelativeLayout);
        for (View cover : covers(layout, 4)) {
            cover.performClick();
            assertNull(cover.getParent());
        }
        assertEquals("Level 2", dialog(MESSAGE));

        // At the cap of 15 balls, each a fifth of the layout wide and high, all find room. Ball 2
        // tapped first ends the game, a late tap on a recycled cover changes nothing; dismissing
        // stores the level and starts at level 1.
        Field count = BallsWithNumbers.class.getDeclaredField("current_balls");
        count.setAccessible(true);
        count.setInt(null, 15);
        View[] covers = covers(layout, 15);
        covers[1].performClick();
        covers[0].performClick();
        assertEquals(0, layout.getChildCount());
        assertEquals("Congratulations!", dialog(TITLE));
        assertEquals("Max level reached: 2", dialog(MESSAGE));
        close();
        assertEquals(2, App.best(1, 1));
        assertEquals("Level 1", dialog(MESSAGE));

        covers(layout, 4);
        game.findViewById(R.id.topScoreImage).performClick();
        App.idle(Duration.ZERO);
        assertEquals("Leaderboard", dialog(TITLE));
        assertEquals("1. test: 2\n", dialog(MESSAGE));
        back(MemoryGamesList.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void riverRanger() throws Exception {
        FirebaseUtils.getDatabase("TopScores").child("2_1").child(App.reset()).setValue(new Score());
        ActivityController<?> controller = open(SpeedGamesList.class, R.id.speedGame1, RiverRanger.class);

        // A best stored: the image to remember and check at once. Check shows the pair; the
        // remembered image scores, then a new image to remember shows; the other costs a life.
        assertNull(ShadowDialog.getLatestDialog());
        View check = game.findViewById(R.id.confirmImageView);
        assertEquals(View.VISIBLE, check.getVisibility());
        assertEquals("Time left: 30 seconds", text(R.id.timeLeftText));
        check.performClick();
        assertEquals(View.INVISIBLE, check.getVisibility());
        assertEquals("Current number of lives: 5", text(R.id.levelStats));
        pick(true).performClick();
        assertEquals("Current score: 1", text(R.id.infoLevelText));
        assertEquals(View.VISIBLE, check.getVisibility());
        check.performClick();
        pick(false).performClick();
        assertEquals("Current number of lives: 4", text(R.id.levelStats));
        assertEquals("Current score: 1", text(R.id.infoLevelText));

        // Time up ends the game, a pause giving no time back and one over the result ending
        // nothing again; dismissing stores the score and a new game waits for check.
        App.idle(Duration.ofSeconds(20));
        controller.pause().resume();
        App.idle(Duration.ofSeconds(10));
        assertEquals("Time left: 0 seconds", text(R.id.timeLeftText));
        assertEquals("Max score reached: 1", dialog(MESSAGE));
        App.pausedOverResult(controller);
        close();
        assertEquals(1, App.best(2, 1));
        assertEquals("Current number of lives: 5", text(R.id.levelStats));

        // Closed through its list and opened again: no timer of the old game runs on, and the
        // first check shows the pair.
        Activity list = back(SpeedGamesList.class);
        controller.pause().stop().destroy();
        list.findViewById(R.id.speedGame1).performClick();
        game = App.next(list);
        App.idle(Duration.ofSeconds(31));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Time left: 30 seconds", text(R.id.timeLeftText));
        game.findViewById(R.id.confirmImageView).performClick();
        assertEquals(View.VISIBLE, game.findViewById(R.id.leftImageView).getVisibility());
    }

    @Test
    public void raindrops() throws Exception {
        FirebaseUtils.getDatabase("TopScores").child("5_1").child(App.reset()).setValue(new Score());
        ActivityController<?> controller = open(ProblemSolvingGamesList.class, R.id.problemSolvingGame1, Raindrops.class);

        // Level 1 at once. The smallest result first scores and removes its cloud; a cleared level
        // leads to the next (more clouds), from level 2 on with its timer running as it shows.
        int score = 0;
        for (int level = 1; level <= 3; level++) {
            assertEquals("Level " + level, dialog(MESSAGE));
            View[] clouds = clouds();
            assertEquals(level < 3 ? 2 : 3, clouds.length);
            App.idle(Duration.ofSeconds(1));
            assertEquals(level == 1, text(R.id.timeLeftText).equals("Time left: 10 seconds"));
            for (View cloud : clouds) {
                cloud.performClick();
                assertNull(cloud.getParent());
                assertEquals("Current score: " + ++score, text(R.id.infoLevelText));
            }
        }

        // Time up ends the game; dismissing stores the score and starts again at level 1.
        assertEquals("Level 4", dialog(MESSAGE));
        clouds();
        App.idle(Duration.ofSeconds(10));
        assertEquals("Time left: 0 seconds", text(R.id.timeLeftText));
        assertEquals("Max score reached: 7", dialog(MESSAGE));
        close();
        assertEquals(7, App.best(5, 1));
        assertEquals("Level 1", dialog(MESSAGE));

        // New games until one has two different results: the bigger tapped first stays and takes
        // a second off the timer, so that game is over after 9 s, a pause giving no time back.
        View[] clouds = clouds();
        while (keys[0] == keys[1]) {
            clouds[0].performClick();
            App.idle(Duration.ofSeconds(10));
            close();
            clouds = clouds();
        }
        clouds[1].performClick();
        assertNotNull(clouds[1].getParent());
        clouds[0].performClick();
        assertEquals("Current score: 1", text(R.id.infoLevelText));
        App.idle(Duration.ofMillis(5000));
        controller.pause().resume();
        App.idle(Duration.ofMillis(3900));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        App.idle(Duration.ofMillis(200));
        assertEquals("Max score reached: 1", dialog(MESSAGE));
        App.pausedOverResult(controller);
        back(ProblemSolvingGamesList.class);
    }

    /** Signs in as the app does, starts the game from its list: UI hidden until the best is looked up. */
    private ActivityController<?> open(Class<?> list, int button, Class<? extends Activity> cls) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(App.EMAIL, App.PASSWORD);
        App.settle(App.launch());
        Activity from = App.start(new Intent(RuntimeEnvironment.getApplication(), list));
        from.findViewById(button).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<?> controller = Robolectric.buildActivity(cls, intent).create();
        game = controller.get();
        assertEquals(View.INVISIBLE, game.findViewById(R.id.backArrowImage).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        controller.start().resume().visible();
        return controller;
    }

    /** Waits out the level dialog and show time: the balls apart inside the layout, then covers by number. */
    private View[] covers(ViewGroup layout, int count) throws Exception {
        waitLevel();
        assertEquals(count, layout.getChildCount());
        assertEquals(View.VISIBLE, game.findViewById(R.id.backArrowImage).getVisibility());
        Rect[] balls = new Rect[count];
        for (int i = 0; i < count; i++) {
            View v = layout.getChildAt(i);
            balls[i] = new Rect((int) v.getX(), (int) v.getY(), (int) v.getX() + v.getWidth(),
                    (int) v.getY() + v.getHeight());
            assertTrue(new Rect(0, 0, layout.getWidth(), layout.getHeight()).contains(balls[i]));
            for (int j = 0; j < i; j++) assertFalse(Rect.intersects(balls[i], balls[j]));
        }
        App.idle(Duration.ofSeconds(4));
        return sorted("balls", "number", layout);
    }

    /** Waits out the level dialog; the clouds by result (the results in keys). */
    private View[] clouds() throws Exception {
        waitLevel();
        return sorted("current_raindrops", "result", (ViewGroup) game.findViewById(R.id.raindropsRelativeLayout));
    }

    /** The views of the game's balls or raindrops, told apart as its listener does, ordered by key. */
    private View[] sorted(String list, String key, ViewGroup layout) throws Exception {
        Field field = game.getClass().getDeclaredField(list);
        field.setAccessible(true);
        List<?> items = (List<?>) field.get(game);
        keys = new int[items.size()];
        View[] views = new View[items.size()];
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            Method clicked = item.getClass().getMethod("clicked", View.class);
            Field number = item.getClass().getField(key);
            clicked.setAccessible(true);
            number.setAccessible(true);
            keys[i] = number.getInt(item);
            for (int j = 0; j < layout.getChildCount(); j++) {
                if ((Boolean) clicked.invoke(item, layout.getChildAt(j))) views[i] = layout.getChildAt(j);
            }
        }
        assertEquals(layout.getChildCount(), views.length);
        for (int i = 1; i < views.length; i++) {
            for (int j = i; j > 0 && keys[j] < keys[j - 1]; j--) {
                int k = keys[j]; keys[j] = keys[j - 1]; keys[j - 1] = k;
                View v = views[j]; views[j] = views[j - 1]; views[j - 1] = v;
            }
        }
        return views;
    }

    /** The choice showing the remembered image (or the other one), once the images are loaded. */
    private View pick(boolean remembered) throws Exception {
        Bitmap shown = bitmap(R.id.lastShownImageView);
        boolean left = bitmap(R.id.leftImageView).sameAs(shown);
        assertNotEquals(left, bitmap(R.id.rightImageView).sameAs(shown));
        return game.findViewById(left == remembered ? R.id.leftImageView : R.id.rightImageView);
    }

    private Bitmap bitmap(int id) throws Exception {
        ImageView view = (ImageView) game.findViewById(id);
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            App.idle(Duration.ZERO);
        }
        return ((GlideBitmapDrawable) view.getDrawable().getCurrent()).getBitmap();
    }

    /** The level dialog closes itself on a real-time timer. */
    private static void waitLevel() throws Exception {
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(20);
            App.idle(Duration.ZERO);
        }
    }

    private Activity back(Class<?> list) {
        game.findViewById(R.id.backArrowImage).performClick();
        Activity res = App.next(game);
        assertEquals(list, res.getClass());
        return res;
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private static String dialog(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private static void close() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        App.idle(Duration.ZERO);
    }
}
