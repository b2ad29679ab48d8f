package app.chess.engine;

import app.chess.core.PieceColor;

/**
 * A side of a match. The base player is a human who moves by taps: proceed marks it as awaited.
 */
public class Player2 {
    public PieceColor color;
    public MatchControl match;
    public boolean isHuman = true;
    /** Set when the match restarts or takes moves back, so a cached plan is dropped. */
    public boolean reset;
    public boolean selecting;
    public boolean awaitingMove;

    /**
     * Called by the match when it is this player's turn.
     */
    public void proceed() {
        awaitingMove = true;
    }
}
