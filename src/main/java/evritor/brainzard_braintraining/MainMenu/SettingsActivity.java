/*
 * Shows a full-screen settings screen whose back arrow returns to the main menu and whose spinner
 * offers theme choices. onCreate enters full-screen mode, inflates the layout and binds the
 * annotated view fields, then wires the back arrow and fills the spinner. The fields can only be
 * used after the bind call.
 */
package evritor.brainzard_braintraining.MainMenu;

import evritor.brainzard_braintraining.Common.Utils;
import evritor.brainzard_braintraining.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends AppCompatActivity {
    /* Logging purpose variables */
    private static String TAG = "SettingsActivity";

    /* Butterknife variables */
    @Bind(R.id.backArrowImage)
    ImageView backArrowImage;
    @Bind(R.id.settingsTextView)
    TextView settingsTextView;
    @Bind(R.id.themeTextView)
    TextView themeTextView;
    @Bind(R.id.themeSpineer)
    Spinner themeSpineer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Setting app in full screen mode */
        Utils.fullScreenCall(getWindow());

        /* Getting stuff ready */
        setContentView(R.layout.activity_settings);
        // Must follow setContentView, since the bound views are looked up in the inflated layout.
        ButterKnife.bind(this);

        /* This listener is called when the back arrow is pressed */
        View.OnClickListener backArrowListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "backArrowListener clicked");
                // go to MainMenuActivity
                Intent intent = new Intent(getApplicationContext(), MainMenuActivity.class);
                startActivity(intent);
                // Finishing after starting the main menu removes this screen rather than leaving
                // it underneath.
                finish();
            }
        };

        /* Setting up the listener for the back arrow */
        backArrowImage.setOnClickListener(backArrowListener);

        /* Init theme selector */
        init_theme_selector();
    }

    private void init_theme_selector() {
        List<String> themes = new ArrayList<>();

        themes.add("Light Theme");

        // The spinner lists exactly the entries in themes, here one, each drawn with the
        // platform's simple item layout.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, themes);

        // The open dropdown uses a separate platform layout from the closed spinner.
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        themeSpineer.setAdapter(dataAdapter);
    }
}
