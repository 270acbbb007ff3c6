/*
 * Shows the games screen, where the player picks one of five categories of games or goes back to
 * the main menu. onCreate switches the window to full screen, inflates the layout and lets
 * ButterKnife fill the annotated view fields. It then gives each category's image and text one
 * shared click listener that starts that category's list activity and finishes this one. The back
 * arrow and the system back button both start MainMenuActivity and finish, so leaving by either
 * goes through an explicitly started activity rather than a plain return along the back stack.
 */
package evritor.brainzard_braintraining;

import evritor.brainzard_braintraining.AttentionGames.AttentionGamesList;
import evritor.brainzard_braintraining.Common.Utils;
import evritor.brainzard_braintraining.FlexibilityGames.FlexibilityGamesList;
import evritor.brainzard_braintraining.MainMenu.MainMenuActivity;
import evritor.brainzard_braintraining.MemoryGames.MemoryGamesList;
import evritor.brainzard_braintraining.ProblemSolvingGames.ProblemSolvingGamesList;
import evritor.brainzard_braintraining.SpeedGames.SpeedGamesList;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class GamesActivity extends AppCompatActivity {
    /**
     * Log tag used by the click listeners.
     */
    private static String TAG = "GamesActivity";

    @Bind(R.id.memoryImage)
    ImageView memoryImage;
    @Bind(R.id.memoryText)
    TextView memoryText;

    @Bind(R.id.speedImage)
    ImageView speedImage;
    @Bind(R.id.speedText)
    TextView speedText;

    @Bind(R.id.problemSolvingImage)
    ImageView problemSolvingImage;
    @Bind(R.id.problemSolvingText)
    TextView problemSolvingText;

    @Bind(R.id.flexibilityImage)
    ImageView flexibilityImage;
    @Bind(R.id.flexibilityText)
    TextView flexibilityText;

    @Bind(R.id.attentionImage)
    ImageView attentionImage;
    @Bind(R.id.attentionText)
    TextView attentionText;

    /**
     * The back arrow image, unlike the five category images, gets no drawable loaded in onCreate.
     */
    @Bind(R.id.backArrowImage)
    ImageView backArrowImage;
    @Bind(R.id.backArrowText)
    TextView backArrowText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.fullScreenCall(getWindow());
        setContentView(R.layout.activity_games);
        // Must follow setContentView, since the views are looked up in the inflated layout, and
        // must precede the setOnClickListener calls below, which would otherwise hit null fields.
        ButterKnife.bind(this);

        // not attached to any view
        View.OnClickListener allGamesListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showToast("Not implemented yet.", getApplicationContext());
            }
        };

        // Image and text share one listener, so tapping either opens the same list. finish() takes
        // this activity off the back stack, so going back from the list does not return to this
        // finished instance.
        View.OnClickListener memoryGamesListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "memoryGamesListener clicked");
                Intent mainMenuIntent = new Intent(getApplicationContext(), MemoryGamesList.class);
                startActivity(mainMenuIntent);
                finish();
            }
        };
        memoryImage.setOnClickListener(memoryGamesListener);
        memoryText.setOnClickListener(memoryGamesListener);

        View.OnClickListener speedGamesListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "speedGamesListener clicked");
                Intent mainMenuIntent = new Intent(getApplicationContext(), SpeedGamesList.class);
                startActivity(mainMenuIntent);
                finish();
            }
        };
        speedImage.setOnClickListener(speedGamesListener);
        speedText.setOnClickListener(speedGamesListener);

        View.OnClickListener problemSolvingGamesListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "problemSolvingGamesListener clicked");
                Intent mainMenuIntent = new Intent(getApplicationContext(), ProblemSolvingGamesList.class);
                startActivity(mainMenuIntent);
                finish();
            }
        };
        problemSolvingImage.setOnClickListener(problemSolvingGamesListener);
        problemSolvingText.setOnClickListener(problemSolvingGamesListener);

        View.OnClickListener flexibilityGamesListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "backArrowListener clicked");
                Intent mainMenuIntent = new Intent(getApplicationContext(), FlexibilityGamesList.class);
                startActivity(mainMenuIntent);
                finish();
            }
        };
        flexibilityImage.setOnClickListener(flexibilityGamesListener);
        flexibilityText.setOnClickListener(flexibilityGamesListener);

        View.OnClickListener attentionGamesListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "attentionGamesListener clicked");
                Intent mainMenuIntent = new Intent(getApplicationContext(), AttentionGamesList.class);
                startActivity(mainMenuIntent);
                finish();
            }
        };
        attentionImage.setOnClickListener(attentionGamesListener);
        attentionText.setOnClickListener(attentionGamesListener);

        // Returns to the main menu by starting MainMenuActivity afresh, the same steps
        // onBackPressed takes.
        View.OnClickListener backArrowListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "backArrowListener clicked");
                Intent mainMenuIntent = new Intent(getApplicationContext(), MainMenuActivity.class);
                startActivity(mainMenuIntent);
                finish();
            }
        };
        backArrowImage.setOnClickListener(backArrowListener);
        backArrowText.setOnClickListener(backArrowListener);

        // Drawables are loaded through Utils into the five category images only after the
        // listeners are set; neither group reads the other, so that order does not matter.
        Utils.loadResourceToImageView(R.drawable.flexibility, flexibilityImage, this);
        Utils.loadResourceToImageView(R.drawable.attention, attentionImage, this);
        Utils.loadResourceToImageView(R.drawable.memory, memoryImage, this);
        Utils.loadResourceToImageView(R.drawable.problem_solving, problemSolvingImage, this);
        Utils.loadResourceToImageView(R.drawable.speed, speedImage, this);
    }

    /**
     * Replaces the default of just finishing: MainMenuActivity is started first, so back leads to
     * the main menu whatever lies below this activity in the task.
     */
    @Override
    public void onBackPressed() {
        Intent mainMenuIntent = new Intent(getApplicationContext(), MainMenuActivity.class);
        startActivity(mainMenuIntent);
        finish();
    }
}
