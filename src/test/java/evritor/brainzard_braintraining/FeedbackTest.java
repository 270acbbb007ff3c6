/*
 * Tests the feedback screen. From the signed-in menu it opens the screen by its image and then by
 * its text. Each round checks the seven questions' texts and spinner defaults, picks answers,
 * submits, and reads the Feedbacks node back to compare with the choices. view finds views by
 * resource name so that question ids can be built in a loop. read turns a single-value listener
 * into a return value by idling the main looper.
 */
package evritor.brainzard_braintraining;

import static evritor.brainzard_braintraining.MainMenuTest.assertStarts;
import static evritor.brainzard_braintraining.MainMenuTest.click;
import static org.junit.Assert.assertEquals;

import evritor.brainzard_braintraining.Common.FirebaseUtils;
import evritor.brainzard_braintraining.MainMenu.FeedbackActivity;
import evritor.brainzard_braintraining.MainMenu.MainMenuActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private static final String[] TEXTS = {"Rate the memory games", "Rate the attention games",
            "Rate the problem solving games", "Rate the speed games", "Rate the flexibility games",
            "Rate the overall application", "How likely is that you will recommend this to a friend?"};

    @Test
    public void submitStoresEveryAnswerOncePerUser() {
        Activity menu = App.signIn();
        String uid = FirebaseUtils.get().getUserID();
        menu.findViewById(R.id.feedbackImage).performClick();
        Activity feedback = App.next(menu);
        assertEquals(FeedbackActivity.class, feedback.getClass());
        // The back arrow has to lead to the main menu before any answers are given.
        assertStarts(MainMenuActivity.class, click(feedback, R.id.backArrowImage));

        // Two rounds by the same user. After each one, exactly seven questions each hold one
        // entry, so the second submit replaces the first rather than adding to it.
        for (int round = 0; round < 2; round++) {
            Activity current = App.start(new Intent(menu, MainMenuActivity.class));
            current.findViewById(R.id.feedbackText).performClick();
            feedback = App.next(current);
            String[] chosen = new String[7];
            for (int q = 0; q < 7; q++) {
                assertEquals(TEXTS[q], ((TextView) view(feedback, "question" + (q + 1))).getText().toString());
                Spinner spinner = view(feedback, "spinnerQuestion" + (q + 1));
                assertEquals(q < 6 ? "5" : "Possibly", spinner.getSelectedItem());
                // Questions 1–6 select (q + 5 + round) % 10. For q = 5, round 0 gives 0 and round
                // 1 gives 1. The last question takes index 5, then 0. Every answer differs between
                // rounds, so an overwrite shows.
                spinner.setSelection(q < 6 ? (q + 5 + round) % 10 : 5 - 5 * round);
                chosen[q] = (String) spinner.getSelectedItem();
            }
            assertStarts(MainMenuActivity.class, click(feedback, R.id.submitFeedbackButton));
            assertEquals("Thanks for the feedback!", ShadowToast.getTextOfLatestToast());

            // Stored answers are keyed by question id "1" to "7", then by uid.
            Map<String, Object> stored = read("Feedbacks");
            assertEquals(7, stored.size());
            for (int q = 0; q < 7; q++) {
                Map<String, Object> expected = new TreeMap<>();
                expected.put("question", TEXTS[q]);
                expected.put("answer", chosen[q]);
                expected.put("userID", uid);
                expected.put("question_id", q + 1);
                Map<?, ?> byUser = (Map<?, ?>) stored.get("" + (q + 1));
                assertEquals(1, byUser.size());
                assertEquals(expected, new TreeMap<>((Map<?, ?>) byUser.get(uid)));
            }
        }
    }

    /**
     * Builds the id from its resource name. The result is cast to whatever view type the caller
     * assigns.
     */
    private static <T extends View> T view(Activity activity, String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> read(String node) {
        // A one-element array lets the anonymous listener hand back a value that the enclosing
        // method returns.
        final Object[] value = new Object[1];
        FirebaseUtils.getDatabase(node).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(Map.class);
            }

            // A cancelled read leaves value[0] null, so the caller's assertions fail.
            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Idling delivers the listener's callback. If it has not fired, null is returned.
        App.idle(Duration.ofMillis(10));
        return (Map<String, Object>) value[0];
    }
}
