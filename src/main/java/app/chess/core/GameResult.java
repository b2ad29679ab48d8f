package app.chess.core;

/**
 * The order matters: the controller switches on ordinal() with 0 white won, 1 black won, 2 draw.
 */
public enum GameResult {
    WhitesWin, BlacksWin, Draw, Undefined
}
