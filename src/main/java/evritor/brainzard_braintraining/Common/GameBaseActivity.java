package evritor.brainzard_braintraining.Common;

import evritor.brainzard_braintraining.R;
import evritor.brainzard_braintraining.SpeedGames.SpeedGamesList;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Template for a game screen. The UI stays hidden until the game starts, and the help dialog
 * appears only for a user with no stored best score.
 */
public class GameBaseActivity extends AppCompatActivity {
    // Attributes
    private static String TAG = "GameBaseActivity";

    // ---------------------------------- Game NEED-TO-SET properties ------------------------- //
    private static String gameName = "Game Base";
    /**
     * These must be set for each game, because they form the database keys such as
     * "category_game".
     */
    private static int gameCategory = 0;
    private static int gameID = 0;
    private static int current_level = 1;
    // ---------------------------------------------------------------------------------------- //

    // The interface elements
    @Bind(R.id.backArrowImage)ImageView backArrowImage;
    @Bind(R.id.levelStats) TextView levelStats;
    @Bind(R.id.topScoreImage) ImageView topScoreImage;
    @Bind(R.id.topScoreText) TextView topScoreText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Request a full screen access during the game
        Utils.fullScreenCall(getWindow());
        setContentView(R.layout.activity_game_base);
        ButterKnife.bind(this);

        // Init listeners for all buttons
        View.OnClickListener backArrowListener = new View.OnClickListener() {
            public void onClick(View v) {
                Log.d(TAG, "backArrowListener clicked");
                Intent intent = new Intent(getApplicationContext(), SpeedGamesList.class);
                startActivity(intent);
                GameBaseActivity.this.finish();
            }
        };
        backArrowImage.setOnClickListener(backArrowListener);
        levelStats.setTextSize(11);

        // First we check if the top score for the current user was cached, so this game has been played before.
        // If it was not played, we will show the help menu.
        Runnable callbackShowHelp = new Runnable() {
            @Override
            public void run() {
                // A stored best score means the game was played before, so the help is skipped.
                // After a database error this value stays null and the help is shown.
                if(FirebaseUtils.topScoreCurrentUser != null) {
                    init();
                    prepare_next_level();
                }
                else {
                    AlertDialog helpDialog = show_help_menu();
                    // The game starts only after the dialog is dismissed, however it is closed.
                    helpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            init();
                            prepare_next_level();
                        }
                    });
                }
            }
        };
        // getUserID needs a signed-in user, so this screen must only be opened after login.
        FirebaseUtils.get().getTopScoreCurrentUser(gameCategory, gameID, callbackShowHelp);

        // Init other elements
        View.OnClickListener topScoreListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        };
        topScoreImage.setOnClickListener(topScoreListener);
        topScoreText.setOnClickListener(topScoreListener);

        // This runs before the score callback arrives, so the controls stay hidden until the game
        // makes them visible.
        hideUI();
    }

    private void init() {
        // ------------------------------------GAME functions ---------------------------------- //
        // TODO init a game implementation - very important
        // What has to be done here is to init the game structures and don't set them visible.
        // The user will have to set it visible.
        // At the end of this init() the UI should appear and be visible to the screen
        // ------------------------------------------------------------------------------------- //
    }

    private void prepare_next_level() {
        // TODO other functions that have to be called here
    }

    private AlertDialog show_help_menu() {
        String title = "How to play?";
        String helpMsg =
                "This game is very easy to play.\n" +
                        "\n" +
                        "The rules are the following:\n" +
                        "\n" +
                        " - You will be shown a given number of balls with numbers inside them\n" +
                        " - You will have to remember the position of each ball\n" +
                        " - After some time, the balls will turn black and you will have to touch the balls in ascending order\n" +
                        " - The difficulty increases with the level\n" +
                        " - You have only one life, if you lose, the game will reset\n" ;
        return Utils.showDialog(helpMsg, title, "I understand", this);
    }

    private void hideUI() {
        backArrowImage.setVisibility(View.INVISIBLE);
        levelStats.setVisibility(View.INVISIBLE);
        topScoreImage.setVisibility(View.INVISIBLE);
        topScoreText.setVisibility(View.INVISIBLE);
    }

    private void showUI() {
        backArrowImage.setVisibility(View.VISIBLE);
        levelStats.setVisibility(View.VISIBLE);
        topScoreImage.setVisibility(View.VISIBLE);
        topScoreText.setVisibility(View.VISIBLE);
    }


}
