package app.gothic;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.chess.standard.BoardMarker;
import app.checkers.core.MoveKind;
import app.checkers.core.PieceColor;
import app.checkers.engine.Board2;
import app.checkers.engine.GameHistory;
import app.checkers.engine.Move;
import app.common.DisplayUtils;
import app.game.base.BoardPanel;
import app.game.ui.MarkerTheme;

import elmelio.checkers.gothic.GothicChBoardView;
import elmelio.ui.checkers.CheckersGadgetView;
import elmelio.ui.games.SavedBoardGame;

/**
 * Read-only panel that replays a saved game on a Gothic board with an evaluation gadget below it.
 */
public class GothicReplayScreen extends BoardPanel {

    public GothicChBoardView boardView;
    public CheckersGadgetView gadgetView;
    public Board2 board;
    public SavedBoardGame savedGame;
    public GameHistory history;

    /**
     * Parse failures are only printed, which leaves board or history null.
     */
    public GothicReplayScreen(SavedBoardGame savedGame) {
        this.savedGame = savedGame;
        try {
            board = new Board2(this.savedGame.BoardData);
            history = GameHistory.parse(this.savedGame.History);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createTopView(Context context) {
        boardView = new GothicChBoardView(context);
        // readOnly keeps taps from moving pieces during replay.
        boardView.readOnly = true;
        try {
            boardView.setBoard(board);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return boardView;
    }

    /**
     * The move must already be applied to board; this only redraws the from, captured and to
     * cells. It needs createBottomView to have run so that gadgetView exists.
     */
    public final void replayMove(Move move) {
        BoardMarker a = new BoardMarker(board, PieceColor.WHITE);
        BoardMarker b = new BoardMarker(board, PieceColor.BLACK);

        gadgetView.updateEvaluation(a, b);
        try {
            boardView.refreshCell(board.getCell(move.from));
            if (move.kind == MoveKind.BeatMove)
                boardView.refreshCell(board.getCell(move.captured));
            boardView.refreshCell(board.getCell(move.to));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createBottomView(Context context) {
        gadgetView = new CheckersGadgetView(context);
        // A width of -1 is MATCH_PARENT; the height is 44 dp converted to pixels.
        RelativeLayout.LayoutParams row1Params = new RelativeLayout.LayoutParams(-1, (int) DisplayUtils.dpToPx(44.0F, context));
        gadgetView.setLayoutParams(row1Params);
        MarkerTheme theme = AdManager.get(context).getMarkerTheme();
        gadgetView.applyTheme(theme, 16);
        return gadgetView;
    }
}
