/*
 * Holds one player's result in one game, with identity fields, game id, name and category. The
 * empty constructor leaves strings null and numbers zero.
 */
package evritor.brainzard_braintraining.Model;

public class Score {
    public String username;
    public String email;
    public String userID;
    public int score;
    public int gameID;
    public String gameName;
    public int gameCategory;

    public Score() {}

    public Score(String username, String email, String userID, int score, int gameID, String gameName, int gameCategory) {
        this.username = username;
        this.email = email;
        this.userID = userID;
        this.score = score;
        this.gameID = gameID;
        this.gameName = gameName;
        this.gameCategory = gameCategory;
    }

    @Override
    public String toString() {
        // Only the name and points are printed, for example "player: 120"; the email, ids and game
        // fields are left out.
        return username + ": " + score;
    }
}
