/*
 * Holds the app's single shared Firebase sign-in and database access, plus the score data read
 * back from it, all in static fields. get() builds the instance once and turns on disk
 * persistence. Reads go through single-value listeners that fill topScores or topScoreCurrentUser
 * before the caller's Runnable runs, so callers should read those fields only inside their
 * callback. Saving a score starts three independent updates: the player's best for each game, a
 * ten-entry leaderboard for each game, and a capped history for each player and game.
 */
package evritor.brainzard_braintraining.Common;

import evritor.brainzard_braintraining.Model.Score;
import evritor.brainzard_braintraining.Model.User;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class FirebaseUtils {
    private static String TAG = "FirebaseUtils";
    private static FirebaseUtils singletonInstance = null;
    private static FirebaseAuth mAuth = null;
    /**
     * Once a history holds more than this many entries, each new score first removes the earliest
     * key; because the check uses <=, a history settles at 31 entries.
     */
    private static int max_history = 30;
    /**
     * Size of each game's leaderboard; a full board admits a score only if it beats an entry
     * already there.
     */
    private static int max_top_scores = 10;

    private static User user = null;

    public static String users_database = "Users";

    /* Top scores for a game */
    public static ArrayList<Score> topScoresGame = null;
    /**
     * Filled by getTopScoreCurrentUser; null means there is no stored best for that user and game,
     * or the read failed or has not finished.
     */
    public static Score topScoreCurrentUser = null;
    /**
     * Replaced by a fresh list on each getTopScoreGame call, so a list a caller held earlier keeps
     * its old contents.
     */
    public static ArrayList<Score> topScores = null;

    /**
     * Synchronized so that two threads cannot both create the instance and run init twice.
     */
    public static synchronized FirebaseUtils get() {
        if(singletonInstance == null) {
            singletonInstance = new FirebaseUtils();
            singletonInstance.init();
        }
        return singletonInstance;
    }

    public static DatabaseReference getDatabase(String databaseName) {
        return FirebaseDatabase.getInstance().getReference(databaseName);
    }

    private void init() {
        // Firebase accepts enabling persistence only before the database instance is first used,
        // so this runs once, when the instance is created.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        mAuth = FirebaseAuth.getInstance();
    }

    public FirebaseAuth getmAuth() {
        return mAuth;
    }

    public boolean isLoggedIn() {
        return mAuth.getCurrentUser() != null;
    }

    /**
     * Expects a signed-in user; the score methods below call it to build their keys.
     */
    public String getUserID() {
        return mAuth.getCurrentUser().getUid();
    }

    public FirebaseUser getCurrentUser() {
        return mAuth.getCurrentUser();
    }

    public void logout() {
        mAuth.signOut();
    }

    public User getUser() {
        return user;
    }

    public void setUser(User userToSet) {
        user = userToSet;
    }

    /**
     * Reads the board under TopScores/<category>_<id>_top_scores, for example "2_1_top_scores",
     * into topScores and then runs callback.
     */
    public void getTopScoreGame(final int gameCategory, final int gameID, final int numberOfScores, final Runnable callback) {
        topScores = new ArrayList<>();
        String key = gameCategory + "_" +  gameID + "_" + "top_scores";

        DatabaseReference topScoresDB = getDatabase("TopScores");
        Query topScoresQuery = topScoresDB.child(key);
        Log.d(TAG, "key: " + key);
        ValueEventListener v = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.d(TAG, "getTopScoreGame onDataChange");
                Log.d(TAG, "getTopScoreGame onDataChange " + dataSnapshot.getChildrenCount());
                for (DataSnapshot ds: dataSnapshot.getChildren()) {
                    Score s = ds.getValue(Score.class);
                    Log.d(TAG, "Added topScore: " + s);
                    topScores.add(s);
                }
                // Children arrive ordered by key, which here is the zero-padded score followed by
                // the user id, so lowest score first. Reversing puts the best first.
                Collections.reverse(topScores);
                callback.run();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d(TAG, "Error database");
                // The callback runs on failure as well, so the caller always gets control back;
                // topScores is then left empty.
                callback.run();
            }
        };
        topScoresQuery.addListenerForSingleValueEvent(v);
    }

    /**
     * Saves a finished score through three separate asynchronous reads: the user's best under
     * TopScores/<category>_<id>/<uid>, the shared board, and the user's history. callback runs
     * only once the best-score decision is made; the board and history writes may finish later.
     */
    public void addTopScoreGame(final Score score, final Runnable callback) {
        getTopScoreCurrentUser(score.gameCategory, score.gameID, new Runnable() {
            @Override
            public void run() {
                String key = score.gameCategory + "_" + score.gameID;
                DatabaseReference topScoresDB = getDatabase("TopScores");
                // The stored best is replaced only when it is strictly beaten; with a stored 120
                // and a new 120, nothing is written.
                if(topScoreCurrentUser != null && topScoreCurrentUser.score < score.score) {
                    topScoresDB.child(key).child(getUserID()).setValue(score);
                    Log.d(TAG, "Score added to DB");
                }
                else if(topScoreCurrentUser == null){
                    topScoresDB.child(key).child(getUserID()).setValue(score);
                    Log.d(TAG, "Score added to DB");
                }
                callback.run();
            }
        });
        final DatabaseReference topScoresDB = getDatabase("TopScores");
        final String key_top_scores = score.gameCategory + "_" + score.gameID + "_top_scores";
        // The board key is the score at a fixed width followed by the user id, so that key order
        // is score order: score 120 for user "u1" gives "0000000120u1".
        final String key_board_entry = String.format(Locale.ROOT, "%010d", score.score) + getUserID();
        Query topScoresQuery_top_scores = topScoresDB.child(key_top_scores);
        ValueEventListener v_top_scores = new ValueEventListener() {
            // Set when the user already has an entry on the board, which stops the two later
            // branches from adding a second one.
            boolean found = false;

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.d(TAG, "getTopScoreCurrentUser onDataChange");
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    Score s = ds.getValue(Score.class);
                    Log.d(TAG, "Added topScoresGame: " + s);
                    if(getUserID().equals(s.userID)) {
                        found = true;
                        // If the existing entry is equal or higher, it stays and the new score is
                        // not put on the board.
                        if(s.score < score.score) {
                            // The score in the database is lower than the current score => replace it
                            topScoresDB.child(key_top_scores).child(ds.getKey()).removeValue();
                            topScoresDB.child(key_top_scores).child(key_board_entry).setValue(score);
                            break;
                        }
                    }
                }

                // When the user is not on a full board, its first entry in key order, the lowest,
                // is replaced if its score is lower.
                if(!found && dataSnapshot.getChildrenCount() >= max_top_scores) {
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        Score s = ds.getValue(Score.class);
                        Log.d(TAG, "Added topScoresGame: " + s);

                        if (s.score < score.score) {
                            // Replace the lower score from the current scores
                            topScoresDB.child(key_top_scores).child(ds.getKey()).removeValue();
                            topScoresDB.child(key_top_scores).child(key_board_entry).setValue(score);
                            break;
                        }
                    }
                }

                // A board with room takes the user who is not on it yet.
                if(!found && dataSnapshot.getChildrenCount() < max_top_scores ) {
                    topScoresDB.child(key_top_scores).child(key_board_entry).setValue(score);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d(TAG, "Error database");
            }
        };
        topScoresQuery_top_scores.addListenerForSingleValueEvent(v_top_scores);

        final DatabaseReference historyScoresDB = getDatabase("HistoryScores");
        final String key_user = getUserID();
        final String key_history_scores = score.gameCategory + "_" + score.gameID;
        Query historyScoresQuery = historyScoresDB.child(key_user).child(key_history_scores);
        ValueEventListener v_history_scores = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.d(TAG, "v_history_scores onDataChange");
                // History keys are the save time in milliseconds, so later saves sort after
                // earlier ones.
                long time_key = new Date().getTime();
                if (dataSnapshot.getChildrenCount() <= max_history) {
                    Log.d(TAG, "Adding score to history, timestamp: " + time_key);
                    historyScoresDB.child(key_user).child(key_history_scores).child(time_key + "").setValue(score);
                }
                else {

                    // Only the first child in key order, which is the earliest save, is removed,
                    // because the loop breaks at once.
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        Log.d(TAG, "Removing value: " + ds.getKey());
                        historyScoresDB.child(key_user).child(key_history_scores).child(ds.getKey()).removeValue();
                        break;
                    }
                    historyScoresDB.child(key_user).child(key_history_scores).child(time_key + "").setValue(score);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d(TAG, "Error database");
            }
        };
        historyScoresQuery.addListenerForSingleValueEvent(v_history_scores);
    }

    public void getTopScoreCurrentUser(final int gameCategory, final int gameID, final Runnable callback) {
        // Cleared first, so a failed read leaves null instead of the previous game's value.
        topScoreCurrentUser = null;
        String key = gameCategory + "_" +  gameID;

        DatabaseReference topScoresDB = getDatabase("TopScores");
        // Reads the per-user best, not the board: TopScores/2_1/<uid> for category 2, game 1.
        Query topScoresQuery = topScoresDB.child(key).child(getUserID());
        ValueEventListener v = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.d(TAG, "getTopScoreCurrentUser onDataChange");

                // getValue returns null when nothing is stored at that path.
                topScoreCurrentUser = dataSnapshot.getValue(Score.class);
                Log.d(TAG, "SCORE " + topScoreCurrentUser);
                callback.run();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                callback.run();
                Log.d(TAG, "Error database");
            }
        };
        topScoresQuery.addListenerForSingleValueEvent(v);
    }
}
