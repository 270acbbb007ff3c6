/*
 * Shows seven rating questions, each with a spinner, and writes the chosen answers to the Firebase
 * "Feedbacks" table. In onCreate the activity binds its views through ButterKnife, gathers the
 * seven labels and spinners into parallel arrays, and fills the spinners and question texts.
 * Submitting builds one Feedback per question id through get_answer, stores each under its
 * question id and the current user id, and returns to MainMenuActivity. The back arrow goes back
 * to MainMenuActivity without saving anything. The questions and spinners arrays must be set up
 * before the submit listener runs, because get_answer reads from them by index.
 */
package evritor.brainzard_braintraining.MainMenu;

import evritor.brainzard_braintraining.Common.FirebaseUtils;
import evritor.brainzard_braintraining.Common.Utils;
import evritor.brainzard_braintraining.Model.Feedback;
import evritor.brainzard_braintraining.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends AppCompatActivity {

    @Bind(R.id.backArrowImage)
    ImageView backArrowImage;

    @Bind(R.id.feedbackText)
    TextView feedbackText;

    @Bind(R.id.submitFeedbackButton)
    Button submitFeedbackButton;

    @Bind(R.id.question1)
    TextView question1;
    @Bind(R.id.spinnerQuestion1)
    Spinner spinnerQuestion1;

    @Bind(R.id.question2)
    TextView question2;
    @Bind(R.id.spinnerQuestion2)
    Spinner spinnerQuestion2;

    @Bind(R.id.question3)
    TextView question3;
    @Bind(R.id.spinnerQuestion3)
    Spinner spinnerQuestion3;

    @Bind(R.id.question4)
    TextView question4;
    @Bind(R.id.spinnerQuestion4)
    Spinner spinnerQuestion4;

    @Bind(R.id.question5)
    TextView question5;
    @Bind(R.id.spinnerQuestion5)
    Spinner spinnerQuestion5;

    @Bind(R.id.question6)
    TextView question6;
    @Bind(R.id.spinnerQuestion6)
    Spinner spinnerQuestion6;

    @Bind(R.id.question7)
    TextView question7;
    @Bind(R.id.spinnerQuestion7)
    Spinner spinnerQuestion7;

    private TextView questions[];
    /**
     * When this initializer runs the bound fields are still null, so the array holds only nulls.
     * onCreate replaces it after ButterKnife.bind, and get_answer reads only that later array.
     */
    private Spinner spinners[] = {spinnerQuestion1,spinnerQuestion2,spinnerQuestion3,spinnerQuestion4,spinnerQuestion5,spinnerQuestion6,spinnerQuestion7};

    private static String TAG = "FeedbackActivity";
    private static String feedback_table = "Feedbacks";

    /**
     * These are 1-based question numbers; get_answer subtracts one to index the parallel questions
     * and spinners arrays, so the list may not go past 7.
     */
    private int questions_ids[] = {1,2,3,4,5,6,7};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.fullScreenCall(getWindow());
        setContentView(R.layout.activity_feedback);

        // Binding has to come after setContentView and before any field use, since every view
        // field stays null until it runs.
        ButterKnife.bind(this);

        // Position i in both arrays belongs to question i+1, so the label and spinner of one
        // question always share an index.
        questions = new TextView[]{question1,question2,question3,question4,question5,question6,question7};
        spinners = new Spinner[]{spinnerQuestion1,spinnerQuestion2,spinnerQuestion3,spinnerQuestion4,spinnerQuestion5,spinnerQuestion6,spinnerQuestion7};

        View.OnClickListener backArrowListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "backArrowListener clicked");
                // Starts a new MainMenuActivity and finishes this one, so going back does not
                // return to the form.
                Intent intent = new Intent(getApplicationContext(),MainMenuActivity.class);
                startActivity(intent);
                finish();
            }
        };
        backArrowImage.setOnClickListener(backArrowListener);

        init_spinners();
        init_questions();

        View.OnClickListener feedbackButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "feedbackButtonListener clicked");
                // setValue does not wait for the server, so this dialog is hidden right after the
                // seven writes are queued, not when they finish.
                Utils.showProgressDialog("Sending feedback...", FeedbackActivity.this);
                DatabaseReference feedbackReference = FirebaseUtils.getDatabase(feedback_table);
                Feedback f;
                for (int x : questions_ids) {
                    f = get_answer(x);
                    // Each answer is stored at Feedbacks/<question id>/<user id>. A second
                    // submission by the same user overwrites that user's earlier answer to each
                    // question instead of adding a new record.
                    feedbackReference.child(""+f.question_id).child(f.userID).setValue(f);

                }
                Utils.hideProgressDialog();
                Utils.showToast("Thanks for the feedback!", getApplicationContext());
                Intent intent = new Intent(getApplicationContext(),MainMenuActivity.class);
                startActivity(intent);
                finish();
            }
        };
        submitFeedbackButton.setOnClickListener(feedbackButtonListener);
    }

    /**
     * Takes a 1-based question number and returns a Feedback holding the label text, the chosen
     * answer text, the current user id and that number. For example, qn 7 reads index 6, the
     * recommendation spinner.
     */
    private Feedback get_answer(int qn) {
        Log.d(TAG, "get_answer called with " + qn);
        int question_number = qn-1;
        String question = questions[question_number].getText().toString();
        // An ArrayAdapter reports each item's position as its id, so this id is the selected
        // position and can be passed straight to getItemAtPosition. With the default selection of
        // 4 on a rating spinner, the answer read back is "5".
        int id = (int) spinners[question_number].getSelectedItemId();
        String answer = spinners[question_number].getItemAtPosition(id).toString();
        Feedback fb = new Feedback(question, answer, FirebaseUtils.get().getUserID(),qn);
        Log.d(TAG, "get_answer: " + fb);
        return fb;
    }

    private void init_questions() {
        question1.setText("Rate the memory games");
        question2.setText("Rate the attention games");
        question3.setText("Rate the problem solving games");
        question4.setText("Rate the speed games");
        question5.setText("Rate the flexibility games");
        question6.setText("Rate the overall application");
        question7.setText("How likely is that you will recommend this to a friend?");
    }

    /**
     * Spinners one to six share a single adapter holding "1" to "10", and spinner seven gets its
     * own six-choice adapter. setSelection takes a 0-based position, so position 4 preselects "5".
     */
    private void init_spinners() {
        List<String> spinnerArray =  new ArrayList<>();
        spinnerArray.add("1");
        spinnerArray.add("2");
        spinnerArray.add("3");
        spinnerArray.add("4");
        spinnerArray.add("5");
        spinnerArray.add("6");
        spinnerArray.add("7");
        spinnerArray.add("8");
        spinnerArray.add("9");
        spinnerArray.add("10");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                getApplicationContext(), android.R.layout.simple_spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerQuestion1.setAdapter(adapter);
        spinnerQuestion1.setSelection(4);

        spinnerQuestion2.setAdapter(adapter);
        spinnerQuestion2.setSelection(4);

        spinnerQuestion3.setAdapter(adapter);
        spinnerQuestion3.setSelection(4);

        spinnerQuestion4.setAdapter(adapter);
        spinnerQuestion4.setSelection(4);

        spinnerQuestion5.setAdapter(adapter);
        spinnerQuestion5.setSelection(4);

        spinnerQuestion6.setAdapter(adapter);
        spinnerQuestion6.setSelection(4);

        List<String> spinnerArray2 =  new ArrayList<>();
        spinnerArray2.add("Definitely Not");
        spinnerArray2.add("Probably Not");
        spinnerArray2.add("Possibly");
        spinnerArray2.add("Probably");
        spinnerArray2.add("Very Probably");
        spinnerArray2.add("Definitely");

        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(
                getApplicationContext(), android.R.layout.simple_spinner_item, spinnerArray2);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerQuestion7.setAdapter(adapter2);
        // Position 2 preselects "Possibly", the third of the six choices.
        spinnerQuestion7.setSelection(2);
    }
}
