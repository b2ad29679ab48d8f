package app.chess.engine;

/**
 * A searched line with its score, from the searching player's side.
 */
public class SearchResult {
    public MoveLine moveLine;
    public MoveLine fallbackLine;
    public int score;

    public SearchResult() {
    }

    public SearchResult(MoveLine moveLine, int score) {
        this.moveLine = moveLine;
        this.score = score;
    }

    /** parent, the node the line was played from, is not kept. */
    public SearchResult(SearchResult parent, MoveLine moveLine, int score) {
        this(moveLine, score);
    }
}
