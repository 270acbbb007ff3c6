package evritor.brainzard_braintraining.MemoryGames;

import evritor.brainzard_braintraining.Common.FirebaseUtils;
import evritor.brainzard_braintraining.Common.Utils;
import evritor.brainzard_braintraining.Model.Score;
import evritor.brainzard_braintraining.Model.User;
import evritor.brainzard_braintraining.R;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
 * Memory game: numbered balls are shown, then covered, and the player taps them in ascending
 * order. Level state is static, so it outlives the activity until init resets it.
 */
public class BallsWithNumbers extends AppCompatActivity {
    private static String TAG = "MemoryGamesList";

    /* Balls info */
    private ArrayList<Ball> balls = new ArrayList<Ball>();
    /**
     * Balls still to be tapped in the current round; set in start_game.
     */
    private static int balls_left = 0;

    /* Game specific static variables */
    public static String gameName = "Balls with numbers";
    public static int gameCategory = 1;
    public static int gameID = 1;

    /* Static variables for this game */
    private static int current_level = 1;
    /**
     * Cap on balls per level; increase_level stops adding balls at this value.
     */
    private static int max_number_balls = 15;
    private static int current_balls = 4;
    /**
     * Milliseconds the numbers stay visible before the covers appear.
     */
    private static int ballsTimeShown = 4000;

    /* Time shown difficulty change */
    private static int max_time_shown = 4000;
    private static int min_time_shown = 2000;
    private static int level_time_difference = 250;

    /* Level difficulty relations */
    private static int levels_above = 0;

    /* Starting relation between size of the relative layout and balls size */
    private static int starting_size_ratio = 5;
    private static int padding = 5;
    private static int textSize = 128;

    /* Level info timeout */
    private static int lvlInfoTimeShown = 1000;
    private static int lostTimeShown = 2000;
    private static int wonTimeShown = 2000;

    /* The game is not lost yet */
    private static boolean lost = false;

    /* Last clicked ball */
    private static Ball lastClickedBall = null;

    /* Butterknife variables */
    @Bind(R.id.backArrowImage)
    ImageView backArrowImage;
    @Bind(R.id.ballsRelativeLayout)
    RelativeLayout ballsRelativeLayout;
    @Bind(R.id.infoLevelText)
    TextView infoLevelText;
    @Bind(R.id.levelStats)
    TextView levelStats;
    @Bind(R.id.topScoreImage)
    ImageView topScoreImage;
    @Bind(R.id.topScoreText)
    TextView topScoreText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Setting app in full screen mode */
        Utils.fullScreenCall(getWindow());

        /* Getting stuff ready */
        setContentView(R.layout.activity_balls_with_numbers);
        ButterKnife.bind(this);

        /* This listener is called when the back arrow is pressed */
        View.OnClickListener backArrowListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "backArrowListener clicked");
                // go to MemoryGamesList
                Intent intent = new Intent(getApplicationContext(), MemoryGamesList.class);
                startActivity(intent);
                finish();
            }
        };

        /* Setting up the listener for the back arrow */
        backArrowImage.setOnClickListener(backArrowListener);

        /* Changing the description of the game */
        infoLevelText.setText("Remember the balls and then click on them in ascending order");
        infoLevelText.setTextSize(15);
        levelStats.setTextSize(11);
        levelStats.setText("");

        /* Defining the callback to be executed when the top score is recieved */
        Runnable callbackShowHelp = new Runnable() {
            @Override
            public void run() {
                /* Topscore is ready */
                if (FirebaseUtils.topScoreCurrentUser != null) {
                    init();
                    prepare_next_level();
                } else {
                    final AlertDialog helpDialog = show_help_menu();

                    helpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            init();
                            prepare_next_level();
                        }
                    });
                }
            }
        };

        /* Getting the top score of the current user from the database */
        FirebaseUtils.get().getTopScoreCurrentUser(gameCategory, gameID, callbackShowHelp);

        /* Attach listeners to the topscore image and text */
        View.OnClickListener topScoreListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTopScore();
            }
        };

        /* Setting up the listener for the topscore */
        topScoreImage.setOnClickListener(topScoreListener);
        topScoreText.setOnClickListener(topScoreListener);

        /* Hide the UI */
        hideUI();
    }

    /* Methods for showing / hiding different controls */
    private void hideUI() {
        backArrowImage.setVisibility(View.INVISIBLE);
        infoLevelText.setVisibility(View.INVISIBLE);
        levelStats.setVisibility(View.INVISIBLE);
        topScoreImage.setVisibility(View.INVISIBLE);
        topScoreText.setVisibility(View.INVISIBLE);
    }

    private void showUI() {
        backArrowImage.setVisibility(View.VISIBLE);
        infoLevelText.setVisibility(View.VISIBLE);
        levelStats.setVisibility(View.VISIBLE);
        topScoreImage.setVisibility(View.VISIBLE);
        topScoreText.setVisibility(View.VISIBLE);
    }

    /* This method is called to show the help menu */
    private AlertDialog show_help_menu() {
        /* Creating the title and help message */
        String title = "How to play?";
        String helpMsg = "This game is very easy to play.\n\n" +
                "The rules are the following:\n\n" +
                " - You will be shown a given number of balls with numbers inside them\n" +
                " - You will have to remember the position of each ball\n" +
                " - After some time, the balls will turn black and you will have to touch the balls in ascending order\n" +
                " - The difficulty increases with the level\n" +
                " - You have only one life, if you lose, the game will reset\n";

        /* Creating the dialog box and showing it */
        return Utils.showDialog(helpMsg, title, "I understand", this);
    }

    /* This method is called to initialize the game */
    private void init() {
        current_level = 1;
        current_balls = 4;
        ballsTimeShown = max_time_shown;
        padding = 5;
        textSize = 128;
        // After init the level dialog stays 1500 ms, not the field's initial 1000.
        lvlInfoTimeShown = 1500;
        lost = false;
    }

    /* This method is called to view the balls for the current level */
    private void prepare_next_level() {
        /* Creating the dialog box and showing it */
        final AlertDialog crtLvl = Utils.showDialog("Level " + current_level, this);

        /* hide the UI */
        hideUI();

        /* first we show the current level to the user, after which we must draw balls */
        crtLvl.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                /* show UI again */
                showUI();
                /* Just after the dialog is dismissed */
                drawBalls();
            }
        });

        /* Dismiss automatically the dialog box */
        Utils.dismissDialogAfterTime(crtLvl, lvlInfoTimeShown);
    }

    /* this method draw the balls and hide them after ballsTimeShown, then waits until the user clicks them */
    private void drawBalls() {
        /* Draw the balls with the given numbers in a method which prevents intersection with other balls */
        for (int x = 1; x <= current_balls; ++x) {
            Ball ball = drawBallWithoutIntersection(x, ballsRelativeLayout, balls);
            balls.add(ball);
        }

        Log.d(TAG, "Hiding balls after " + ballsTimeShown + " ms");
        hideBalls(ballsTimeShown);
    }

    /* The first click must hit ball 1, every next click the ball following the last one */
    private boolean clickedOnRightBall(Ball currentClickedBall) {
        return (lastClickedBall == null || currentClickedBall.number == lastClickedBall.number + 1) &&
                (lastClickedBall != null || currentClickedBall.number == 1);
    }

    /* Called after the balls are hidden */
    private void start_game() {
        /* Last clicked ball is null */
        lastClickedBall = null;

        /* Defining the balls left */
        balls_left = current_balls;

        /* This listener is called when one of the balls is clicked */
        View.OnClickListener ballListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "ballListener clicked");
                Ball currentClickedBall = null;

                /* Getting the current clicked ball object */
                for (final Ball b : balls) {
                    if (b.clicked(v)) {
                        Log.d(TAG, "ballListener found the ball");
                        currentClickedBall = b;
                        break;
                    }
                }

                /* A late tap on the view of a ball already recycled changes nothing */
                if (currentClickedBall == null) {
                    return;
                }

                /* Checking if the click was correct */
                if (clickedOnRightBall(currentClickedBall)) {
                    Log.d(TAG, "ballListener revealing the ball");
                    Log.d(TAG, "ballListener updating current clicked ball");

                    /* Update the last clicked ball */
                    lastClickedBall = currentClickedBall;

                    /* Shows the clicked ball */
                    currentClickedBall.showBall();

                    /* One ball less */
                    balls_left -= 1;

                    /* All balls are shown */
                    if (balls_left == 0) {
                        /* Recycling balls from screen */
                        recycle();

                        /* Passing to the next level */
                        increase_level();
                        prepare_next_level();
                    }
                } else {
                    /* Game lost, recycling balls from screen */
                    recycle();

                    /* Show the reached level and save the score */
                    print_stats();
                }
            }
        };

        /* Attach the onClickListener to all the balls */
        for (Ball b : balls) {
            b.attachListener(ballListener);
        }
    }

    /* This method hides the balls after a given number of milliseconds */
    private void hideBalls(int millis) {
        // Created on the UI thread, so the delayed runnable also runs there and may touch the
        // views.
        Handler h = new Handler();

        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (Ball ball : balls) {
                    ball.hideBall();
                }
                start_game();
            }
        }, millis);
    }

    private void increase_level() {
        // A ball is added only when leaving an even level. Levels 1 and 2 have 4 balls, level 3
        // has 5, and so on up to 15.
        if (current_balls < max_number_balls && current_level % 2 == 0) {
            ++current_balls;
        }

        ++current_level;

        // Drops 250 ms per level while above 2000: 4000, 3750, ..., 2000 after eight levels, then
        // it stays there.
        if (ballsTimeShown > min_time_shown) {
            ballsTimeShown -= level_time_difference;
        }
    }

    private void decrease_level() {
        if (current_level > 1) {
            --current_balls;
            --current_level;
            if (ballsTimeShown > min_time_shown - 1) {
                ballsTimeShown += 300;
            }
        }
    }

    /**
     * Shows the level reached. The score is saved only once this dialog is dismissed, and the game
     * restarts from the save callback.
     */
    private void print_stats() {
        /* Title of the dialog box */
        String title = "Congratulations!";

        /* Creating the dialog box and showing it */
        final AlertDialog resultDialog = Utils.showResultDialog("Max level reached: " + current_level, title, "OK", this);

        /* Creating the score object */
        User user = FirebaseUtils.get().getUser();
        // The score is the level during which the wrong ball was tapped.
        final Score score = new Score(user.username, user.email, FirebaseUtils.get().getUserID(), current_level, gameID, gameName, gameCategory);
        final Runnable continueGame = new Runnable() {
            @Override
            public void run() {
                reset_game();
            }
        };

        /* Adding the score to the database */
        resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                FirebaseUtils.get().addTopScoreGame(score, continueGame);
            }
        });
    }

    private void showTopScore() {
        final Runnable callbackShowTopScores = new Runnable() {
            @Override
            public void run() {
                final AlertDialog dlg = Utils.showLeaderBoard(FirebaseUtils.topScores, BallsWithNumbers.this);
                dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                });
            }
        };
        // Fetches the top 10 scores for this game; the leaderboard opens from the callback.
        FirebaseUtils.get().getTopScoreGame(gameCategory, gameID, 10, callbackShowTopScores);
    }

    private void reset_game() {
        /* Reset the game */
        init();
        prepare_next_level();
    }

    private void recycle() {
        /* We recycle the balls */
        while (balls.size() > 0) {
            final Ball b = balls.remove(0);
            b.destroy();
        }
    }

    private Ball drawBallWithoutIntersection(int number, RelativeLayout relLayout, ArrayList<Ball> balls_to_check) {
        /* Ball size based upon the relative layout size */
        int width = relLayout.getWidth() / starting_size_ratio;
        int height = relLayout.getHeight() / starting_size_ratio;

        /* Initialize the new ball to default min positions */
        final Ball new_ball = new Ball(0, 0, width, height, number, relLayout, this);

        Log.d(TAG, "Creating random positions for new ball with limits: width " + relLayout.getWidth() + " and height " + relLayout.getHeight());
        Random r = new Random();
        boolean ok = false;
        // Keeps picking random positions until one overlaps none of balls_to_check. Positions
        // are cells of a grid of ball-sized cells, so the 15 balls at most always leave one free.
        while (ok == false) {
            ok = true;
            /* Setting the new ball position based on relative layout size */
            int X = r.nextInt(starting_size_ratio) * width;
            int Y = r.nextInt(starting_size_ratio) * height;

            Log.d(TAG, "Choosing X: " + X + " and Y: " + Y);

            /* Adding new generated positions to the new ball */
            new_ball.setX(X);
            new_ball.setY(Y);

            /* Checking if the position was ok. */
            for (final Ball ball : balls_to_check) {
                /* Checking the intersection with previous balls */
                Log.d(TAG, "Balls intersect: " + new_ball.overlaps(ball));
                if (new_ball.overlaps(ball) == true) {
                    /* Intersection happended. Generate other new random positions for X, Y */
                    ok = false;
                    break;
                }
            }
        }

        /* Show the ball on the screen */
        new_ball.showBall();

        return new_ball;
    }
}
