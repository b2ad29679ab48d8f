/*
 * Receives the result once the match ends a game with one.
 */
package app.chess.engine;

import app.chess.core.GameResult;

public interface ResultListener {
    void onGameOver(GameResult result);
}
