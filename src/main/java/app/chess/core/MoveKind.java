/*
 * Kinds of move step: SimpleMove is a plain step, BeatMove a capture.
 */
package app.chess.core;

public enum MoveKind {
    SimpleMove, BeatMove
}
