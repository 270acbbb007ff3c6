/*
 * Screen listing the memory games. It goes full screen, inflates its layout, injects three views,
 * and wires one shared back listener plus a launcher for the first game. Each listener starts the
 * next screen and then finishes this one, so this list is left behind rather than kept under the
 * new screen.
 */
package evritor.brainzard_braintraining.MemoryGames;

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

public class MemoryGamesList extends AppCompatActivity {

    private static String TAG = "MemoryGamesList";
    @Bind(R.id.backArrowImage) ImageView backArrowImage;
    @Bind(R.id.backArrowText) TextView backArrowText;
    @Bind(R.id.memoryGame1) Button memoryGame1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window is switched to full screen before the content view is set.
        Utils.fullScreenCall(getWindow());

        setContentView(R.layout.activity_memory_games_list);
        // Must come after setContentView, because the injected fields stay null until the layout
        // exists and this call fills them.
        ButterKnife.bind(this);

        // One listener object serves both the arrow image and its caption, so a tap on either
        // returns to GamesActivity.
        View.OnClickListener backArrowListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "backArrowListener clicked");
                Intent intent = new Intent(getApplicationContext(), GamesActivity.class);
                startActivity(intent);
                // Finishing here means Back from GamesActivity does not come back to this list.
                finish();
            }
        };

        backArrowImage.setOnClickListener(backArrowListener);
        backArrowText.setOnClickListener(backArrowListener);

        View.OnClickListener memoryGame1Listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "backArrowListener clicked");
                // This button opens the BallsWithNumbers game and then closes the list, just as
                // the back path does.
                Intent intent = new Intent(getApplicationContext(), BallsWithNumbers.class);
                startActivity(intent);
                finish();
            }
        };

        memoryGame1.setOnClickListener(memoryGame1Listener);
    }
}
