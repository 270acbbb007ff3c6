/*
 * Runs a swipe game: the player swipes the way the center bird faces, while a random figure of
 * distractor birds faces one random direction. onCreate binds views, builds the figure arrays and
 * asks FirebaseUtils for the top score; its callback starts play, after the help dialog when
 * topScoreCurrentUser is null. Swipes pass through a GestureDetector to checkSwipeDirection, which
 * starts the countdown on the first swipe, scores or costs a life, and draws new birds. Losing all
 * lives or time calls end_game; dismissing its result dialog saves the score and hands reset_game
 * to FirebaseUtils as the next-game callback.
 */
package evritor.brainzard_braintraining.AttentionGames;

import evritor.brainzard_braintraining.Common.FirebaseUtils;
import evritor.brainzard_braintraining.Common.OnSwipeListener;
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
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Random;

/**
 * Scores, lives, flags, timer and figure arrays are static, so they are shared by every instance
 * and carry over into a new onCreate; onCreate and init reset the ones that must start fresh. The
 * Bind fields stay package-visible so the binder in this package can assign them.
 */
public class LostInMigration extends AppCompatActivity {

    /**
     * Built by init_touch_listener_and_callbacks. The listener set in init_touch_listener calls it
     * without a null check, so it must exist before that listener is attached, as onCreate
     * arranges.
     */
    private static GestureDetector gdt = null;
    private static String TAG = "LostInMigration";
    public static String gameName = "Lost in migration";
    /**
     * gameCategory and gameID, together with gameName, identify this game in the Score saved by
     * print_stats and in the FirebaseUtils top-score queries.
     */
    public static int gameCategory = 4;
    public static int gameID = 1;

    /// arrays for images
    private static ImageView squareImages[] = null;
    /**
     * Each figure array lists the cells of one distractor shape, and only the array picked by
     * newBirds is shown. Arrays may share cells; for example, birdImageView03 and birdImageView63
     * appear in all four.
     */
    private static ImageView circleImages[] = null;
    private static ImageView diamondImages[] = null;
    private static ImageView ovalImages[] = null;
    /**
     * Used to clear the grid. It holds every cell except birdImageView33, so hiding it never hides
     * the center bird.
     */
    private static ImageView allImages[] = null;

    /**
     * Holds the four figures in the order square, circle, diamond, oval; newBirds picks an index
     * from 0 to 3 at random.
     */
    private static ImageView possibleImagesFigures[][] = null;
    /**
     * Set to birdImageView33 in onCreate; being static, it refers to the cell of the most recently
     * created instance.
     */
    private static ImageView centerBird = null;

    /// possible directions
    private static int possibleDirections[] = {
        R.drawable.bird_up,
        R.drawable.bird_down,
        R.drawable.bird_left,
        R.drawable.bird_right
    };

    /// possible directions
    private enum directionBird { UP, DOWN, LEFT, RIGHT, NONE }
    /// current direction of the center bird
    private static directionBird currentCenterBirdDirection = directionBird.NONE;

    /// static vars
    private static int time_limit           = 30 * 1000;
    /**
     * Tick period in milliseconds. Each tick rewrites timeLeftText, so this also sets how often
     * the seconds shown change.
     */
    private static long update_interval     = 1000;     /// 1 sec
    private static int current_score        = 0;        /// start score
    private static int max_lives            = 5;        /// max number of lives
    /**
     * Reset to max_lives by init. Each wrong swipe subtracts one and checkLives ends the game at
     * exactly 0, so with 5 lives the fifth wrong swipe ends it.
     */
    private static int current_lives        = max_lives;
    /**
     * Set by reset_game. The next swipe restarts the full countdown and clears the flag, and
     * prepare_level reads it to show the full time before that swipe.
     */
    private static boolean game_reset       = false;    /// game reset flag
    /**
     * Set in onCreate and cleared by the first swipe, which starts the first countdown. The clock
     * therefore runs from the first swipe, not from when the screen opens.
     */
    private static boolean first_time       = true;     /// first time flag
    /**
     * Static, so it outlives a single activity instance. end_game and onDestroy set it to null.
     */
    private static CountDownTimer cdt       = null;
    /**
     * What the countdown has left, so onResume goes on from where onPause stopped it.
     */
    private static long time_left           = time_limit;

    /// backArrowImage
    @Bind(R.id.backArrowImage)
    ImageView backArrowImage;

    /// levelStats
    @Bind(R.id.levelStats)
    TextView levelStats;

    /// topScoreImage
    @Bind(R.id.topScoreImage)
    ImageView topScoreImage;

    /// topScoreText
    @Bind(R.id.topScoreText)
    TextView topScoreText;

    /// infoLevelText
    @Bind(R.id.infoLevelText)
    TextView infoLevelText;

    /// birdsLinearLayout
    @Bind(R.id.birdsLinearLayout)
    LinearLayout birdsLinearLayout;

    /// timeLeftText
    @Bind(R.id.timeLeftText)
    TextView timeLeftText;

    /// 00
    @Bind(R.id.birdImageView00)
    ImageView birdImageView00;

    /// 01
    @Bind(R.id.birdImageView01)
    ImageView birdImageView01;

    /// 02
    @Bind(R.id.birdImageView02)
    ImageView birdImageView02;

    /// 03
    @Bind(R.id.birdImageView03)
    ImageView birdImageView03;

    /// 04
    @Bind(R.id.birdImageView04)
    ImageView birdImageView04;

    /// 05
    @Bind(R.id.birdImageView05)
    ImageView birdImageView05;

    /// 06
    @Bind(R.id.birdImageView06)
    ImageView birdImageView06;

    /// 10
    @Bind(R.id.birdImageView10)
    ImageView birdImageView10;

    /// 11
    @Bind(R.id.birdImageView11)
    ImageView birdImageView11;

    /// 12
    @Bind(R.id.birdImageView12)
    ImageView birdImageView12;

    /// 13
    @Bind(R.id.birdImageView13)
    ImageView birdImageView13;

    /// 14
    @Bind(R.id.birdImageView14)
    ImageView birdImageView14;

    /// 15
    @Bind(R.id.birdImageView15)
    ImageView birdImageView15;

    /// 16
    @Bind(R.id.birdImageView16)
    ImageView birdImageView16;

    /// 20
    @Bind(R.id.birdImageView20)
    ImageView birdImageView20;

    /// 21
    @Bind(R.id.birdImageView21)
    ImageView birdImageView21;

    /// 22
    @Bind(R.id.birdImageView22)
    ImageView birdImageView22;

    /// 23
    @Bind(R.id.birdImageView23)
    ImageView birdImageView23;

    /// 24
    @Bind(R.id.birdImageView24)
    ImageView birdImageView24;

    /// 25
    @Bind(R.id.birdImageView25)
    ImageView birdImageView25;

    /// 26
    @Bind(R.id.birdImageView26)
    ImageView birdImageView26;

    /// 30
    @Bind(R.id.birdImageView30)
    ImageView birdImageView30;

    /// 31
    @Bind(R.id.birdImageView31)
    ImageView birdImageView31;

    /// 32
    @Bind(R.id.birdImageView32)
    ImageView birdImageView32;

    /// 33
    @Bind(R.id.birdImageView33)
    ImageView birdImageView33;

    /// 34
    @Bind(R.id.birdImageView34)
    ImageView birdImageView34;

    /// 35
    @Bind(R.id.birdImageView35)
    ImageView birdImageView35;

    /// 36
    @Bind(R.id.birdImageView36)
    ImageView birdImageView36;

    /// 40
    @Bind(R.id.birdImageView40)
    ImageView birdImageView40;

    /// 41
    @Bind(R.id.birdImageView41)
    ImageView birdImageView41;

    /// 42
    @Bind(R.id.birdImageView42)
    ImageView birdImageView42;

    /// 43
    @Bind(R.id.birdImageView43)
    ImageView birdImageView43;

    /// 44
    @Bind(R.id.birdImageView44)
    ImageView birdImageView44;

    /// 45
    @Bind(R.id.birdImageView45)
    ImageView birdImageView45;

    /// 46
    @Bind(R.id.birdImageView46)
    ImageView birdImageView46;

    /// 50
    @Bind(R.id.birdImageView50)
    ImageView birdImageView50;

    /// 51
    @Bind(R.id.birdImageView51)
    ImageView birdImageView51;

    /// 52
    @Bind(R.id.birdImageView52)
    ImageView birdImageView52;

    /// 53
    @Bind(R.id.birdImageView53)
    ImageView birdImageView53;

    /// 54
    @Bind(R.id.birdImageView54)
    ImageView birdImageView54;

    /// 55
    @Bind(R.id.birdImageView55)
    ImageView birdImageView55;

    /// 56
    @Bind(R.id.birdImageView56)
    ImageView birdImageView56;

    /// 60
    @Bind(R.id.birdImageView60)
    ImageView birdImageView60;

    /// 61
    @Bind(R.id.birdImageView61)
    ImageView birdImageView61;

    /// 62
    @Bind(R.id.birdImageView62)
    ImageView birdImageView62;

    /// 63
    @Bind(R.id.birdImageView63)
    ImageView birdImageView63;

    /// 64
    @Bind(R.id.birdImageView64)
    ImageView birdImageView64;

    /// 65
    @Bind(R.id.birdImageView65)
    ImageView birdImageView65;

    /// 66
    @Bind(R.id.birdImageView66)
    ImageView birdImageView66;

    /**
     * The order of steps matters: the layout must be set before ButterKnife.bind fills the fields,
     * init_image_arrays needs those fields, and centerBird must be set before hideUI, which
     * dereferences it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.fullScreenCall(getWindow());
        setContentView(R.layout.activity_lost_in_migration);
        ButterKnife.bind(this);

        /// listener for backArrowImage ImageView
        View.OnClickListener backArrowListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "backArrowListener clicked");
                Intent intent = new Intent(getApplicationContext(), AttentionGamesList.class);
                startActivity(intent);
                finish(); /// finish activity and do not come back to this activity on back press
            }
        };
        backArrowImage.setOnClickListener(backArrowListener);

        /// init all image views
        init_image_arrays();
        // Only the center bird shows until init draws the first figure.
        hide_image_array(allImages);

        centerBird = birdImageView33;
        centerBird.setVisibility(View.VISIBLE);

        // Reset here because the static flag may still be false from an earlier instance; while it
        // is true, the first swipe starts the countdown.
        first_time = true;

        /// methods that will show the game screen
        Runnable callbackShowHelp = new Runnable() {
            @Override
            public void run() {
                // A non-null topScoreCurrentUser starts the game at once. Otherwise the help
                // dialog is shown, and the game starts only when it is dismissed.
                if(FirebaseUtils.topScoreCurrentUser != null) {
                    init();
                    prepare_level();
                }
                else {
                    /// show help menu for the first time
                    AlertDialog helpDialog = show_help_menu();
                    helpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            init();
                            prepare_level();
                        }
                    });
                }
            }
        };

        // The game starts only from callbackShowHelp, which this call hands to FirebaseUtils
        // together with this game's category and id.
        FirebaseUtils.get().getTopScoreCurrentUser(gameCategory, gameID, callbackShowHelp);

        /// onclick listener for top score
        View.OnClickListener topScoreListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTopScore();
            }
        };

        topScoreImage.setOnClickListener(topScoreListener);
        topScoreText.setOnClickListener(topScoreListener);
        infoLevelText.setPadding(160,0,160,0);
        infoLevelText.setText("Swipe in the direction of the middle bird");

        /// init touch listener and callbacks
        init_touch_listener_and_callbacks();
        // Must come after the line above, because the listener it attaches uses gdt on every
        // touch.
        init_touch_listener();

        hideUI();
    }

    /// init touch listener
    private void init_touch_listener() {
        // Returning true claims the whole gesture, so the move and up events after the first touch
        // also reach gdt and a fling can be recognized.
        birdsLinearLayout.setOnTouchListener(
                new View.OnTouchListener(){
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        gdt.onTouchEvent(motionEvent);
                        return true;
                    }
                }
        );
    }

    /// init image arrays
    private void init_image_arrays() {
        // Every cell with a 0 or 6 in its name, 24 in all, walked along the border: 00 to 06, then
        // 16 to 66, back to 60 and up to 10.
        squareImages = new ImageView[] {
                birdImageView00, birdImageView01, birdImageView02, birdImageView03,
                birdImageView04, birdImageView05, birdImageView06, birdImageView16,
                birdImageView26, birdImageView36, birdImageView46, birdImageView56,
                birdImageView66, birdImageView65, birdImageView64, birdImageView63,
                birdImageView62, birdImageView61, birdImageView60, birdImageView50,
                birdImageView40, birdImageView30, birdImageView20, birdImageView10
        };

        circleImages = new ImageView[] {
                birdImageView11, birdImageView02, birdImageView03, birdImageView04,
                birdImageView15, birdImageView26, birdImageView36, birdImageView46,
                birdImageView55, birdImageView64, birdImageView63, birdImageView62,
                birdImageView51, birdImageView40, birdImageView30, birdImageView20
        };

        diamondImages = new ImageView[] {
                birdImageView03, birdImageView14, birdImageView25, birdImageView36,
                birdImageView45, birdImageView54, birdImageView63, birdImageView52,
                birdImageView41, birdImageView30, birdImageView21, birdImageView12
        };

        ovalImages = new ImageView[] {
                birdImageView03, birdImageView14, birdImageView25, birdImageView35,
                birdImageView45, birdImageView54, birdImageView63, birdImageView52,
                birdImageView41, birdImageView31, birdImageView21, birdImageView12
        };

        // Must contain every cell of every figure, since newBirds hides this array before showing
        // a new figure; a figure cell missing here would stay visible into later rounds.
        allImages = new ImageView[] {
                birdImageView00, birdImageView01, birdImageView02, birdImageView03,
                birdImageView04, birdImageView05, birdImageView06, birdImageView10,
                birdImageView11, birdImageView12, birdImageView13, birdImageView14,
                birdImageView15, birdImageView16, birdImageView20, birdImageView21,
                birdImageView22, birdImageView23, birdImageView23, birdImageView24,
                birdImageView25, birdImageView26, birdImageView30, birdImageView31,
                birdImageView32, birdImageView34, birdImageView35, birdImageView36,
                birdImageView40, birdImageView41, birdImageView42, birdImageView43,
                birdImageView44, birdImageView45, birdImageView46, birdImageView50,
                birdImageView51, birdImageView52, birdImageView53, birdImageView54,
                birdImageView55, birdImageView56, birdImageView60, birdImageView61,
                birdImageView62, birdImageView63, birdImageView64, birdImageView65,
                birdImageView66
        };

        // The order here fixes which figure each random index selects. newBirds draws from the
        // array length, so a fifth figure only needs a new entry.
        possibleImagesFigures = new ImageView[][] {
                squareImages, circleImages, diamondImages, ovalImages
        };
    }

    /// method for changing the visibility of ImageView arrays
    private void hide_image_array(ImageView images_to_hide[]) {
        // A null entry would throw here, so the arrays can be used only after ButterKnife.bind and
        // init_image_arrays.
        for(ImageView view : images_to_hide) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /// method for changing the visibility of ImageView arrays
    private void show_image_array(ImageView images_to_show[]) {
        for(ImageView image : images_to_show) {
            image.setVisibility(View.VISIBLE);
        }
    }

    /// custom initialization
    private void init() {
        /// init current score and user's lives
        current_score = 0;
        current_lives = max_lives;
        infoLevelText.setText("Swipe in the direction of the middle bird");
        // init runs for the first game and again from reset_game. It leaves the timer alone, so
        // the countdown begins with the next swipe.
        showUI();
        updateLivesText();
        // Draws the first round; the touch listener is then put back because end_game removes it.
        newBirds();
        /// reinit touch listener
        init_touch_listener();
        centerBird.destroyDrawingCache();
    }

    /// update score text
    private void updateScoreText() {
        infoLevelText.setText("Current score: " + current_score);
    }

    /// update lives text
    private void updateLivesText() {
        levelStats.setText("Current number of lives: " + current_lives);
    }

    /// check the number of lives
    private void checkLives() {
        // Compared with exactly 0. Lives fall by one per swipe and the touch listener is removed
        // at 0, so the count does not pass below it.
        if(current_lives == 0) {
            /// finish the game
            end_game();
        }
    }

    /// end game
    private void end_game() {
        /// set touch listener on null
        birdsLinearLayout.setOnTouchListener(null);
        // Cancelled and cleared before print_stats so neither the countdown nor onResume can
        // call end_game a second time and open a second result dialog.
        stopCountDownTimer();
        cdt = null;
        // Hides the controls and every cell, center bird included, before the result dialog
        // appears.
        hideUI();
        print_stats();
    }

    /// start timer with a given time limit and update interval
    private void start_timer(long length) {
        // Any running countdown is cancelled first, so two timers never both reach onFinish and
        // call end_game.
        if(cdt != null) {
            cdt.cancel();
        }

        // Seeds time_left so that a pause before the first tick resumes with the full length.
        time_left = length;
        // The seconds shown are floored by integer division, so 29,600 ms left shows as 29
        // seconds.
        cdt = new CountDownTimer(length, update_interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                time_left = millisUntilFinished;
                timeLeftText.setText("Time left: " + (millisUntilFinished / 1000) + " seconds");
            }

            @Override
            public void onFinish() {
                // The zero is written here because CountDownTimer may skip onTick for the last
                // part of a second.
                timeLeftText.setText("Time left: 0 seconds");
                end_game();
            }
        }.start();
    }

    /// method for reseting the game variables
    private void reset_game() {
        // Stops the old countdown. game_reset, set before init and prepare_level run, makes the
        // next swipe start a fresh 30 seconds and lets prepare_level show the full time.
        stopCountDownTimer();
        game_reset = true;
        init();
        showUI();
        prepare_level();
    }

    /// get new random birds
    private void newBirds() {
        /// hide all images
        hide_image_array(allImages);

        /// get a new random index from possibleImages array
        int rnd = new Random().nextInt(possibleImagesFigures.length);
        // Only the chosen figure becomes visible; the other cells stay hidden from the line above.
        show_image_array(possibleImagesFigures[rnd]);

        /// get a new random direction index from directions array
        int rnd2 = new Random().nextInt(possibleDirections.length);

        /// get a new direction
        for(ImageView image : possibleImagesFigures[rnd]) {
            // Every distractor gets the one direction rnd2, picked apart from the center bird's,
            // so the distractors may face the same way as the center bird or another way.
            Utils.loadResourceToImageView(possibleDirections[rnd2], image, this);
        }

        /// get a new direction for the middle bird
        rnd = new Random().nextInt(possibleDirections.length);

        /// set current direction
        if(rnd == 0) {
            currentCenterBirdDirection = directionBird.UP;
        }
        else if(rnd == 1) {
            currentCenterBirdDirection = directionBird.DOWN;
        }
        else if(rnd == 2) {
            currentCenterBirdDirection = directionBird.LEFT;
        }
        else {
            currentCenterBirdDirection = directionBird.RIGHT;
        }

        // The same rnd picks both the image and currentCenterBirdDirection, so their orders must
        // agree: possibleDirections lists up, down, left, right, matching branches 0 to 3 above.
        // For example, rnd 2 shows bird_left and expects a LEFT swipe.
        Utils.loadResourceToImageView(possibleDirections[rnd], centerBird, this);
    }

    /// method for checking the swipe direction for our current bird
    private void checkSwipeDirection(directionBird userChoice) {

        /// start timer if it is the case
        if(first_time) {
            // The first swipe on a screen starts the countdown and is scored like every later one.
            start_timer(time_limit);
            updateScoreText();
            first_time = false;
        }

        /// start timer if it is the case
        if(game_reset) {
            // After a reset, the first swipe restarts the full countdown in the same way.
            start_timer(time_limit);
            game_reset = false;
        }

        prepare_level();

        // A match adds one point and a miss costs one life; with 1 life left, a miss drops lives
        // to 0 and checkLives below ends the game.
        if (userChoice == currentCenterBirdDirection) {
            /// increase score
            current_score++;
        }
        else {
            /// decrease lives
            current_lives--;
        }

        newBirds();
        checkLives();
        // These run after checkLives, so the final score and lives are written even when the game
        // has just ended.
        updateScoreText();
        updateLivesText();
    }

    /// prepare the current level
    private void prepare_level() {

        /// update lives text
        if(first_time) {
            // Only labels change here; the full 30 seconds is shown until the first swipe starts
            // the countdown.
            updateLivesText();
            timeLeftText.setText("Time left: " + time_limit / 1000 + " seconds");
        }

        /// update lives text
        if(game_reset) {
            timeLeftText.setText("Time left: " + time_limit / 1000 + " seconds");
            updateLivesText();
        }
    }

    /// show help menu
    private AlertDialog show_help_menu() {
        String title  = "How to play?";
        String helpMsg =
                "This game is very easy to play.\n\n" +
                "The rules are the following:\n\n" +
                " - Swipe in the direction of the middle bird\n" +
                " - Do not get distracted by other birds\n";

        // onCreate hangs its dismiss listener on the returned dialog to start the game.
        return Utils.showDialog(helpMsg, title, "I understand", this);
    }

    /// hide UI
    private void hideUI() {
        backArrowImage.setVisibility(View.INVISIBLE);
        levelStats.setVisibility(View.INVISIBLE);
        topScoreImage.setVisibility(View.INVISIBLE);
        topScoreText.setVisibility(View.INVISIBLE);
        infoLevelText.setVisibility(View.INVISIBLE);
        centerBird.setVisibility(View.INVISIBLE);
        timeLeftText.setVisibility(View.INVISIBLE);
        // centerBird is not in allImages, so it is hidden on its own above.
        hide_image_array(allImages);
    }

    /// show UI
    private void showUI() {
        // Grid cells are left as they are; newBirds decides which of them are visible.
        backArrowImage.setVisibility(View.VISIBLE);
        levelStats.setVisibility(View.VISIBLE);
        topScoreImage.setVisibility(View.VISIBLE);
        topScoreText.setVisibility(View.VISIBLE);
        infoLevelText.setVisibility(View.VISIBLE);
        centerBird.setVisibility(View.VISIBLE);
        timeLeftText.setVisibility(View.VISIBLE);
    }

    /// Print Game Info
    private void print_stats() {
        final String title = "Congratulations!";

        // current_score is read here, before reset_game sets it back to 0.
        AlertDialog resultDialog = Utils.showResultDialog(
                "Max score reached: " + current_score, title, "OK", this);
        
        // The Score is built now, while current_score still holds this game's result, and is saved
        // only when the dialog is dismissed.
        final User user = FirebaseUtils.get().getUser();
        final Score score = new Score(
                user.username,
                user.email,
                FirebaseUtils.get().getUserID(),
                current_score, gameID, gameName, gameCategory);

        final Runnable continueGame = new Runnable() {
            @Override
            public void run() {
                reset_game();
            }
        };

        // Within this screen, this dismissal is the only route to a new game: the score is saved,
        // and continueGame, which calls reset_game, is handed to addTopScoreGame.
        resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                /// add score in top score
                FirebaseUtils.get().addTopScoreGame(score, continueGame);
            }
        });
    }

    /// show top score
    private void showTopScore() {
        /// wait until we got the top scores from firebase
        Runnable callbackShowTopScores = new Runnable() {
            @Override
            public void run() {
                /// show leader board
                AlertDialog dlg = Utils.showLeaderBoard(FirebaseUtils.topScores, LostInMigration.this);
                dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                });
            }
        };

        // The leaderboard dialog opens only when FirebaseUtils runs the callback, and it shows
        // whatever FirebaseUtils.topScores holds at that time.
        FirebaseUtils.get().getTopScoreGame(
                gameCategory, gameID, 10, callbackShowTopScores);
    }

    /// On Pause
    @Override
    public void onPause() {
        super.onPause();
        // Only cancels the countdown: cdt stays non-null, which tells onResume to restart with
        // time_left.
        stopCountDownTimer();
        Log.d(TAG, "- ON PAUSE -");
    }

    /// On Stop
    @Override
    public void onStop() {
        super.onStop();
        stopCountDownTimer();
        Log.d(TAG, "-- ON STOP --");
    }

    /// On Destroy
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopCountDownTimer();
        // Clearing the static cdt stops a later instance's onResume from restarting this game's
        // countdown.
        cdt = null;
        Log.d(TAG, "- ON DESTROY -");
    }

    /// On Resume
    @Override
    public void onResume() {
        super.onResume();
        // cdt is null before the first swipe and after end_game, so no timer starts then.
        // Otherwise a paused game resumes; for example, paused with 12,400 ms left, a new 12,400
        // ms countdown starts.
        if(cdt != null) {
            /// restart timer with the time it had left
            start_timer(time_left);
        }
    }


    /**
     * Cancels without clearing cdt. Callers that must keep onResume from restarting the timer set
     * cdt to null themselves, as end_game and onDestroy do.
     */
    private void stopCountDownTimer() {
        if(cdt != null) {
            cdt.cancel();
        }
    }

    /// init touch listener and callbacks
    private void init_touch_listener_and_callbacks() {

        // Each callback only logs and forwards to its handler; OnSwipeListener is given all four.
        Runnable callbackSwipeUp = new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "callbackSwipeUp");
                handleUpSwipe();
            }
        };

        Runnable callbackSwipeDown = new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "callbackSwipeUp");
                handleDownSwipe();
            }
        };

        Runnable callbackSwipeLeft = new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "callbackSwipeUp");
                handleLeftSwipe();
            }
        };

        Runnable callbackSwipeRight = new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "callbackSwipeUp");
                handleRightSwipe();
            }
        };

        // Rebuilt on every onCreate; because gdt is static, the newest instance's detector
        // replaces any earlier one.
        gdt = new GestureDetector(this,
            new OnSwipeListener(callbackSwipeUp, callbackSwipeDown, callbackSwipeLeft, callbackSwipeRight));
    }

    //Swipe event functions
    private void handleUpSwipe() {
        // The four handlers pass only UP, DOWN, LEFT or RIGHT, never NONE, each matching the swipe
        // it handles.
        Log.d(TAG, "Swiped up.");
        checkSwipeDirection(directionBird.UP);
    }

    private void handleDownSwipe() {
        Log.d(TAG, "Swiped down.");
        checkSwipeDirection(directionBird.DOWN);
    }

    private void handleLeftSwipe() {
        Log.d(TAG, "Swiped left.");
        checkSwipeDirection(directionBird.LEFT);
    }

    private void handleRightSwipe() {
        Log.d(TAG, "Swiped right.");
        checkSwipeDirection(directionBird.RIGHT);
    }

}
