package evritor.brainzard_braintraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import evritor.brainzard_braintraining.Common.FirebaseUtils;
import evritor.brainzard_braintraining.MainMenu.MainMenuActivity;
import evritor.brainzard_braintraining.Model.User;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Drives the app as the launcher and the system would: seeds the stand-in backend, follows intents. */
public class App {
    public static final String EMAIL = "test@test.test";
    public static final String PASSWORD = "12345678";

    /** Signed out, an empty database, and one account with its Users/<uid> record. */
    public static String reset() {
        FirebaseUtils.get().logout();
        for (String node : new String[]{"Users", "TopScores", "HistoryScores", "Feedbacks"}) {
            FirebaseUtils.getDatabase(node).removeValue();
        }
        FirebaseUtils.get().setUser(null);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword(EMAIL, PASSWORD);
        auth.signInWithEmailAndPassword(EMAIL, PASSWORD);
        String uid = auth.getCurrentUser().getUid();
        User user = new User();
        user.username = "test";
        user.email = EMAIL;
        FirebaseUtils.getDatabase("Users").child(uid).setValue(user);
        auth.signOut();
        return uid;
    }

    /** Signed in from a reset backend as the app does: SplashScreen loads the user, opens the menu. */
    public static Activity signIn() {
        reset();
        FirebaseAuth.getInstance().signInWithEmailAndPassword(EMAIL, PASSWORD);
        Activity menu = settle(launch());
        assertEquals(MainMenuActivity.class, menu.getClass());
        return menu;
    }

    /** The signed-in player's stored best score of a game, read as the games read it. */
    public static int best(int category, int id) {
        FirebaseUtils.get().getTopScoreCurrentUser(category, id, () -> { });
        idle(Duration.ZERO);
        return FirebaseUtils.topScoreCurrentUser.score;
    }

    /** The screen paused and resumed over its result dialog: no timer ends the game a second time. */
    public static void pausedOverResult(ActivityController<?> controller) {
        Dialog result = ShadowDialog.getLatestDialog();
        controller.pause().resume();
        idle(Duration.ofSeconds(31));
        assertSame(result, ShadowDialog.getLatestDialog());
    }

    /** Starts the activity the launcher starts: the manifest's MAIN/LAUNCHER one. */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle(Duration.ofMillis(10));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what is due on the main thread, then lets the clock move on. */
    public static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** The screen that the activity started last, started in turn; null when it started none. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Follows started screens until one starts no other, and returns it. */
    public static Activity settle(Activity from) {
        Activity current = from;
        for (Activity next = next(current); next != null; next = next(current)) {
            current = next;
        }
        return current;
    }
}
