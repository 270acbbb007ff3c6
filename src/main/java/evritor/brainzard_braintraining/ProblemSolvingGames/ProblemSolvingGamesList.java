/*
 * Screen listing the problem-solving games. onCreate goes full screen, inflates the layout,
 * injects the views, and attaches two click listeners. One listener returns to GamesActivity and
 * the other launches Raindrops, and both finish this activity after starting the next screen.
 */
package evritor.brainzard_braintraining.ProblemSolvingGames;

import evritor.brainzard_braintraining.Common.Utils;
import evritor.brainzard_braintraining.GamesActivity;
import evritor.brainzard_braintraining.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class ProblemSolvingGamesList extends AppCompatActivity {

    private static String TAG = "ProblemSolvingGamesList";
    @Bind(R.id.backArrowImage) ImageView backArrowImage;
    @Bind(R.id.backArrowText) TextView backArrowText;
    @Bind(R.id.problemSolvingGame1) Button problemSolvingGame1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full screen is applied to the window before any content is set.
        Utils.fullScreenCall(getWindow());

        setContentView(R.layout.activity_problem_solving_games_list);
        // The injected fields are null until this runs, so the setOnClickListener calls below must
        // follow it.
        ButterKnife.bind(this);

        // A single listener is shared by the back image and the back text, so either one navigates
        // back.
        View.OnClickListener backArrowListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "backArrowListener clicked");
                Intent intent = new Intent(getApplicationContext(), GamesActivity.class);
                startActivity(intent);
                // finish removes this list, so it is not returned to with Back.
                finish();
            }
        };

        backArrowImage.setOnClickListener(backArrowListener);
        backArrowText.setOnClickListener(backArrowListener);

        View.OnClickListener problemSolvingGame1Listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "backArrowListener clicked");
                // Starts the Raindrops game screen.
                Intent intent = new Intent(getApplicationContext(), Raindrops.class);
                startActivity(intent);
                finish();
            }
        };

        problemSolvingGame1.setOnClickListener(problemSolvingGame1Listener);
    }
}
