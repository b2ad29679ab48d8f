package app.game;

/**
 * How a board cell is marked. CellHighlight and CellMarker switch on the ordinal, so the order
 * matters: last move, movable piece, selected piece or target, attacked piece, none.
 */
public enum HighlightMode {
    Exclusive, Possible, Selected, Attacked, None
}
