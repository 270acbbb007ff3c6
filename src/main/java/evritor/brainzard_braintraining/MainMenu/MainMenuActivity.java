/*
 * Main menu after login. onCreate sets a full-screen layout, binds the views, starts the logo
 * pulse animation and gives each of five actions an image and a text that share one click
 * listener. Most actions open another screen and finish this one. The daily challenge picks a game
 * class from the day of the month. A greeting with the user's name is then shown. When reading the
 * user fails with a specific logged-in ID, that user is logged out and the screen closes; any
 * other failure is rethrown.
 */
package evritor.brainzard_braintraining.MainMenu;

import evritor.brainzard_braintraining.AttentionGames.LostInMigration;
import evritor.brainzard_braintraining.Common.FirebaseUtils;
import evritor.brainzard_braintraining.Common.Utils;
import evritor.brainzard_braintraining.FlexibilityGames.ColorMatch;
import evritor.brainzard_braintraining.GamesActivity;
import evritor.brainzard_braintraining.MemoryGames.BallsWithNumbers;
import evritor.brainzard_braintraining.ProblemSolvingGames.Raindrops;
import evritor.brainzard_braintraining.R;
import evritor.brainzard_braintraining.SpeedGames.RiverRanger;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.lang.reflect.Field;
import java.util.Calendar;

public class MainMenuActivity extends AppCompatActivity {
    private String TAG = "MainMenuActivity";
    /**
     * Indexed together with gameCategories: entry i of both arrays describes the same game, so
     * their orders must stay aligned.
     */
    private Class[] activities = {LostInMigration.class, ColorMatch.class, BallsWithNumbers.class, Raindrops.class, RiverRanger.class};
    /**
     * Category label for the game at the same index in activities.
     */
    private String[] gameCategories = {"Attention", "Flexibility", "Memory", "Problem Solving", "Speed"};

    @Bind(R.id.settingsImage)      ImageView settingsImage;
    @Bind(R.id.settingsText)       TextView settingsText;
    @Bind(R.id.highScoreImage)     ImageView highScoreImage;
    @Bind(R.id.highScoreText)      TextView highScoreText;
    @Bind(R.id.feedbackImage)      ImageView feedbackImage;
    @Bind(R.id.feedbackText)       TextView feedbackText;
    @Bind(R.id.logoutImage)        ImageView logoutImage;
    @Bind(R.id.logoutText)         TextView logoutText;
    @Bind(R.id.playArrowImage)     ImageView playArrowImage;
    @Bind(R.id.playArrowText)      TextView playArrowText;
    @Bind(R.id.whatsHotImage)      ImageView whatsHotImage;
    @Bind(R.id.whatsHotText)       TextView whatsHotText;

    @Bind(R.id.greetingMessage)    TextView greetingMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.fullScreenCall(getWindow());
        setContentView(R.layout.activity_main_menu);
        ButterKnife.bind(this);

        // These views are fetched with findViewById instead of being bound, so they exist only if
        // the layout contains them.
        ImageView im = (ImageView) findViewById(R.id.logoPulse);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.pulse);
        im.startAnimation(anim);

        ImageView iv  = (ImageView) findViewById(R.id.brainGamesLogo);
        Utils.loadResourceToImageView(R.drawable.brain_games, iv, this);
        /**
         Set up the behaviour for the icons in the main menu
         */
        View.OnClickListener settingsListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showToast("Not implemented yet.", getApplicationContext());
            }
        };

        View.OnClickListener highScoreListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // transfer to HistoryScoresActivity
                Intent intent = new Intent(getApplicationContext(), HistoryScoresActivity.class);
                startActivity(intent);
                // Each navigation finishes the menu, so going back from the next screen does not
                // return here through the back stack.
                finish();
            }
        };
        highScoreImage.setOnClickListener(highScoreListener);
        highScoreText.setOnClickListener(highScoreListener);

        View.OnClickListener settingsListener2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
                startActivity(intent);
                finish();
            }
        };
        settingsImage.setOnClickListener(settingsListener2);
        settingsText.setOnClickListener(settingsListener2);

        View.OnClickListener feedbackListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // transfer to FeedbackActivity
               Intent intent = new Intent(getApplicationContext(), FeedbackActivity.class);
                startActivity(intent);
                finish();
            }
        };
        feedbackImage.setOnClickListener(feedbackListener);
        feedbackText.setOnClickListener(feedbackListener);

        View.OnClickListener logoutListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "Logout clicked");
                // Only closes the menu; unlike onBackPressed, it does not log the user out.
                finish();
            }
        };
        logoutImage.setOnClickListener(logoutListener);
        // The text is set in code, so the label shown is "Exit" whatever the layout says.
        logoutText.setText("Exit");
        logoutText.setOnClickListener(logoutListener);

        View.OnClickListener playArrowListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "buttonPlayGame clicked");
                // transfer to GamesActivity
                Intent intent = new Intent(getApplicationContext(), GamesActivity.class);
                startActivity(intent);
                finish();
            }
        };
        playArrowImage.setOnClickListener(playArrowListener);
        playArrowText.setOnClickListener(playArrowListener);

        View.OnClickListener whatsHotListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the challenge of the day is picked from the day of the month
                Calendar today = Calendar.getInstance();
                int thisYear = today.get(Calendar.YEAR);
                Log.d(TAG, "# thisYear : " + thisYear);

                int thisMonth = today.get(Calendar.MONTH);
                Log.d(TAG, "@ thisMonth : " + thisMonth);

                int thisDay = today.get(Calendar.DAY_OF_MONTH);
                Log.d(TAG, "$ thisDay : " + thisDay);

                // Day 1 to 31 modulo 5 picks the game. Day 7 gives 7 % 5 = 2 (BallsWithNumbers),
                // and day 10 gives 0 (LostInMigration).
                Class challenge = activities[thisDay % activities.length];

                try {
                    Field f = challenge.getDeclaredField("gameName");
                    f.setAccessible(true);
                    String gameName = (String) f.get(challenge);
                    // Uses the same index as the class, so the category label always matches the
                    // chosen game.
                    String gameCategory = gameCategories[thisDay % activities.length];
                    Utils.showToast("Challenge of the day is\n" + gameCategory + ": " + gameName, true, getApplicationContext());
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                // Starts the chosen game even when its name could not be read; only the toast is
                // skipped.
                Intent intent = new Intent(getApplicationContext(), challenge);
                startActivity(intent);
                finish();
            }
        };
        whatsHotImage.setOnClickListener(whatsHotListener);
        whatsHotText.setOnClickListener(whatsHotListener);
        try {
            // Fails when FirebaseUtils has no user data or the username cannot be read. The catch
            // below decides whether that failure is recovered.
            greetingMessage.setText("Welcome " + FirebaseUtils.get().getUser().username + "!");
        }
        catch (Exception exc) {
            // Recovers only when logged in with this exact user ID: it logs out, shows a toast and
            // closes the menu. Every other failure is rethrown and ends onCreate.
            if (FirebaseUtils.get().isLoggedIn() && "FIREBASE_USER_ID_PLACEHOLDER".equals(FirebaseUtils.get().getUserID())) {
                FirebaseUtils.get().logout();
                Utils.showToast("An error happened, please restart the application", getApplicationContext());
                finish();
            }
            else {
                throw exc;
            }
        }
    }

    /**
     * Back from the menu logs the user out before closing, so the next start needs a new login.
     */
    @Override
    public void onBackPressed() {
        FirebaseUtils.get().logout();
        finish();
    }

}
