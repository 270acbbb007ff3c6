/*
 * Checks how finished games are stored in the Firebase Realtime Database. A save writes the
 * player's best under TopScores/<cat>_<id>/<uid>, but only when the new score is higher. It keeps
 * a ranked board under TopScores/<cat>_<id>_top_scores, where one entry per user is limited to
 * ten. It also appends the score to HistoryScores/<uid>/<cat>_<id>. save, read, keys and scores
 * wrap the asynchronous calls and then run App.idle for 10 ms, so results are in place before the
 * assertions. Board keys put the zero-padded score before the uid, so key order is score order;
 * history keys are times in milliseconds.
 */
package evritor.brainzard_braintraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import evritor.brainzard_braintraining.Common.FirebaseUtils;
import evritor.brainzard_braintraining.Common.Utils;
import evritor.brainzard_braintraining.FlexibilityGames.ColorMatch;
import evritor.brainzard_braintraining.Model.Score;
import evritor.brainzard_braintraining.ProblemSolvingGames.Raindrops;

import android.app.Activity;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest {
    private String uid;
    private Activity menu;

    /** Signed in as the app does: the splash screen loads the user and opens the main menu. */
    private void signIn() {
        menu = App.signIn();
        uid = FirebaseUtils.get().getUserID();
    }

    /** Saves a finished game as the games do; returns the best the callback saw (null if none). */
    static Integer save(int cat, int id, String name, int value) throws InterruptedException {
        // -1 marks a callback that never ran, apart from null, which means no best was stored. The
        // tests show the callback sees the best held before this save: saving 70 over 50 returns
        // 50.
        final Integer[] seen = {-1};
        Score score = new Score(name, App.EMAIL, FirebaseUtils.get().getUserID(), value, id, "game", cat);
        FirebaseUtils.get().addTopScoreGame(score, new Runnable() {
            @Override
            public void run() {
                Score best = FirebaseUtils.topScoreCurrentUser;
                seen[0] = best == null ? null : best.score;
            }
        });
        App.idle(Duration.ofMillis(10));
        // Two saves in the same millisecond would share a history key, and the later one would
        // overwrite the earlier.
        Thread.sleep(2); // history keys are the real time in millis
        return seen[0];
    }

    static DatabaseReference ref(String path) {
        // A path a/b/c becomes getDatabase("a").child("b").child("c").
        String[] parts = path.split("/");
        DatabaseReference ref = FirebaseUtils.getDatabase(parts[0]);
        for (int i = 1; i < parts.length; i++) ref = ref.child(parts[i]);
        return ref;
    }

    static DataSnapshot read(String path) {
        // res stays null if the listener has not fired within the idle time, and callers that use
        // the snapshot then throw a NullPointerException.
        final DataSnapshot[] res = {null};
        ref(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot s) {
                res[0] = s;
            }

            @Override
            public void onCancelled(DatabaseError e) {}
        });
        App.idle(Duration.ofMillis(10));
        return res[0];
    }

    private static List<String> keys(String path) {
        List<String> res = new ArrayList<>();
        for (DataSnapshot ds : read(path).getChildren()) res.add(ds.getKey());
        return res;
    }

    private static List<String> scores(String path) {
        List<String> res = new ArrayList<>();
        for (DataSnapshot ds : read(path).getChildren()) res.add(ds.getValue(Score.class).toString());
        return res;
    }

    /** A board key as the app writes it: the score at a fixed width, then the uid. */
    private static String entry(int value, String user) {
        // %010d pads to ten digits, so 50 becomes 0000000050. String order of keys then matches
        // numeric order for non-negative scores.
        return String.format("%010d", value) + user;
    }

    private static void seed(String path, String key, String user, int value) {
        // Seeded scores always carry game id 1 and category 0; only the path decides which game
        // they belong to.
        ref(path).child(key).setValue(new Score(user, user + "@x.x", user, value, 1, "game", 0));
    }

    @Test
    public void savesBestBoardEntryAndHistoryOfEachGame() throws InterruptedException {
        signIn();
        int cat = ColorMatch.gameCategory, id = ColorMatch.gameID;
        String best = "TopScores/" + cat + "_" + id + "/" + uid;
        String board = "TopScores/" + cat + "_" + id + "_top_scores";

        assertNull(save(cat, id, "test", 50));
        assertEquals("test: 50", read(best).getValue(Score.class).toString());
        assertEquals(Arrays.asList(entry(50, uid)), keys(board));

        // Lower, then equal (told apart by the name): best and board entry stay.
        assertEquals(Integer.valueOf(50), save(cat, id, "test", 40));
        assertEquals(Integer.valueOf(50), save(cat, id, "again", 50));
        assertEquals("test: 50", read(best).getValue(Score.class).toString());
        assertEquals(Arrays.asList("test: 50"), scores(board));

        assertEquals(Integer.valueOf(50), save(cat, id, "test", 70));
        assertEquals("test: 70", read(best).getValue(Score.class).toString());
        // The higher score replaces the user's one board entry rather than adding a second.
        assertEquals(Arrays.asList(entry(70, uid)), keys(board));

        // History keeps every save in time order, including those that did not change the best.
        assertEquals(Arrays.asList("test: 50", "test: 40", "again: 50", "test: 70"),
                scores("HistoryScores/" + uid + "/" + cat + "_" + id));
    }

    @Test
    public void boardRanksByScoreKeepsNewcomersWhileRoomAndDropsItsLowestWhenFull() throws InterruptedException {
        signIn();
        String board = "TopScores/" + ColorMatch.gameCategory + "_" + ColorMatch.gameID + "_top_scores";
        save(ColorMatch.gameCategory, ColorMatch.gameID, "test", 3);
        // Creating a user also signs that user in, so the next save is made under bo's uid.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("bo@x.x", App.PASSWORD);
        save(ColorMatch.gameCategory, ColorMatch.gameID, "bo", 12);
        // Children come back in ascending key order, so the 3 comes before the 12.
        assertEquals(Arrays.asList("test: 3", "bo: 12"), scores(board));

        // The leaderboard: the board in reverse key order, shown as numbered lines.
        FirebaseUtils.get().getTopScoreGame(ColorMatch.gameCategory, ColorMatch.gameID, 10, new Runnable() {
            @Override
            public void run() {
                Utils.showLeaderBoard(FirebaseUtils.topScores, menu);
            }
        });
        App.idle(Duration.ofMillis(10));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The board's two entries are numbered from the highest.
        assertEquals("1. bo: 12\n2. test: 3\n", message.getText().toString());

        // A full board keeps a lower score out and gives up its lowest entry to a higher one.
        String other = "TopScores/" + Raindrops.gameCategory + "_" + Raindrops.gameID + "_top_scores";
        // Fills the other board to ten with scores 5, 15, …, 95. For example, i = 3 gives key
        // 0000000035u3 with score 35.
        for (int i = 0; i < 10; i++) seed(other, entry(5 + 10 * i, "u" + i), "u" + i, 5 + 10 * i);
        // 4 is below the lowest score, 5, so the full board is left as it was.
        save(Raindrops.gameCategory, Raindrops.gameID, "bo", 4);
        assertEquals(10, keys(other).size());
        assertEquals("u0: 5", scores(other).get(0));
        // 50 beats the lowest score, so u0's 5 is dropped and bo's 50 sorts between 45 and 55,
        // keeping ten entries.
        save(Raindrops.gameCategory, Raindrops.gameID, "bo", 50);
        assertEquals(10, keys(other).size());
        assertEquals(Arrays.asList("u1: 15", "u2: 25", "u3: 35", "u4: 45", "bo: 50", "u5: 55"),
                scores(other).subList(0, 6));
    }

    @Test
    public void historyDropsTheOldestOnceMoreThan30AreStored() throws InterruptedException {
        signIn();
        String history = "HistoryScores/" + uid + "/" + ColorMatch.gameCategory + "_" + ColorMatch.gameID;
        // Thirty keys from 1000000000000 to 1000000000029, all with 13 digits and smaller than the
        // current time in millis, so later saves sort after them.
        for (int i = 0; i < 30; i++) seed(history, String.valueOf(1000000000000L + i), "old", i);
        save(ColorMatch.gameCategory, ColorMatch.gameID, "test", 100);
        // At 31 entries nothing has been dropped yet, and the oldest key is still first.
        assertEquals(31, keys(history).size());
        assertEquals("1000000000000", keys(history).get(0));

        // The 32nd entry drops the oldest, old: 0, leaving 31 that run from old: 1 to test: 101.
        save(ColorMatch.gameCategory, ColorMatch.gameID, "test", 101);
        List<String> scores = scores(history);
        assertEquals(31, scores.size());
        assertEquals("old: 1", scores.get(0));
        assertEquals(Arrays.asList("test: 100", "test: 101"), scores.subList(29, 31));
    }
}
