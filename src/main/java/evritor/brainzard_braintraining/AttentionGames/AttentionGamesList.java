/*
 * Shows the attention games menu full screen and routes taps on it. The back arrow image and its
 * text both return to the games screen, and the first game button opens the migration game. Each
 * route starts the next activity and then finishes this one, so the menu does not stay on the back
 * stack.
 */
package evritor.brainzard_braintraining.AttentionGames;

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

public class AttentionGamesList extends AppCompatActivity {
    private static String TAG = "AttentionGamesList";

    @Bind(R.id.backArrowImage)ImageView backArrowImage;
    @Bind(R.id.backArrowText) TextView backArrowText;
    @Bind(R.id.attentionGame1) Button attentionGame1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Request a full screen access during the game
        Utils.fullScreenCall(getWindow());
        // The layout has to be set before binding, or the bound views would not exist yet.
        setContentView(R.layout.activity_attention_games_list);

        // Bind all elements to code
        ButterKnife.bind(this);

        // Init listeners for all buttons
        View.OnClickListener backArrowListener = new View.OnClickListener() {
            public void onClick(View v) {
                Log.d(TAG, "backArrowListener clicked");
                // The intent names an explicit activity class, so the application context is
                // enough to build it.
                Intent intent = new Intent(getApplicationContext(), GamesActivity.class);
                startActivity(intent);
                AttentionGamesList.this.finish();
            }
        };

        // One listener serves both back views, so tapping the arrow or its label behaves the same.
        backArrowImage.setOnClickListener(backArrowListener);
        backArrowText.setOnClickListener(backArrowListener);

        View.OnClickListener attentionGame1Listener = new View.OnClickListener() {
            public void onClick(View v) {
                Log.d(TAG, "backArrowListener clicked");
                Intent intent = new Intent(getApplicationContext(), LostInMigration.class);
                startActivity(intent);
                AttentionGamesList.this.finish();
            }
        };

        attentionGame1.setOnClickListener(attentionGame1Listener);
    }
}
