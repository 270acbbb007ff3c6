package evritor.brainzard_braintraining;

import evritor.brainzard_braintraining.Common.FirebaseUtils;
import evritor.brainzard_braintraining.MainMenu.MainMenuActivity;
import evritor.brainzard_braintraining.Model.User;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

/**
 * Routing screen. When asked through activityToStart it opens GamesActivity or MainMenuActivity.
 * Otherwise it waits for the logged-in user's data, or sends the user to MainActivity.
 */
public class SplashScreen extends AppCompatActivity {
    private String TAG = "SplashScreen";

    private static CountDownTimer cdt = null;

    private int timeout = 5000; // 5 sec

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() does not end onCreate, so these flags stop the later branches once a requested
        // activity has been started.
        boolean startMainActivity = true;
        boolean checkUserLogin = true;

        // check for the activity that needs to be started next
        Bundle extras = getIntent().getExtras();
        Log.d(TAG, "extras for SplashScreen: " + extras);
        if (extras != null) {
            String activityToStart = extras.getString("activityToStart");
            Log.d(TAG, "Activity to start : " + activityToStart);
            if (activityToStart != null) {
                if (activityToStart.equals("GamesActivity")) {
                    checkUserLogin = false;
                    startMainActivity = false;
                    Intent gamesActivityIntent = new Intent(this, GamesActivity.class);
                    startActivity(gamesActivityIntent);
                    finish();
                } else if (activityToStart.equals("MainMenuActivity")) {
                    checkUserLogin = false;
                    startMainActivity = false;
                    Intent mainMenuIntent = new Intent(this, MainMenuActivity.class);
                    startActivity(mainMenuIntent);
                    finish();
                }
            }
        }

        /*
        If a user is logged in, the main menu is only started once the user data has been
        loaded from firebase and set in the cache.
        If the data doesn't arrive before the timeout (e.g. no internet connection), the user
        is logged out and sent back to the MainActivity.
        */
        Log.d(TAG, "checkuserlogin: " + checkUserLogin);
        // user is already logged in
        if (checkUserLogin && FirebaseUtils.get().isLoggedIn()) {
            startMainActivity = false;

            // Reads the whole users node once and keeps only the current user's child.
            final DatabaseReference users = FirebaseUtils.getDatabase(FirebaseUtils.users_database);
            ValueEventListener usersListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    Log.d(TAG, "Inside datachange");
                    // Stops the timeout so it cannot log the user out after the data has arrived.
                    cdt.cancel();

                    // get the user values from the database in the cache
                    FirebaseUtils.get().setUser(
                            dataSnapshot.child(FirebaseUtils.get().getUserID()).getValue(User.class)
                    );

                    // start the main menu activity
                    Intent mainMenuIntent = new Intent(SplashScreen.this, MainMenuActivity.class);
                    startActivity(mainMenuIntent);
                    finish();
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    Log.d(TAG, "Error database");
                }
            };

            // The tick interval equals the timeout, so no useful ticks occur. onFinish fires once,
            // after 5000 ms.
            cdt = new CountDownTimer(timeout, timeout) {
                @Override
                public void onTick(long millisUntilFinished) {}

                @Override
                public void onFinish() {
                    // time exceeded from db, log out the user and go back
                    // to main activity
                    FirebaseUtils.get().logout();
                    // Removes the listener so data arriving late cannot open the main menu after
                    // logout.
                    users.removeEventListener(usersListener);

                    Intent backToAuth = new Intent(SplashScreen.this, MainActivityOld.class);
                    startActivity(backToAuth);
                    finish();
                }
            }.start();

            // this will check for the root node getValue() at least once
            users.addListenerForSingleValueEvent(usersListener);
        }

        // Only reached when no activity was requested and no user is logged in.
        if (startMainActivity) {
            Log.d(TAG, "Starting main");
            // normal startup, go on with the sign in
            Intent mainActivityIntent = new Intent(this, MainActivityOld.class);
            startActivity(mainActivityIntent);
            finish();
        }
    }
}
