/*
 * Runs a timed color-word game: a color name is drawn in some color, and the player taps the check
 * image if the word names its own color or the cancel image if not. onCreate asks for the player's
 * top score, and its callback runs init and prepare_level, after the help dialog when there is no
 * top score. The first tap starts the 30-second countdown and start_game, which swaps in listeners
 * that score every later tap. Score, lives, flags and the timer are static, so every instance of
 * the activity shares them. Running out of lives or time ends the round, and dismissing the result
 * uploads the score and calls reset_game.
 */
package evritor.brainzard_braintraining.FlexibilityGames;

import evritor.brainzard_braintraining.Common.FirebaseUtils;
import evritor.brainzard_braintraining.Common.Utils;
import evritor.brainzard_braintraining.Model.Score;
import evritor.brainzard_braintraining.Model.User;
import evritor.brainzard_braintraining.R;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Random;

public class ColorMatch extends AppCompatActivity {

    private static String TAG = "ColorMatch";
    /**
     * Stored in each uploaded Score. gameCategory and gameID also select which top scores onCreate
     * and showTopScore fetch.
     */
    public static String gameName = "Color Match";
    public static int gameCategory = 3;
    public static int gameID = 1;

    //The time for the level
    private static int time_limit = 30000; //ms
    //The update interval for the interface per level
    private static long update_interval = 1000; //ms

    //The current score for the current level
    private static int current_score = 0;

    /**
     * init restores current_lives to this, and each wrong answer takes one off.
     */
    private static int max_lives = 5;
    private static int current_lives = max_lives;

    /**
     * Set by reset_game. The next tap starts a fresh countdown and clears the flag, so after a
     * reset no time runs until the player answers.
     */
    private static boolean game_reset = false;
    /**
     * True until the opening tap, which start_game scores against the word init showed. onCreate
     * sets it again because the static value outlives earlier instances.
     */
    private static boolean first_time = true;
    //If the user marked the text as matching its color in the first move
    private static boolean first_user_choice = false;

    /**
     * Kept after a pause so onResume can start it again, and cleared when the game ends. It is
     * static, so a new instance must cancel the old one.
     */
    private static CountDownTimer cdt = null;
    // What the countdown has left, so onResume goes on from where onPause stopped it.
    private static long time_left = time_limit;

    @Bind(R.id.backArrowImage) ImageView backArrowImage;
    @Bind(R.id.levelStats) TextView levelStats;
    @Bind(R.id.infoLevelText) TextView infoLevelText;
    @Bind(R.id.topScoreImage) ImageView topScoreImage;
    @Bind(R.id.topScoreText) TextView topScoreText;
    @Bind(R.id.confirmImageView) ImageView confirmImageView;
    @Bind(R.id.cancelImageView) ImageView cancelImageView;
    @Bind(R.id.timeLeftText) TextView timeLeftText;
    @Bind(R.id.wordText) TextView wordText;

    /**
     * Parallel to colorsText: the color at index i must be the one named at index i, since
     * colorMatchesText compares names through the index of the color shown.
     */
    private int[] colorsColor = {
        Color.BLACK,
        Color.BLUE,
        Color.CYAN,
        Color.DKGRAY,
        Color.GRAY,
        Color.GREEN,
        Color.LTGRAY,
        Color.MAGENTA,
        Color.RED,
        Color.YELLOW
    };

    private String[] colorsText = {
        "Black",
        "Blue",
        "Cyan",
        "Dark gray",
        "Gray",
        "Green",
        "Light gray",
        "Magenta",
        "Red",
        "Yellow"
    };

    /**
     * Index of the color the word is drawn in, set by newText. It is -1 only until init's first
     * newText call.
     */
    private static int currentColorIndex = -1;
    /**
     * The word on screen, which checkColor compares with the name of the drawn color.
     */
    private static String currentColorText = null;


    /**
     * The back arrow returns to the games list. The game itself is started by the top-score
     * lookup's callback, not by onCreate. The static timer and flags are reset here because an
     * earlier instance may have left them set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.fullScreenCall(getWindow());
        setContentView(R.layout.activity_color_match);
        ButterKnife.bind(this);

        View.OnClickListener backArrowListener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                Log.d(TAG, "backArrowListener clicked");
                Intent intent = new Intent(getApplicationContext(), FlexibilityGamesList.class);
                startActivity(intent);
                finish();
            }
        };
        backArrowImage.setOnClickListener(backArrowListener);

        levelStats.setText("");

        // Show the help dialog only if the user has no top score yet
        Runnable callbackShowHelp = new Runnable() {
            @Override
            public void run() {
                if (FirebaseUtils.topScoreCurrentUser != null) {
                    init();
                    prepare_level();
                } else {
                    AlertDialog helpDialog = show_help_menu();
                    helpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        public void onDismiss(DialogInterface dialog) {
                            init();
                            prepare_level();
                        }
                    });
                }
            }
        };
        FirebaseUtils.get().getTopScoreCurrentUser(
            gameCategory, gameID, callbackShowHelp
        );

        View.OnClickListener topScoreListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTopScore();
            }
        };

        topScoreImage.setOnClickListener(topScoreListener);
        topScoreText.setOnClickListener(topScoreListener);

        //Initialize the parameters for the level
        infoLevelText.setText("Does the text matches its color?");

        stopCountDownTimer();
        cdt = null;

        first_time = true;
        game_reset = false;

        Utils.loadResourceToImageView(R.drawable.cancel, cancelImageView, this);
        Utils.loadResourceToImageView(R.drawable.check, confirmImageView, this);
        hideUI();
    }

    /**
     * Starts a round by zeroing the score, restoring lives, showing the UI and drawing the first
     * word. Both the first start and reset_game use it.
     */
    private void init() {
        current_score = 0;
        currentColorIndex = -1;
        currentColorText = null;
        current_lives = max_lives;
        infoLevelText.setText("Does the text matches its color?");

        showUI();
        updateLivesText();
        newText();
    }

    /**
     * Example: the word "Red" drawn in Color.BLUE has index 1, whose name "Blue" differs, so this
     * returns false. It needs newText to have run first, since before that the text is null and
     * the index is -1.
     */
    private boolean colorMatchesText() {
        return currentColorText.equals(colorsText[currentColorIndex]);
    }


    private void updateLivesText() {
        levelStats.setText("Current number of lives: " + current_lives);
    }

    private void checkLives() {
        if (current_lives == 0) {
            end_game();
        }
    }

    /**
     * Nulling cdt after cancelling keeps onResume from restarting a finished round's countdown
     * while the result dialog is shown.
     */
    private void end_game() {
        stopCountDownTimer();
        cdt = null;
        hideUI();
        print_stats();
    }

    /**
     * userChoice true means the player claims the word matches its color. A correct claim adds a
     * point and a wrong one costs a life; for example, tapping check on "Red" drawn in blue loses
     * a life. Any game over is triggered here, before the caller draws the next word.
     */
    private void checkColor(boolean userChoice) {
        Log.d(TAG, "\tColor: " + colorsText[currentColorIndex] + " and text: " + currentColorText);
        Log.d(TAG, "Color matches: " + colorMatchesText() + " and user said: " + userChoice);
        if (userChoice) {
            if (colorMatchesText()) { //color and meaning is the same
                current_score++;
            } else { //color and meaning is different
                current_lives--;
            }
        } else {
            if (!colorMatchesText()) { //color and meaning is different
                current_score++;
            } else { //color and meaning is the same
                current_lives--;
            }
        }
        updateLivesText();
        checkLives();
    }

    /**
     * Arms both buttons for the opening tap only. The tap records which button was pressed, starts
     * the full countdown and calls start_game, which replaces these listeners.
     */
    private void prepare_level() {
        timeLeftText.setText("Time left: " + time_limit/1000 + " seconds");
        confirmImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                first_user_choice = true;
                start_timer(time_limit);
                start_game();
            }
        });
        cancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                first_user_choice = false;
                start_timer(time_limit);
                start_game();
            }
        });
    }

    private AlertDialog show_help_menu() {
        final String title = "How to play?";
        final String helpMsg = "This game is very easy to play.\n\n" +
                               "The rules are the following:\n\n" +
                               " - A colored text will appear in the center of the screen\n" +
                               " - You have to decide if the text written matches is color\n";
        return Utils.showDialog(helpMsg, title, "I understand", this);
    }
    private void hideUI() {
        backArrowImage.setVisibility(View.INVISIBLE);
        levelStats.setVisibility(View.INVISIBLE);
        topScoreImage.setVisibility(View.INVISIBLE);
        topScoreText.setVisibility(View.INVISIBLE);
        infoLevelText.setVisibility(View.INVISIBLE);
        levelStats.setVisibility(View.INVISIBLE);
        confirmImageView.setVisibility(View.INVISIBLE);
        cancelImageView.setVisibility(View.INVISIBLE);
        wordText.setVisibility(View.INVISIBLE);
        timeLeftText.setVisibility(View.INVISIBLE);
    }
    private void showUI() {
        backArrowImage.setVisibility(View.VISIBLE);
        levelStats.setVisibility(View.VISIBLE);
        topScoreImage.setVisibility(View.VISIBLE);
        topScoreText.setVisibility(View.VISIBLE);
        infoLevelText.setVisibility(View.VISIBLE);
        levelStats.setVisibility(View.VISIBLE);
        confirmImageView.setVisibility(View.VISIBLE);
        cancelImageView.setVisibility(View.VISIBLE);
        wordText.setVisibility(View.VISIBLE);
        timeLeftText.setVisibility(View.VISIBLE);
    }

    /**
     * The word is always the name at rnd, and a coin flip decides whether it is drawn in that
     * color or in rnd2. currentColorIndex follows the drawn color: with rnd=8, rnd2=1 and no
     * match, "Red" appears in blue with index 1. The loop keeps rnd2 different from rnd, so a
     * non-match never comes out matching by chance.
     */
    private void newText() {
        int rnd = new Random().nextInt(colorsColor.length);
        int rnd2 = new Random().nextInt(colorsColor.length);
        while (rnd == rnd2) {
            rnd2 = new Random().nextInt(colorsColor.length);
        }

        //Generate if color matches text or not
        boolean should_match;
        if (new Random().nextInt(2) % 2 == 0) {
            should_match = true;
        } else {
            should_match = false;
        }

        if (should_match) {
            wordText.setText(colorsText[rnd]);
            wordText.setTextColor(colorsColor[rnd]);
            currentColorIndex = rnd;
        } else {
            wordText.setText(colorsText[rnd]);
            wordText.setTextColor(colorsColor[rnd2]);
            currentColorIndex = rnd2;
        }
        currentColorText = colorsText[rnd];
    }

    private void updateScoreText() {
        infoLevelText.setText("Current score: " + current_score);
    }

    /**
     * From here on, each tap is scored, a new word is drawn and the score is shown, and a pending
     * reset also starts the countdown. On the first call the opening tap is scored here. After
     * reset_game, a fresh word replaces init's and the time text goes back to full.
     */
    private void start_game() {
        confirmImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkColor(true);
                newText();
                updateScoreText();
                if (game_reset) {
                    start_timer(time_limit);
                    game_reset = false;
                }
            }
        });

        cancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkColor(false);
                newText();
                updateScoreText();
                if (game_reset) {
                    start_timer(time_limit);
                    game_reset = false;
                }
            }
        });

        if (first_time) {
            checkColor(first_user_choice);
            newText();
            first_time = false;
            updateScoreText();
            updateLivesText();
        }

        if (game_reset) {
            newText();
            timeLeftText.setText("Time left: " + time_limit/1000 + " seconds");
            updateLivesText();
        }
    }

    /**
     * Any running countdown is cancelled first, so only one ticks at a time. onTick stores the
     * remaining time for onResume and shows whole seconds, so 29400 ms shows as 29. Reaching zero
     * ends the game.
     */
    private void start_timer(long length) {
        if (cdt != null) {
            cdt.cancel();
        }
        time_left = length;
        cdt = new CountDownTimer(length, update_interval) {
            public void onTick(long millisUntilFinished) {
                time_left = millisUntilFinished;
                timeLeftText.setText("Time left: " + millisUntilFinished/1000 + " seconds");
            }
            public void onFinish() {
                timeLeftText.setText("Time left: " + 0 + " seconds");
                end_game();
            }
        }.start();
    }

    /**
     * Starts another round after the result dialog. game_reset makes start_game draw a fresh word
     * and leaves the countdown to the next tap. first_time is already false, so nothing is scored
     * until the player taps.
     */
    private void reset_game() {
        stopCountDownTimer();
        game_reset = true;
        init();
        showUI();
        start_game();
    }

    /**
     * Shows the final score. When the dialog is dismissed, it uploads a Score for the current user
     * and passes reset_game as that upload's callback.
     */
    private void print_stats() {
        final String title = "Congratulations!";
        AlertDialog resultDialog = Utils.showResultDialog(
            "Max score reached: " + current_score, title, "OK", this);

        User user = FirebaseUtils.get().getUser();
        final Score score = new Score(
            user.username, user.email, FirebaseUtils.get().getUserID(),
            current_score, gameID, gameName, gameCategory
        );

        final Runnable continueGame = new Runnable() {
            @Override
            public void run() {
                reset_game();
            }
        };

        resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                FirebaseUtils.get().addTopScoreGame(score, continueGame);
            }
        });
    }

    /**
     * Requests this game's ten best scores, and the callback opens the leaderboard from
     * FirebaseUtils.topScores, which holds what that lookup stored.
     */
    private void showTopScore() {
        Runnable callbackShowTopScores = new Runnable() {
            @Override
            public void run() {
                AlertDialog dlg = Utils.showLeaderBoard(FirebaseUtils.topScores, ColorMatch.this);
                dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
            }
        };

        FirebaseUtils.get().getTopScoreGame(
            gameCategory, gameID, 10, callbackShowTopScores
        );
    }


    /**
     * The timer is cancelled but cdt is kept. A non-null cdt is what lets onResume tell a running
     * round from one not yet started or already ended.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopCountDownTimer();
        Log.d(TAG, "- ON PAUSE -");
    }

    @Override
    public void onStop() {
        super.onStop();
        stopCountDownTimer();
        Log.d(TAG, "-- ON STOP --");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopCountDownTimer();
        Log.d(TAG, "- ON DESTROY -");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new countdown of the time left, so a pause gives the player no time back.
        if (cdt != null) {
            start_timer(time_left);
        }
    }

    /**
     * This only cancels the timer. Callers that must stop onResume from restarting it also set cdt
     * to null.
     */
    private void stopCountDownTimer() {
        if (cdt != null) {
            cdt.cancel();
        }
    }
}
