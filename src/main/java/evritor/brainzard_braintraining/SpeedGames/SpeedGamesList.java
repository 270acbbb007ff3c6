/*
 * Shows a menu of speed games. Its back controls return to GamesActivity and its single game
 * button opens RiverRanger, and in both cases the activity finishes itself so the list is not left
 * underneath. Views are bound in onCreate after the layout is set, and then the listeners are
 * attached.
 */
package evritor.brainzard_braintraining.SpeedGames;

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

public class SpeedGamesList extends AppCompatActivity {

    private static String TAG = "SpeedGamesList";

    @Bind(R.id.backArrowImage)
    ImageView backArrowImage;

    @Bind(R.id.backArrowText)
    TextView backArrowText;

    // Used to select the speed game number 1
    @Bind(R.id.speedGame1)
    Button speedGame1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.fullScreenCall(getWindow());
        setContentView(R.layout.activity_speed_games_list);

        // Must follow setContentView, since the bound ids live in that layout. The listeners below
        // rely on these fields being filled.
        ButterKnife.bind(this);

        View.OnClickListener backArrowListener = new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Log.d(TAG, "backArrowListener clicked");

                Intent intent = new Intent(getApplicationContext(), GamesActivity.class);
                startActivity(intent);
                finish();
            }
        };

        backArrowImage.setOnClickListener(backArrowListener);
        // The arrow image and its label share one listener, so tapping either one behaves the
        // same.
        backArrowText.setOnClickListener(backArrowListener);

        View.OnClickListener speedGame1Listener = new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Log.d(TAG, "backArrowListener clicked");

                Intent intent = new Intent(getApplicationContext(), RiverRanger.class);
                startActivity(intent);
                // RiverRanger's own back arrow starts a fresh SpeedGamesList, so this instance can
                // finish instead of staying on the back stack.
                finish();
            }
        };

        speedGame1.setOnClickListener(speedGame1Listener);
    }
}
