package app.chess.engine;

import app.chess.ai.ComputerPlayer;
import app.chess.core.PieceColor;
import app.chess.rules.Rules;

import java.util.List;

/**
 * Alpha-beta search for brain over its match's rules. lines, when set, are the root lines to
 * choose from; timeLimit (ms, 0 for none) lets the computer search shallower when time runs out.
 */
public class MoveSearch {
    public ComputerPlayer brain;
    public List<MoveLine> lines;
    public int timeLimit;

    public MoveSearch(ComputerPlayer brain) {
        this.brain = brain;
    }

    /**
     * node holds a line just played and its score. The result carries node's line with the value
     * found depth plies further on, always from the searching player's side: that side maximizes,
     * the other minimizes, and a side left without moves has lost.
     */
    public SearchResult alphaBeta(SearchResult node, int depth, PieceColor toMove, SearchResult alpha, SearchResult beta, int ply) throws Exception {
        if (depth <= 0) return node;
        PieceColor me = brain.game.color;
        Rules rules = brain.game.match.rules;
        List<MoveLine> lines = rules.generateLines(toMove);
        boolean maximizing = toMove == me;
        if (lines.isEmpty())
            return new SearchResult(node.moveLine, maximizing ? Integer.MIN_VALUE + ply + 1 : Integer.MAX_VALUE - ply - 1);
        int a = alpha.score, b = beta.score;
        int best = maximizing ? Integer.MIN_VALUE : Integer.MAX_VALUE;
        for (MoveLine line : lines) {
            rules.replayLine(line);
            SearchResult child = new SearchResult(line, rules.score(me, ply));
            int value = alphaBeta(child, depth - 1, toMove.opposite(), new SearchResult(null, a), new SearchResult(null, b), ply + 1).score;
            rules.undoLine(line);
            if (maximizing) {
                best = Math.max(best, value);
                a = Math.max(a, best);
            } else {
                best = Math.min(best, value);
                b = Math.min(b, best);
            }
            if (a >= b) break;
        }
        return new SearchResult(node.moveLine, best);
    }
}
