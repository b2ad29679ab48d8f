/*
 * The three states of a game: not yet started, running, or ended.
 */
package app.chess.core;

public enum GameStatus {
    NotStarted, Started, Ended
}
