/*
 * Maps a game ID to its display name: ID 1 gives "Memory Number Game", and any other ID gives
 * "Unknown game".
 */
package evritor.brainzard_braintraining.Common;

public class GameList {

    private static int BallsGameID = 1;
    private static String BallsGameName = "Memory Number Game";

    private static String getGameName(int gameID) {
        if(gameID == BallsGameID)
            return BallsGameName;
        return "Unknown game";
    }
}
