/*
 * Drives the sign-in screen, MainActivityOld, which the app reaches when launched with no user
 * after App.reset. The first test fills both fields from the autocomplete view and signs in to the
 * greeting menu. The second feeds bad input through tryIn, which types the email and password,
 * clicks login and idles 10 ms. tryIn then checks that exactly one toast appeared, the progress
 * bar is gone and no screen was started. busy records whether the bar showed right after the
 * click, which separates input checks from failures reported by the backend.
 */
package evritor.brainzard_braintraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import evritor.brainzard_braintraining.MainMenu.MainMenuActivity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private Activity signIn;
    /** Whether the progress bar showed right after the last sign-in click. */
    private boolean busy;

    @Before
    public void setUp() {
        App.reset();
        signIn = App.settle(App.launch());
        assertEquals(MainActivityOld.class, signIn.getClass());
    }

    @Test
    public void autocompleteAndRightSignInEndOnGreetingMenu() {
        signIn.findViewById(R.id.tempAutoComplete).performClick();
        assertEquals(App.EMAIL, text(R.id.mainUserEmail));
        assertEquals(App.PASSWORD, text(R.id.mainUserPass));
        signIn.findViewById(R.id.mainLoginButton).performClick();
        // The bar shows as soon as login is clicked, before the result arrives during App.idle.
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.progressBar).getVisibility());
        App.idle(Duration.ofMillis(10));
        Activity menu = App.settle(signIn);
        assertEquals(MainMenuActivity.class, menu.getClass());
        assertEquals("Welcome test!", ((TextView) menu.findViewById(R.id.greetingMessage)).getText().toString());
    }

    /** Each failure shows exactly one toast, hides the progress bar and stays on the screen. */
    @Test
    public void checksAndErrorsToastAndStay() {
        assertEquals("Invalid email", tryIn("", App.PASSWORD));
        // test@test fails the email check first, so the 7-character password is never judged.
        assertEquals("Invalid email", tryIn("test@test", "1234567"));
        assertEquals("Invalid password, min 8 length required", tryIn(App.EMAIL, "1234567"));
        // Input checks fail before any request is made, so the bar never showed.
        assertFalse(busy);
        // A well-formed email with an 8-character password passes the checks, and the backend's
        // error comes back as a toast after the bar showed.
        assertEquals("There is no user registered with this email.", tryIn("no@test.test", App.PASSWORD));
        assertTrue(busy);
        assertEquals("Error code: ERROR_WRONG_PASSWORD\nThe password is invalid or the user does not have"
                + " a password.", tryIn(App.EMAIL, "87654321"));
        assertTrue(busy);

        signIn.findViewById(R.id.mainRegisterButton).performClick();
        assertEquals("Registration is currently disabled.", ShadowToast.getTextOfLatestToast());
    }

    private String text(int id) {
        return ((EditText) signIn.findViewById(id)).getText().toString();
    }

    private String tryIn(String email, String password) {
        ((EditText) signIn.findViewById(R.id.mainUserEmail)).setText(email);
        ((EditText) signIn.findViewById(R.id.mainUserPass)).setText(password);
        // Counting toasts before the click lets the check below require exactly one new toast.
        int toasts = ShadowToast.shownToastCount();
        signIn.findViewById(R.id.mainLoginButton).performClick();
        busy = signIn.findViewById(R.id.progressBar).getVisibility() == View.VISIBLE;
        App.idle(Duration.ofMillis(10));
        assertEquals(View.GONE, signIn.findViewById(R.id.progressBar).getVisibility());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertNull(shadowOf(signIn).getNextStartedActivity());
        return ShadowToast.getTextOfLatestToast();
    }
}
