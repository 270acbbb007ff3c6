package evritor.brainzard_braintraining;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
