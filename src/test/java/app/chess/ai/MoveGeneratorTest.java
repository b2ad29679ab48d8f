/*
 * Pins down the Gothic move rules, both through MoveGenerator directly and through
 * MoveSearchContext as a match applies them. Boards are written as eight row strings from the top,
 * with white at the bottom. Helpers reduce moves to "from-to" strings and compare them as sets, so
 * the order in which moves are generated never matters. Matches start with white to move, and
 * steps are played one square pair at a time, so a capture chain takes one play call per jump.
 */
package app.chess.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.chess.core.BoardPosition;
import app.chess.core.GameResult;
import app.chess.core.MoveKind;
import app.chess.core.PieceColor;
import app.chess.engine.Board2;
import app.chess.engine.GameHistory;
import app.chess.engine.Move;
import app.chess.engine.Player2;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;

/** The Gothic rules of MoveGenerator as a match plays them (white at the bottom, moving up). */
public class MoveGeneratorTest {
    final Player2 white = new Player2(), black = new Player2();

    /**
     * The rows are joined into the 64-character string Board2 reads, and whiteAtBottom is forced
     * so that white men move up the rows.
     */
    static Board2 board(String... rows) {
        Board2 board = new Board2(String.join("", rows));
        board.whiteAtBottom = true;
        return board;
    }

    /**
     * Starting with white means match.moves holds white's legal moves straight away.
     */
    MoveSearchContext match(Board2 board) throws Exception {
        MoveSearchContext match = new MoveSearchContext(board, white, black);
        match.start(PieceColor.WHITE);
        return match;
    }

    static Set<String> steps(List<Move> moves) {
        Set<String> set = new HashSet<>();
        for (Move m : moves) set.add(m.from + "-" + m.to);
        return set;
    }

    static Set<String> set(String... steps) {
        return new HashSet<>(Arrays.asList(steps));
    }

    /**
     * Splits a step such as "D6-D8" into its two squares and plays them as a single step.
     */
    void play(MoveSearchContext match, String step) {
        String[] s = step.split("-");
        match.makeMove(BoardPosition.parse(s[0]), BoardPosition.parse(s[1]));
    }

    @Test
    public void manCapturesForwardSidewaysAndDiagonallyForwardOnlyEnemiesAndCapturesAreCompulsory() throws Exception {
        // The white man on D4 is ringed by eight black men, and white also has men on G3 and G2
        // with plain moves. Only the five forward, sideways and forward-diagonal jumps are
        // expected, none backward, and the G men's steps are absent because a capture exists.
        MoveSearchContext match = match(board(
                "________", "________", "________", "__bbb___",
                "__bwb___", "__bbb_w_", "______w_", "________"));
        assertEquals(set("D4-D6", "D4-B4", "D4-F4", "D4-B6", "D4-F6"), steps(match.moves));
        for (Move m : match.moves) assertEquals(MoveKind.BeatMove, m.kind);
    }

    @Test
    public void menStepDiagonallyForwardAndKingsStepAndJumpInAllEightDirections() throws Exception {
        MoveGenerator rules = new MoveGenerator(board(
                "________", "___b____", "________", "________",
                "___w____", "________", "________", "________"));
        // Men step only diagonally forward: up the board for white on D4 and down for black on D7.
        assertEquals(set("D4-C5", "D4-E5"), steps(rules.generateMoves(PieceColor.WHITE, null, null)));
        assertEquals(set("D7-C6", "D7-E6"), steps(rules.generateMoves(PieceColor.BLACK, null, null)));
        // grid is indexed [row][col] from the top, so [4][3] is D4. Crowning that man lets it step
        // to all eight neighbours.
        rules.board.grid[4][3].checker.king = true;
        assertEquals(set("D4-C5", "D4-D5", "D4-E5", "D4-C4", "D4-E4", "D4-C3", "D4-D3", "D4-E3"),
                steps(rules.generateMoves(PieceColor.WHITE, null, null)));
        // Uppercase W is a white king, and it jumps every one of the eight ringing men, backward
        // jumps included.
        rules = new MoveGenerator(board(
                "________", "________", "________", "__bbb___",
                "__bWb___", "__bbb___", "________", "________"));
        assertEquals(set("D4-B6", "D4-D6", "D4-F6", "D4-B4", "D4-F4", "D4-B2", "D4-D2", "D4-F2"),
                steps(rules.generateMoves(PieceColor.WHITE, null, null)));
    }

    @Test
    public void chainContinuesWithTheSamePiecePromotesOnlyWhereItEndsAndUndoTakesItAllBack() throws Exception {
        // White D6 must take D7 and land on D8, the far row, and the chain then goes sideways over
        // E8 to F8. Black A3 keeps a black piece on the board.
        Board2 board = board(
                "____b___", "___b____", "___w____", "________",
                "________", "b_______", "________", "________");
        String start = board.serialize();
        MoveSearchContext match = match(board);
        assertEquals(set("D6-D8"), steps(match.moves));
        // A step that reaches the far row in the middle of a chain is not flagged as promoting.
        assertFalse(match.moves.get(0).promoted);
        play(match, "D6-D8");
        // The turn stays with white while the chain can go on, and the only move offered is the
        // next jump by the same piece.
        assertSame(white, match.turnPlayer);
        assertEquals(set("D8-F8"), steps(match.moves));
        assertFalse(board.grid[0][3].checker.king);
        // grid[1][3] is D7. The captured man is removed as soon as it is jumped, not at the end of
        // the chain.
        assertNull(board.grid[1][3].checker);
        play(match, "D8-F8");
        assertTrue(match.history.getLastMove().promoted);
        assertTrue(board.grid[0][5].checker.king);
        assertSame(black, match.turnPlayer);
        // The history stores both steps, but moveCount counts the chain as one move.
        assertEquals(2, match.history.size());
        assertEquals(1, match.history.moveCount());

        // A single undo reverts the whole chain: board, turn and history, and the original move
        // list comes back.
        match.undoMove();
        assertEquals(start, board.serialize());
        assertSame(white, match.turnPlayer);
        assertEquals(0, match.history.size());
        assertEquals(set("D6-D8"), steps(match.moves));
    }

    @Test
    public void moreThan333MovesIsADraw() throws Exception {
        // The starting layout gives white legal moves, so the result here turns on the history
        // alone.
        MoveGenerator rules = new MoveGenerator(new BoardSetup(true));
        List<Move> moves = rules.generateMoves(PieceColor.WHITE, null, null);
        StringBuilder turns = new StringBuilder("w0000-.");
        // Together with the first entry, this makes 333 alternating turn entries in GameHistory's
        // text form, and the game is still undecided. The one extra entry below, the 334th, makes
        // it a draw.
        for (int i = 1; i < 333; i++) turns.append(i % 2 == 0 ? " w0000-." : " b0000-.");
        assertEquals(GameResult.Undefined, rules.gameResult(moves, PieceColor.WHITE, GameHistory.parse(turns.toString())));
        turns.append(" b0000-.");
        assertEquals(GameResult.Draw, rules.gameResult(moves, PieceColor.WHITE, GameHistory.parse(turns.toString())));
    }
}
