/*
 * Tallies one colour's pieces and kings on a board and turns them into a material score. compare
 * sets two such tallies against each other and returns near-limit values when one side has no
 * pieces left.
 */
package app.chess.ai;

import app.chess.rules.Evaluator;
import app.chess.core.PieceColor;
import app.chess.engine.Board;
import app.chess.engine.Checker;
import app.chess.engine.MobilityCounter;
import app.chess.engine.Square;

public class Evaluation extends Evaluator {
    public Evaluation(Board board, PieceColor color) {
        for (Square sq : board.squares) {
            Checker p = sq.checker;
            if(p == null || p.color != color) continue;
            this.pieces++;
            if(p.king) {
                this.kings++;
            } else {
                // Only men add a position-table entry to score; kings are only counted.
                this.score += Evaluator.positionTable[sq.position.row][sq.position.col];
            }
        }
    }

    public int compare(Evaluation eval, int ply) {
        // A side with pieces against an empty side scores near the integer limits. A larger ply
        // pulls the value inward: ply 2 gives MAX_VALUE - 3.
        if(this.pieces > 0 && eval.pieces == 0) return Integer.MAX_VALUE - ply - 1;
        if(this.pieces == 0 && eval.pieces > 0) return Integer.MIN_VALUE + ply + 1;

        return this.evaluate(eval.kings > 0) - eval.evaluate(this.kings > 0);
    }

    @Override
    public int evaluate(boolean oppUsesKings) {
        return this.evaluate(oppUsesKings, 0);
    }

    @Override
    public int evaluate(boolean oppUsesKings, int mobility) {
        // pieces already includes kings, so a king weighs 8 and a man 4: three men and one king
        // give 1*4 + 4*4 = 20.
        int result = this.kings * 4 + this.pieces * 4;

        // Adds 0 to 3 at random, so equal material can still score slightly differently between
        // calls.
        result += MobilityCounter.random.nextInt(4);

        return result;
    }
}
