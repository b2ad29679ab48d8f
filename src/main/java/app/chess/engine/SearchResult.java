package app.chess.engine;

/**
 * A searched line with its score, from the searching player's side. parent is the node the line
 * was played from.
 */
public class SearchResult {
    public SearchResult parent;
    public MoveLine moveLine;
    public MoveLine fallbackLine;
    public int score;

    public SearchResult() {
    }

    public SearchResult(MoveLine moveLine, int score) {
        this.moveLine = moveLine;
        this.score = score;
    }

    public SearchResult(SearchResult parent, MoveLine moveLine, int score) {
        this(moveLine, score);
        this.parent = parent;
    }
}
