package evritor.brainzard_braintraining.ProblemSolvingGames;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Random;

/**
 * Game screen where arithmetic operations appear as raindrops and must be clicked in order of
 * result, smallest first, before the countdown ends. Game state lives in static fields, so it
 * outlives one activity instance and is shared by any later instance.
 */
public class Raindrops extends AppCompatActivity {

    private static int raindrops_left;
    private static String TAG = "Raindrops";
    public static String gameName = "Raindrops";
    public static int gameCategory = 5;
    public static int gameID = 1;

    // UI elements
    @Bind(R.id.backArrowImage) ImageView backArrowImage;
    @Bind(R.id.levelStats) TextView levelStats;
    @Bind(R.id.topScoreImage) ImageView topScoreImage;
    @Bind(R.id.topScoreText) TextView topScoreText;
    @Bind(R.id.timeLeftText) TextView timeLeftText;
    @Bind(R.id.infoLevelText) TextView infoLevelText;
    @Bind(R.id.raindropsRelativeLayout) RelativeLayout raindropsRelativeLayout;

    // User defined value
    private static int timeLimitPerRound = 10000;
    private static int update_interval = 1000; // update time
    private static int current_level = 1;
    private static int current_score = 0;
    private static int current_time = timeLimitPerRound;
    private static int lvlInfoTimeShown = 1000;
    private static int starting_cloud_height_ratio = 6;
    private static int starting_cloud_width_ratio = 4;
    private static boolean game_reset = false;
    private static boolean first_time = true;


    private static CountDownTimer cdt = null;
    private static Raindrop lastClickedRaindrop = null;

    /**
     * Raindrop count per level: level n uses entry n-1, and levels beyond the table keep the last
     * count, 8.
     */
    private static int[] level_raindrops = { 2, 2, 3, 3, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8 };
    /**
     * Exclusive upper bound for the operands. It has one entry fewer than level_raindrops, so
     * level 14 and above all use 50.
     */
    private static int[] max_number_per_level = {5, 10, 10, 10, 15, 15, 20, 20, 25, 25, 30, 30, 40, 50};

    private String[] ops = {" + ", " - "};

    private static long current_time_left = timeLimitPerRound;
    private static int decrease_time = 1000;
    private ArrayList<Raindrop> current_raindrops = new ArrayList<Raindrop>();

    private static boolean should_end = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // We use full screen
        Utils.fullScreenCall(getWindow());

        setContentView(R.layout.activity_raindrops);

        ButterKnife.bind(this);

        View.OnClickListener backArrowListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "backArrowListener clicked");
                Intent intent = new Intent(getApplicationContext(), ProblemSolvingGamesList.class);
                startActivity(intent);
                finish();
            }
        };
        backArrowImage.setOnClickListener(backArrowListener);

        levelStats.setTextSize(11.0f);

        // This is a runnable which will be run after FireBaseUtils checks for the current score
        // of the user
        Runnable callbackShowHelp = new Runnable() {
            @Override
            public void run() {
                // If current user has a top score, do not show the help menu
                if (FirebaseUtils.topScoreCurrentUser != null) {
                    init();
                    prepare_next_level();
                    return;
                }

                AlertDialog helpDialog = show_help_menu();
                helpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        init();
                        prepare_next_level();
                    }
                });
            }
        };
        // Check if the current user has a top score
        FirebaseUtils.get().getTopScoreCurrentUser(gameCategory, gameID, callbackShowHelp);

        // This is a listener to display the leaderboard
        View.OnClickListener topScoreListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTopScore();
            }
        };
        // Set the leaderboard listener to both leaderboard image and text
        topScoreImage.setOnClickListener(topScoreListener);
        topScoreText.setOnClickListener(topScoreListener);

        // hide the UI
        hideUI();
    }

    private void init() {
        // reset all the text and values
        infoLevelText.setText("");
        levelStats.setText("");

        current_level = 1;
        current_score = 0;

        first_time = true;
    }

    /**
     * Shows "Level N" for lvlInfoTimeShown ms with the UI hidden. The board is built and the
     * listeners attached only when that dialog is dismissed.
     */
    private void prepare_next_level() {
        AlertDialog crtLvl = Utils.showDialog("Level " + current_level, this);

        hideUI();

        crtLvl.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                showUI();
                drawRaindrops();
                start_game();

                // At level 1 and right after a reset, the timer waits for the first click. Every
                // other level gets a fresh full timeLimitPerRound here. game_reset is honoured
                // once, then cleared.
                if(! game_reset && ! first_time)
                    start_timer();
                else
                    game_reset = false;
            }
        });

        Utils.dismissDialogAfterTime(crtLvl, lvlInfoTimeShown);
    }

    /**
     * compute the result of an operation
     *
     * @param op : current operation to be done
     * @param el1 : first element
     * @param el2 : second element
     * @return the result of the operation
     */
    private int getOpResult(String op, int el1, int el2) {
        // The operators must match the ops entries including their spaces. Any other string
        // returns el1 unchanged.
        if(op.equals(" + "))
            el1 += el2;
        else if(op.equals(" - "))
            el1 -= el2;
        else if(op.equals(" / "))
            el1 /= el2;
        else if(op.equals(" * "))
            el1 *= el2;
        return el1;
    }

    /**
     * This function takes in account the current level and tries to fit the necessary raindrops
     * on the screen by making sure there will be no intersection between them
     */
    private void drawRaindrops() {
        Random rnd = new Random();

        Log.d(TAG, "Current level " + current_level);

        // The number of max values to use
        int difficulty;
        // For example, level 3 gives index 2 (bound 10), and level 14 gives index 13 (bound 50)
        // because the table holds 14 entries.
        if(max_number_per_level.length > current_level)
            difficulty = current_level - 1;
        else
            difficulty = max_number_per_level.length - 1;

        // levels past the end of the table keep the last raindrop count
        for(int x = 1; x <= level_raindrops[Math.min(current_level, level_raindrops.length) - 1]; x++) {
            // choose 2 random numbers
            int el1 = rnd.nextInt(max_number_per_level[difficulty]);
            int el2 = rnd.nextInt(max_number_per_level[difficulty]);

            // choose an operation to be done in order to get the result
            String op = ops[rnd.nextInt(ops.length)];

            // get the result. IF the result is < 0 then get another result
            int result = getOpResult(op, el1, el2);
            // Only subtraction can go negative. All three values are redrawn, so results stay in
            // 0..2*(bound-1). For example, 3 - 7 is rejected.
            while(result < 0){
                el1 = rnd.nextInt(max_number_per_level[difficulty]);
                el2 = rnd.nextInt(max_number_per_level[difficulty]);
                op = ops[rnd.nextInt(ops.length)];
                result = getOpResult(op, el1, el2);
            }

            // Build the operation text shown on the raindrop
            String operation_to_show = el1 + op + el2;

            // Draw the new raindrop given the current raindrops
            Raindrop raindrop = drawRaindropWithoutIntersection(result,
                    operation_to_show, raindropsRelativeLayout, current_raindrops);
            current_raindrops.add(raindrop);

        }

    }

    /**
     * The time shown here is the static 10 s start value. The live countdown updates it only once
     * a timer ticks.
     */
    private void start_game() {
        // display current time
        timeLeftText.setText("Time left: " + current_time/1000 + " seconds");

        // listener for each raindrop. This function is called when we click on a
        // raindrop
        View.OnClickListener raindropListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start the timer at the first click
                if(first_time) {
                    start_timer();
                    first_time = false;
                }
                // find the clicked raindrop

                Log.d(TAG, "raindropListener clicked");
                Raindrop current_raindrop = null;
                int index = 0;
                for(Raindrop r : current_raindrops)
                    if(r.clicked(v)){
                        Log.d(TAG, "raindropListener found the ball");
                        current_raindrop = r;
                        break;
                    }
                    else
                        index++;
                Log.d(TAG, "Found raindrop index: " + index);

                // A wrong click costs decrease_time (1 s) of the remaining time. The first click
                // started the timer just above, so cdt exists by now. A right click removes the
                // raindrop from the list and the screen and adds one point.
                if(current_raindrop != null && ! checkMove(current_raindrop)) {
                    // decrease time by 1s
                    restart_timer(decrease_time);
                }
                else {
                    Log.d(TAG, "Removing raindrop index: " + index);
                    current_raindrops.remove(index);
                    current_raindrop.destroy();
                    Log.d(TAG, "Current raindrops: " + current_raindrops.size());
                    current_score++;
                    updateScoreText();
                    // clicked everything
                    if(current_raindrops.size() == 0) {
                        // stop the timer. The timer will be restarted inside prepare_next_level if not first
                        should_end = false;
                        // The timer is cancelled and cleared before the next level is prepared,
                        // so neither it nor onResume can fire end_game while the level dialog
                        // is showing.
                        cdt.cancel();
                        cdt = null;
                        should_end = true;

                        // next level
                        ++current_level;
                        prepare_next_level();
                    }
                }

            }
        };

        for(Raindrop r : current_raindrops)
            r.attachListener(raindropListener);
    }

    /**
     * The size comes from the layout. A 1080 x 1920 layout gives 1080/4 = 270 wide and 1920/6 =
     * 320 high. The layout must already be measured: a zero width or height hands nextInt a
     * non-positive bound, which throws.
     */
    private Raindrop drawRaindropWithoutIntersection(int result, String operation_to_show,
                            RelativeLayout relLayout, ArrayList<Raindrop> raindrops_to_check) {

        int width = relLayout.getWidth()/starting_cloud_width_ratio;
        int height = relLayout.getHeight()/starting_cloud_height_ratio;

        Raindrop new_raindrop = new Raindrop(0, 0, width, height, result, relLayout, operation_to_show,
                Raindrops.this);
        Log.d(TAG, "Creating random positions for new ball with limits: width " +
                relLayout.getWidth() + " and height " + relLayout.getHeight());

        // Create random positions for the new ball
        Random r = new Random();
        boolean ok = false;
        // Random positions are tried until the raindrop overlaps none in raindrops_to_check. There
        // is no retry limit, so the layout must have room for every raindrop of the level.
        while (!ok) {
            ok = true;

            // X and Y stay below the layout size minus the raindrop size, so the raindrop lies
            // fully inside the layout.
            int X = r.nextInt(relLayout.getWidth() - width);
            int Y = r.nextInt(relLayout.getHeight() - height);
            Log.d(TAG, "Choosing X: " + X + " and Y: " + Y);
            new_raindrop.setX(X);
            new_raindrop.setY(Y);

            // check if the new raindrop overlaps an existing one
            for (Raindrop raindrop : raindrops_to_check) {
                Log.d(TAG, "Raindrops intersect: " + new_raindrop.overlaps(raindrop));
                if (new_raindrop.overlaps(raindrop)) {
                    ok = false;
                    break;
                }
            }
        }

        new_raindrop.showRaindrop();
        return new_raindrop;
    }

    /**
     * show the help menu with the steps of how to play this game
     * @return the help dialog
     */
    private AlertDialog show_help_menu() {
        String title = "How to play?";
        String helpMsg = "This game is very easy to play.\n\n" +
                "The rules are the following:\n\n" +
                " - There will appear moving math operations on the screen\n" +
                " - You have to click on them in ascending order in the given amount of time\n";
        return Utils.showDialog(helpMsg, title, "I understand", this);
    }

    private void hideUI() {
        backArrowImage.setVisibility(View.INVISIBLE);
        levelStats.setVisibility(View.INVISIBLE);
        topScoreImage.setVisibility(View.INVISIBLE);
        topScoreText.setVisibility(View.INVISIBLE);
        timeLeftText.setVisibility(View.INVISIBLE);
        infoLevelText.setVisibility(View.INVISIBLE);
    }

    private void showUI() {
        backArrowImage.setVisibility(View.VISIBLE);
        levelStats.setVisibility(View.VISIBLE);
        topScoreImage.setVisibility(View.VISIBLE);
        topScoreText.setVisibility(View.VISIBLE);
        timeLeftText.setVisibility(View.VISIBLE);
        infoLevelText.setVisibility(View.VISIBLE);
    }

    /**
     * check if the raindrop is the next one in ascending order
     * @param clicked_raindrop : raindrop to check. At this point, clicked_raindrop should be != null
     * @return true if no other raindrop has a smaller result
     */
    private boolean checkMove(Raindrop clicked_raindrop) {

        // make sure all raindrops are checked in order to check if there is a raindrop with
        // a smaller number than current
        for(Raindrop r : current_raindrops) {
            Log.d(TAG, "Raindrop matches " + clicked_raindrop.equals(r));
            // Ties pass, since only a strictly smaller result on another raindrop fails the move.
            // equals keeps the clicked raindrop from being compared with itself.
            if(! clicked_raindrop.equals(r) && clicked_raindrop.result > r.result)
                return false;
        }
        return true;
    }

    private void updateScoreText() {
        infoLevelText.setText("Current score: " + current_score);
    }

    /**
     * Method that stops the game and shows the user his score. Adds the score to db if needed
     */
    private void end_game() {
        stopCountDownTimer();
        cdt = null;

        // delete all the raindrops
        for(Raindrop r : current_raindrops)
            r.destroy();
        current_raindrops =  new ArrayList<Raindrop>();
        hideUI();

        // The stats dialog reads current_score, so it must run before the score is zeroed below.
        print_stats();

        current_score = 0;
    }

    /**
     * This is a reset method
     */
    private void reset_game() {
        stopCountDownTimer();
        // game_reset stays true until the level dialog closes. The restarted game therefore waits
        // for the first click to start its timer.
        game_reset = true;
        init();
        showUI();
        prepare_next_level();
    }

    /**
     * simple method to print the game stats
     */
    private void print_stats() {
        String title = "Congratulations!";
        AlertDialog resultDialog = Utils.showResultDialog("Max score reached: " + current_score, title, "OK", this);

        // get user info
        User user = FirebaseUtils.get().getUser();

        // runnable which is the continue button
        // This should only reset the game
        final Runnable continueGame = new Runnable() {
            @Override
            public void run() {
                reset_game();
            }
        };

        // Add the current score to top score database
        final Score score = new Score(user.username, user.email, FirebaseUtils.get().getUserID(), current_score,
                gameID, gameName, gameCategory);

        // Listener which when the dialog is dismissed adds the score to FIrebase Database
        resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // add the score to the database
                FirebaseUtils.get().addTopScoreGame(score, continueGame);
            }
        });
    }

    /**
     * This method shows the leader board or top 10 scores
     */
    private void showTopScore() {
        // callback to be executed when the the list of all top scores are given
        Runnable callbackShowTopScores = new Runnable() {
            @Override
            public void run() {
                // Display the top score
                AlertDialog dlg = Utils.showLeaderBoard(FirebaseUtils.topScores, Raindrops.this);
                // Wait for it to be dismissed
                dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                });
            }
        };
        // get all top 10 users of FireBase . When ready execute callbackShowTopScores
        FirebaseUtils.get().getTopScoreGame(gameCategory, gameID, 10, callbackShowTopScores);
    }


    @Override
    public void onPause(){
        super.onPause();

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

        // stop the timer if any timer was set before on destroy activity
        stopCountDownTimer();

        // cdt is static. Clearing it stops a later instance's onResume from restarting this
        // instance's timer, whose callbacks touch this activity's views.
        cdt = null;

        Log.d(TAG, "- ON DESTROY -");
    }

    @Override
    public void onResume(){
        super.onResume();

        // A new countdown of the time left when onPause stopped the old one; no penalty is taken.
        if(cdt != null)
            restart_timer(0);
    }

    private void start_timer() {

        // Any running timer is cancelled first, so two timers never count at once and both call
        // end_game.
        if(cdt != null) {
            cdt.cancel();
            cdt = null;
        }

        // A penalty right after the start must count from the full time, not the last timer's.
        current_time_left = timeLimitPerRound;
        cdt = new CountDownTimer(timeLimitPerRound, update_interval) {

            public void onTick(long millisUntilFinished) {
                timeLeftText.setText("Time left: " + millisUntilFinished / 1000 + " seconds");

                // Kept up to date on every tick so restart_timer can subtract the penalty from it.
                current_time_left = millisUntilFinished;
            }

            public void onFinish() {
            timeLeftText.setText("Time left: 0 seconds");
                end_game();
            }
        }.start();
    }

    private void restart_timer(int decrease_time) {
        // Compared in whole seconds. With 1999 ms left and a 1000 ms penalty both sides give 1, so
        // the game ends now instead of starting a 999 ms countdown.
        if(current_time_left /1000 == decrease_time/1000) {
            timeLeftText.setText("Time left: 0 seconds");
            cdt.cancel();
            cdt = null;
            end_game();
            return;
        }

        if(cdt != null) {
            cdt.cancel();
            cdt = null;
        }

        // For example, 6400 ms left minus 1000 gives a new 5400 ms countdown.
        cdt = new CountDownTimer(current_time_left - decrease_time, update_interval) {

            public void onTick(long millisUntilFinished) {
                timeLeftText.setText("Time left: " + millisUntilFinished / 1000 + " seconds");

                current_time_left = millisUntilFinished;
            }

            public void onFinish() {
                timeLeftText.setText("Time left: 0 seconds");
                end_game();
            }
        }.start();
    }

    /**
     * Cancels only. cdt is kept, so onResume can start it again.
     */
    private void stopCountDownTimer() {
        if(cdt != null)
            cdt.cancel();
    }
}
