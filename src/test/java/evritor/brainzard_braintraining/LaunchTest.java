/*
 * Checks where the launch splash screen leads. With no user signed in it settles on the sign-in
 * screen, MainActivityOld. After signing in with the test account it settles on the main menu and
 * shows the greeting. Started with an activityToStart extra holding the simple name of
 * GamesActivity or MainMenuActivity, the splash screen must open that screen next. setUp calls
 * App.reset before each test so that no sign-in carries over from an earlier one.
 */
package evritor.brainzard_braintraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import evritor.brainzard_braintraining.MainMenu.MainMenuActivity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() {
        App.reset();
    }

    @Test
    public void signedOutLauncherOpensSignIn() {
        Activity splash = App.launch();
        assertEquals(SplashScreen.class, splash.getClass());
        assertEquals(MainActivityOld.class, App.settle(splash).getClass());
    }

    /** Signed in: the launcher loads Users/<uid> and greets; the extras open their screen at once. */
    @Test
    public void signedInLauncherLoadsUserAndExtrasOpenScreens() {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(App.EMAIL, App.PASSWORD);
        Activity menu = App.settle(App.launch());
        assertEquals(MainMenuActivity.class, menu.getClass());
        assertEquals("Welcome test!", ((TextView) menu.findViewById(R.id.greetingMessage)).getText().toString());

        for (Class<?> screen : new Class<?>[]{GamesActivity.class, MainMenuActivity.class}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class)
                    .putExtra("activityToStart", screen.getSimpleName());
            Activity splash = App.start(intent);
            assertEquals(screen, App.next(splash).getClass());
            // Once the screen named by the extra has been taken, the splash screen must have no
            // other started activity queued, so the extra replaces the usual route.
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
    }
}
