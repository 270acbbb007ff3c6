package evritor.brainzard_braintraining.SpeedGames;

import evritor.brainzard_braintraining.Common.FirebaseUtils;
import evritor.brainzard_braintraining.Common.Utils;
import evritor.brainzard_braintraining.Model.Score;
import evritor.brainzard_braintraining.Model.User;
import evritor.brainzard_braintraining.R;

import android.content.DialogInterface;
import android.content.Intent;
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

/*
    Speed game where the user has to recognise the previously shown image
 */
public class RiverRanger extends AppCompatActivity {

    private static String TAG = "RiverRanger";

    /**
     * gameCategory and gameID together select this game's entries when reading and saving top
     * scores, and gameName is stored with each saved score.
     */
    public static String gameName = "River ranger";       // Name of the game
    public static int gameCategory = 2;  // Category of the game
    public static int gameID = 1;                                   // ID of the game

    /**
     * All game state below is static, so it outlives one instance of the activity; onCreate and
     * init reset the parts that must start fresh.
     */
    private static int current_level = 1;  // Level the user is playing at
    private static int max_lives = 5;

    /**
     * Initialised from max_lives, which must stay declared above it because static fields
     * initialise in textual order.
     */
    private static int current_lives = max_lives;   // Number of lives left
    private static int current_score = 0;   // Score of the current game
    /**
     * Shown to the player in whole seconds: 30000 / 1000 = 30.
     */
    private static long time_limit = 30000;   // Time limit of the game, in milliseconds
    private static long update_interval = 1000;   // Interval between timer updates, in milliseconds
    /**
     * Set by onCreate and cleared by the first start_game call, which then shows a pair straight
     * away.
     */
    private static boolean first_time = true;     // Used to signal if this is the first iteration or not
    /**
     * Set by reset_game; start_game and the confirm listener read it to open on a new image and
     * start the timer on the next confirm.
     */
    private static boolean game_reset = false; // Signal variable if the game was reset

    /**
     * The three sentinels are negative and distinct, so they never equal each other or a drawable
     * resource ID, and no pick matches before images are loaded.
     */
    private static int lastShownImage = -1; // Last shown image to the user
    private static int currentLeftImage = -2; // Image shown on the left
    private static int currentRightImage = -3; // Image shown on the right

    /**
     * Shared by all instances; start_timer cancels any previous timer before replacing it, so only
     * one counts down. end_game and onDestroy clear it.
     */
    private static CountDownTimer cdt = null;
    private static long time_left = time_limit; // Time the countdown has left, for onResume

    // All the possible images that can be shown to the user
    private static int[] possible_images = {
            R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4, R.drawable.img5, R.drawable.img6, R.drawable.img7,
            R.drawable.img8, R.drawable.img9, R.drawable.img10, R.drawable.img11, R.drawable.img12, R.drawable.img13, R.drawable.img14,
            R.drawable.img15, R.drawable.img16, R.drawable.img17, R.drawable.img18, R.drawable.img19, R.drawable.img20, R.drawable.img21,
            R.drawable.img22
    };

    /*
        Return a random image from all the possible images available, different from currentImage
     */
    private static int getRandomImage(int currentImage) {
        // Retries until the draw differs from currentImage. Passing -1 accepts the first draw
        // because no resource ID is negative. Needs at least two distinct entries in
        // possible_images or the loop never ends.
        Random rand = new Random();
        int rnd = rand.nextInt(possible_images.length);

        while (possible_images[rnd] == currentImage) {
            rnd = rand.nextInt(possible_images.length);
        }

        return possible_images[rnd];
    }

    /**
     * Bound fields stay package-visible because the generated binder in this package assigns them
     * directly.
     */
    @Bind(R.id.backArrowImage)
    ImageView backArrowImage;

    @Bind(R.id.levelStats)
    TextView levelStats;

    @Bind(R.id.timeLeftText)
    TextView timeLeftText;

    @Bind(R.id.topScoreText)
    TextView topScoreText;

    @Bind(R.id.leftImageView)
    ImageView leftImageView;

    @Bind(R.id.rightImageView)
    ImageView rightImageView;

    @Bind(R.id.confirmImageView)
    ImageView confirmImageView;

    @Bind(R.id.lastShownImageView)
    ImageView lastShownImageView;

    @Bind(R.id.infoLevelText)
    TextView infoLevelText;

    @Bind(R.id.topScoreImage)
    ImageView topScoreImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set full screen mode
        Utils.fullScreenCall(getWindow());
        setContentView(R.layout.activity_river_ranger);

        // Needed so we can apply the bindings
        ButterKnife.bind(this);

        // Starts a fresh list screen and finishes this one, so going back does not return to this
        // game.
        View.OnClickListener backArrowListener = new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Log.d(TAG, "backArrowListener clicked");

                Intent intent = new Intent(getApplicationContext(), SpeedGamesList.class);
                startActivity(intent);
                finish();
            }
        };

        backArrowImage.setOnClickListener(backArrowListener);

        // When FirebaseUtils.topScoreCurrentUser is non-null the help dialog is skipped; otherwise
        // the game starts only once the help dialog is dismissed.
        Runnable callbackShowHelp = new Runnable() {
            @Override
            public void run() {

                // If the data is already loaded, do not wait for him to click ok, just start the game
                if (FirebaseUtils.topScoreCurrentUser != null) {

                    // Initialize the game
                    init();

                    // Prepare the level
                    prepare_level();
                }
                else {
                    // After the user clicks on the Alert Dialog, start the first level
                    AlertDialog helpDialog = show_help_menu();
                    helpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {

                            // Initialize the game
                            init();

                            // Prepare the level
                            prepare_level();
                        }
                    });
                }

            }
        };
        // The game starts only from inside this callback, after the current user's top score
        // lookup completes.
        FirebaseUtils.get().getTopScoreCurrentUser(gameCategory, gameID, callbackShowHelp);

        // Add the listener for topScoreImage and topScoreText
        View.OnClickListener topScoreListener = new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showTopScore();
            }
        };

        // Stays empty until the first lives update in start_game.
        levelStats.setText("");

        topScoreImage.setOnClickListener(topScoreListener);
        topScoreText.setOnClickListener(topScoreListener);

        // Reset here because the flags are static and may still hold a previous game's values.
        first_time = true;
        game_reset = false;

        // Hide the entire interface
        hideUI();
    }

    /*
       Initialize the game
   */
    private void init() {

        // Set the label info
        infoLevelText.setText("Remember the left image and press the check button");

        // Set the game info
        current_score = 0;
        // Back to the -1 sentinel until a new image is drawn; the timer and first_time are left to
        // the callers.
        lastShownImage = -1;
        current_lives = max_lives;
    }

    /*
        Function that will prepare the level and wait for user input
     */
    private void prepare_level() {

        // Shows the full limit before the timer starts, e.g. 30 seconds.
        timeLeftText.setText("Time left: " + time_limit/1000 + " seconds");

        // -1 matches no resource, so any image may be picked.
        lastShownImage = getRandomImage(-1);

        // Set the image to be displayed to the user
        Utils.loadResourceToImageView(lastShownImage, lastShownImageView, RiverRanger.this);

        // Set the confirm button
        Utils.loadResourceToImageView(R.drawable.check, confirmImageView, RiverRanger.this);

        // Set the button confirm listener
        confirmImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start the game
                start_timer(time_limit);
                // The timer starts at the first confirm; start_game then swaps in its own confirm
                // listener, so this one runs once.
                start_game();
            }
        });

        // showUI makes everything visible, then the choices are hidden again so only the image to
        // remember and the confirm button remain.
        showUI();
        hideChoices();
    }

    /*
        Update the current score
     */
    private void updateScoreText() {
        String toShow = "Current score: " + current_score;
        infoLevelText.setText(toShow);
    }

    /*
       Update the number of lives left
    */
    private void updateLivesText() {
        String toShow = "Current number of lives: " + current_lives;
        levelStats.setText(toShow);
    }

    /*
        Start the timer for the current level
     */
    private void start_timer(long length) {

        if (cdt != null) {
            cdt.cancel();
        }

        // Ticks every update_interval; onTick shows whole seconds rounded down, e.g. 29400 ms
        // shows 29.
        time_left = length;
        cdt = new CountDownTimer(length, update_interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                time_left = millisUntilFinished;
                String toShow = "Time left: " + millisUntilFinished/1000 + " seconds";
                timeLeftText.setText(toShow);
            }

            @Override
            public void onFinish() {
                String msg = "Time left: 0 seconds";
                timeLeftText.setText(msg);

                // Show the stats for the level
                end_game();
            }
        }.start();
    }

    /*
        Function that stops the countdown timer and shows the stats of the level
     */
    private void end_game() {
        // Reached from the timer finishing or from lives hitting zero; cancelling and clearing
        // keep the timer and onResume from calling end_game again.
        stopCountDownTimer();
        cdt = null;

        hideUI();
        print_stats();
    }

    /*
        Check if there are any lives left
     */
    private void checkLives() {
        // Ends the game at zero lives; the pick handlers check current_lives > 0 afterwards so
        // they do not set up a round over the results.
        if (current_lives == 0) {
            end_game();
        }
    }

    /*
        Check the left image: increase the score on a match, otherwise lose a life
     */
    private void check_left_image() {
        // A correct pick adds one point, a wrong one costs a life. The lives text is updated
        // before checkLives so it reads 0 when the game ends.
        Log.d(TAG, "Checking left image, match: " + (currentLeftImage == lastShownImage));

        // Needs to select the left image
        if (currentLeftImage == lastShownImage) {
            current_score++;
        }
        else {
            // Decrease the number of lives
            current_lives--;
        }

        updateLivesText();

        // Check if there are no more lives left
        checkLives();
    }

    /*
        Check the right image: increase the score on a match, otherwise lose a life
     */
    private void check_right_image() {
        // Same rule as check_left_image, for the right choice.
        Log.d(TAG, "Checking right image, match: " + (currentRightImage == lastShownImage));

        // Needs to select the right image
        if (currentRightImage == lastShownImage) {
            current_score++;
        }
        else {
            // Decrease the number of lives
            current_lives--;
        }

        updateLivesText();

        // Check if there are no more lives left
        checkLives();
    }

    /**
     * Called from the first confirm press and again from reset_game; first_time and game_reset
     * decide which state the round opens in.
     */
    private void start_game() {
        // Hide the image shown to the user and the confirm button
        lastShownImageView.setVisibility(View.INVISIBLE);
        // Clears listeners left from prepare_level or an earlier call before new ones are set
        // below.
        confirmImageView.setOnClickListener(null);

        rightImageView.setOnClickListener(null);

        // should_pick[0] will signal if the user can pick the image or not from the available choices
        final boolean[] should_pick = {false};

        // Set the listener for the confirm image on click
        confirmImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirm draws a fresh pair, hides the image to remember and arms one pick. The
                // flag sits in a one-element array because anonymous listeners can only capture
                // final locals.
                newImages();

                hidePickers();
                showChoices();

                should_pick[0] = true;

                updateScoreText();

                // After a reset the timer is not running; the first confirm starts it and clears
                // the flag so later confirms don't restart it.
                if (game_reset == true) {
                    start_timer(time_limit);
                    game_reset = false;
                }
            }
        });

        // Set the listener for the right image picker
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d(TAG, "inside rightImageView.setOnClickListener " + should_pick[0]);
                // Ignores taps until confirm has shown a pair, and allows only one pick per pair.
                if (should_pick[0] == true) {
                    // Update the score
                    check_right_image();

                    // At zero lives end_game has already hidden the UI and shown the results, so
                    // no new round is set up.
                    if (current_lives > 0) {

                        // Pick a new image to remember
                        resetImages();

                        // Disarms picks until the next confirm.
                        should_pick[0] = false;

                        hideChoices();

                        showPickers();

                        updateScoreText();
                    }
                }
            }
        });

        leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d(TAG, "inside leftImageView.setOnClickListener " + should_pick[0]);
                if (should_pick[0] == true) {
                    // Same flow as the right picker.
                    check_left_image();

                    if (current_lives > 0) {
                        // Pick a new image to remember
                        resetImages();

                        should_pick[0] = false;

                        hideChoices();

                        showPickers();

                        updateScoreText();
                    }
                }

            }
        });

        // On the first call the player has just confirmed the image from prepare_level, so the
        // pair is shown without a second confirm.
        if (first_time == true) {
            newImages();

            hidePickers();
            showChoices();

            should_pick[0] = true;

            first_time = false;

            updateScoreText();
            updateLivesText();
        }

        // After a reset the game opens on a new image to remember with the full time shown; the
        // timer waits for the confirm listener.
        if (game_reset == true) {

            resetImages();

            hideChoices();

            showPickers();

            String toShowString = "Remember the left image and press the check button";
            infoLevelText.setText(toShowString);

            String msg = "Time left: " + time_limit/1000 + " seconds";
            timeLeftText.setText(msg);

            updateLivesText();
        }
    }

    /*
        Method that will pick a new image to remember only, not the possible choices
     */
    private void resetImages() {
        // -1 matches no resource, so the new image may repeat the previous one.
        lastShownImage = getRandomImage(-1);

        // Set the image to be displayed to the user
        Utils.loadResourceToImageView(lastShownImage, lastShownImageView, RiverRanger.this);
    }


    /*
        Function that loads a new pair of choice images
     */
    private void newImages() {
        // Set the left image and right image
        Random rand = new Random();
        // 0 puts the remembered image on the right, 1 on the left. The decoy always differs from
        // it, so exactly one side matches.
        int rnd = rand.nextInt(2);

        if (rnd % 2 == 0) {
            // Last shown image on right, so generate a new random one on left
            currentLeftImage = getRandomImage(lastShownImage);
            currentRightImage = lastShownImage;
        }
        else {
            // Last shown image on left, so generate a new random one on right
            currentLeftImage = lastShownImage;
            currentRightImage = getRandomImage(lastShownImage);
        }

        // Show the choices
        Utils.loadResourceToImageView(currentLeftImage, leftImageView, RiverRanger.this);
        Utils.loadResourceToImageView(currentRightImage, rightImageView, RiverRanger.this);
    }

    /*
        Function that returns an Alert Dialog which contains the help
     */
    private AlertDialog show_help_menu() {
        String title = "How to play?";

        // The limit is shown in seconds from time_limit, so the text follows any change to it.
        String content = "This game is very easy to play.\n\nThe rules are the following:\n\n " +
                "- You will be firstly shown an image which you will have to remember\n" +
                " - Two images will appear after you click ok and you will have" +
                "to click on the previous image shown\n" +
                " - You will have " + time_limit/1000 + " seconds time limit\n" +
                " - Collect as many points as you can\n";

        // The caller attaches the dismiss listener that starts the game.
        AlertDialog dlg = Utils.showDialog(content, title, "I understand", this);
        return dlg;
    }

    /*
        Hide all the interface elements
     */
    private void hideUI() {
        backArrowImage.setVisibility(View.INVISIBLE);
        levelStats.setVisibility(View.INVISIBLE);
        topScoreImage.setVisibility(View.INVISIBLE);
        topScoreText.setVisibility(View.INVISIBLE);
        leftImageView.setVisibility(View.INVISIBLE);
        rightImageView.setVisibility(View.INVISIBLE);
        infoLevelText.setVisibility(View.INVISIBLE);
        timeLeftText.setVisibility(View.INVISIBLE);
        lastShownImageView.setVisibility(View.INVISIBLE);
        confirmImageView.setVisibility(View.INVISIBLE);
    }

    /**
     * Pickers are the image to remember and the confirm button.
     */
    private void hidePickers() {
        lastShownImageView.setVisibility(View.INVISIBLE);
        confirmImageView.setVisibility(View.INVISIBLE);
    }

    private void showPickers() {
        lastShownImageView.setVisibility(View.VISIBLE);
        confirmImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Choices are the two images the player picks between.
     */
    private void hideChoices() {
        leftImageView.setVisibility(View.INVISIBLE);
        rightImageView.setVisibility(View.INVISIBLE);
    }

    private void showChoices() {
        leftImageView.setVisibility(View.VISIBLE);
        rightImageView.setVisibility(View.VISIBLE);
    }

    private void showUI() {
        backArrowImage.setVisibility(View.VISIBLE);
        levelStats.setVisibility(View.VISIBLE);
        topScoreImage.setVisibility(View.VISIBLE);
        topScoreText.setVisibility(View.VISIBLE);
        leftImageView.setVisibility(View.VISIBLE);
        rightImageView.setVisibility(View.VISIBLE);
        infoLevelText.setVisibility(View.VISIBLE);
        timeLeftText.setVisibility(View.VISIBLE);
        lastShownImageView.setVisibility(View.VISIBLE);
        confirmImageView.setVisibility(View.VISIBLE);
    }

    /*
        Function that will display the stats of the current level
     */
    private void print_stats() {
        // The score is built now but saved only when the result dialog is dismissed; the game
        // restarts only after the save callback runs.
        String title = "Congratulations!";

        String content = "Max score reached: " + current_score;

        AlertDialog resultDialog = Utils.showResultDialog(content, title, "OK", this);

        // Get the user and add the result to the database
        User user = FirebaseUtils.get().getUser();

        // current_score is read here, before reset_game's init sets it back to 0.
        final Score score = new Score(user.username, user.email, FirebaseUtils.get().getUserID(),
                current_score, gameID, gameName, gameCategory);

        final Runnable continueGame = new Runnable() {
            @Override
            public void run() {
                reset_game();
            }
        };

        // After the user clicks on the button to proceed, restart the game
        resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Add the score to the database
                FirebaseUtils.get().addTopScoreGame(score, continueGame);
            }
        });
    }

    private void reset_game() {
        stopCountDownTimer();

        // Must be set before start_game, which reads it to open on a new image instead of a pair;
        // init resets score and lives.
        game_reset = true;
        init();
        showUI();
        start_game();
    }

    /*
        Function that will show the top score
     */
    private void showTopScore() {
        Runnable callbackShowTopScores = new Runnable() {
            @Override
            public void run() {

                // Reads FirebaseUtils.topScores once the leaderboard query's callback fires.
                AlertDialog dlg = Utils.showLeaderBoard(FirebaseUtils.topScores, RiverRanger.this);
                dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                    }

                });
            }
        };

        int limit = 10; // The number of entries shown in the leaderboard
        FirebaseUtils.get().getTopScoreGame(gameCategory, gameID, limit, callbackShowTopScores);
    }

    @Override
    public void onPause(){
        super.onPause();
        // Cancelled so the countdown does not keep running while the activity is paused.
        stopCountDownTimer();
        Log.d(TAG, "- ON PAUSE -");
    }

    @Override
    public void onStop(){
        super.onStop();
        stopCountDownTimer();
        Log.d(TAG, "-- ON STOP --");
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        stopCountDownTimer();
        // cdt is static: a later instance's onResume must not restart this instance's timer.
        cdt = null;
        Log.d(TAG, "- ON DESTROY -");
    }

    @Override
    public void onResume(){
        super.onResume();
        // A new countdown goes on from where onPause cancelled the old one.
        if (cdt != null) {
            start_timer(time_left);
        }
    }

    /**
     * Null until the first start_timer call, and again after end_game or onDestroy.
     */
    private void stopCountDownTimer() {
        if (cdt != null) {
            cdt.cancel();
        }
    }


}
