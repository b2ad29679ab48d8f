/*
 * Replays a saved game move by move in a read-only view. The constructor parses the saved final
 * board and history, then unmakes the moves to reach the starting position. The two create methods
 * build the board view and the evaluation gadget. showNextMove then applies history moves in order
 * and redraws the affected squares.
 */
package app.gothic;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.chess.ai.Evaluation;
import app.chess.ai.MoveGenerator;
import app.chess.core.MoveKind;
import app.chess.core.PieceColor;
import app.chess.engine.Board2;
import app.chess.engine.GameHistory;
import app.chess.engine.Move;
import app.common.DisplayUtils;
import app.game.base.BoardPanel;
import app.game.ui.MarkerTheme;

import elmelio.checkers.gothic.GothicChBoardView;
import elmelio.ui.checkers.CheckersGadgetView;
import elmelio.ui.games.SavedBoardGame;

public class GothicReplayScreen extends BoardPanel {

    public GothicChBoardView boardView;
    public CheckersGadgetView gadgetView;
    public Board2 board;
    public SavedBoardGame savedGame;
    public GameHistory history;
    public MoveGenerator rules;
    /**
     * Number of history moves already applied, which is also the index of the next move to play.
     */
    public int replayed = 0;

    /**
     * Parse failures are only printed, which leaves board or history null. The saved board is the
     * final position, so the history is taken back to show the game from its start.
     */
    public GothicReplayScreen(SavedBoardGame savedGame) {
        this.savedGame = savedGame;
        try {
            board = new Board2(this.savedGame.BoardData);
            history = GameHistory.parse(this.savedGame.History);
            rules = new MoveGenerator(board);
            // Moves are unmade from last to first, since each step needs the later moves already
            // taken back; with 3 moves, indexes 2, 1 and 0 are unmade in that order.
            for (int i = history == null ? -1 : history.size() - 1; i >= 0; i--)
                rules.unmakeMove(history.moves.get(i));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createTopView(Context context) {
        boardView = new GothicChBoardView(context);
        boardView.readOnly = true;
        try {
            boardView.setBoard(board);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return boardView;
    }

    /**
     * Uses gadgetView, which createBottomView sets, so it must run after that view exists.
     */
    public final void replayMove(Move move) {
        Evaluation white = new Evaluation(board, PieceColor.WHITE);
        Evaluation black = new Evaluation(board, PieceColor.BLACK);

        gadgetView.updateEvaluation(white, black);
        try {
            boardView.refreshCell(board.squareAt(move.from));
            if (move.kind == MoveKind.BeatMove)
                boardView.refreshCell(board.squareAt(move.captured));
            boardView.refreshCell(board.squareAt(move.to));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createBottomView(Context context) {
        gadgetView = new CheckersGadgetView(context);
        // The height is 44 dp converted to pixels.
        RelativeLayout.LayoutParams row1Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) DisplayUtils.dpToPx(44.0F, context));
        gadgetView.setLayoutParams(row1Params);
        MarkerTheme theme = GothicSkinManager.getInstance(context).getCurrentSkin();
        gadgetView.setup(theme, 16);
        if (board != null)
            gadgetView.updateEvaluation(new Evaluation(board, PieceColor.WHITE), new Evaluation(board, PieceColor.BLACK));
        return gadgetView;
    }

    /**
     * Plays the next move of the history on the board; returns whether more moves follow.
     */
    @Override
    public boolean showNextMove() {
        // Returns false with no change when the history is missing or fully replayed. For a
        // history of 2, the first call plays move 0 and returns true, and the second plays move 1
        // and returns false.
        if (history == null || replayed >= history.size())
            return false;
        Move move = history.moves.get(replayed++);
        rules.applyMove(move, false);
        replayMove(move);
        return replayed < history.size();
    }
}
