/*
 * Menu screen for the flexibility games. After the layout is bound, the back arrow image and text
 * share one listener that opens GamesActivity, and the single game button opens ColorMatch. Each
 * listener finishes this activity after starting the next one, so it does not stay behind them.
 */
package evritor.brainzard_braintraining.FlexibilityGames;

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

public class FlexibilityGamesList extends AppCompatActivity {

    private static String TAG = "FlexibilityGamesList";

    @Bind(R.id.backArrowImage) ImageView backArrowImage;
    @Bind(R.id.backArrowText) TextView backArrowText;
    @Bind(R.id.flexibilityGame1) Button flexibilityGame1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.fullScreenCall(getWindow());
        setContentView(R.layout.activity_flexibility_games_list);
        // Binding has to follow setContentView so the views exist for the @Bind fields used below.
        ButterKnife.bind(this);

        View.OnClickListener backArrowListener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                Log.d(TAG, "backArrowListener clicked");
                Intent intent = new Intent(getApplicationContext(), GamesActivity.class);
                startActivity(intent);
                finish();
            }

        };
        // The image and the text share one listener, so a tap on either navigates back.
        backArrowImage.setOnClickListener(backArrowListener);
        backArrowText.setOnClickListener(backArrowListener);

        View.OnClickListener flexibilityGame1Listener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                Log.d(TAG, "backArrowListener clicked");
                Intent intent = new Intent(getApplicationContext(), ColorMatch.class);
                startActivity(intent);
                finish();
            }

        };
        // Starting ColorMatch and finishing here means ColorMatch's own back arrow has to start
        // this list again rather than return to it.
        flexibilityGame1.setOnClickListener(flexibilityGame1Listener);
    }
}
