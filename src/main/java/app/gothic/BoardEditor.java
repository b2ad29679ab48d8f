/*
 * Lets the user edit a checkers position by tapping cells. Each tap clears the highlights, then
 * acts according to the inherited edit mode: it removes a piece, selects one, moves the selected
 * piece to an empty cell, or copies it there. The board model and the view are changed together so
 * they stay in step. createView must run before onCellSelected or init, because both use the
 * boardView it creates. createSavedGame stores the edited board.
 */
package app.gothic;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.chess.standard.StandardGame;
import app.game.HighlightMode;
import app.game.base.ComposeCallbackHandler;
import app.game.base.EditTool;
import app.game.base.OnCellSelectedListener;
import app.game.base.SavedGamesStore;
import app.util.StringUtils;
import app.chess.core.BoardPosition;
import app.chess.engine.Board2;
import app.chess.engine.Checker;
import app.chess.engine.Square;

import elmelio.checkers.gothic.GothicChBoardView;
import elmelio.checkers.gothic.R;
import elmelio.ui.games.SavedBoardGame;

public class BoardEditor extends EditTool implements OnCellSelectedListener {

	public Board2 board = null;
	public GothicChBoardView boardView = null;
	public BoardPosition selectedPosition = null;

	@Override
	public void onCellSelected(int x, int y) {

		try {
			BoardPosition boardPos = new BoardPosition(x, y);

			boardView.clearHighlights();

			// In Remove mode, tapping a piece deletes it from both the view and the model and
			// drops any selection. Tapping an empty cell does nothing.
			if (mode == EditMode.Remove) {
				if (boardView.hasFigureAt(x, y)) {
					selectedPosition = null;
					boardView.removeFigure(x, y, true);
					board.grid[boardPos.row][boardPos.col].checker = null;
				}
			} else {

				// With nothing selected, tapping a piece selects and highlights it, and tapping an
				// empty cell ends the handling.
				if (selectedPosition == null) {
					if (boardView.hasFigureAt(x, y)) {
						boardView.placeCell(boardPos, HighlightMode.Selected);
						selectedPosition = boardPos;
					} else {
						selectedPosition = null;
						return;
					}
				} else {
					if (mode == EditMode.Move) {

						// Only an empty target takes the move. The checker is taken off the old
						// model square and set on the new one.
						if (!boardView.hasFigureAt(x, y)) {
							boardView.moveFigure(selectedPosition, boardPos);

							Checker checker = board.squareAt(selectedPosition).checker;
							board.squareAt(selectedPosition).checker = null;
							board.grid[boardPos.row][boardPos.col].setChecker(checker);

						}

						// The selection follows the tapped cell whether or not a move happened, so
						// tapping another piece just reselects.
						boardView.placeCell(boardPos, HighlightMode.Selected);
						selectedPosition = boardPos;
					} else if (mode == EditMode.Copy) {
						if (!boardView.hasFigureAt(x, y)) {
							Checker checker = board.squareAt(selectedPosition).checker;
							// Counts the pieces of the selected piece's colour on the whole board.
							// For example, with 16 already placed the count is 16 and the copy is
							// refused.
							int count = 0;
							for (Square cell : board.squares) {
								if (cell.checker != null) {
									if (cell.checker.color == checker.color) {
										count++;
									}
								}
							}
							
							// at most 16 checkers of one colour
							if (count < 16) {
								// The copy gets the same colour and king flag as the source piece.
								Checker newChecker = new Checker(checker.color);
								newChecker.king = checker.king;

								board.grid[boardPos.row][boardPos.col].setChecker(newChecker);

								boardView.placeFigure(newChecker, boardPos, true);
							} else {
								// The warning is shown only when a selection handler exists, since
								// its context supplies both the string and the toast.
								if (selection != null) {
									ComposeCallbackHandler handler = selection;
									String message = handler.context.getString(R.string.term_message_composition_to_many);
									Toast.makeText(handler.context, message, Toast.LENGTH_LONG).show();
								}
							}
						}

						boardView.placeCell(boardPos, HighlightMode.Selected);
						selectedPosition = boardPos;
					}
				}
			}
		} catch (Exception exc) {
		}
	}

	@Override
	public View createView(Context context) {
		boardView = new GothicChBoardView(context);

		boardView.cellSelectedListener = this;

		try {
			// A non-empty position saved under "ComposedGameLastPosition" is restored. Otherwise a
			// fixed default layout is used.
			if (!StringUtils.isEmpty(owner.prefs.getString("ComposedGameLastPosition", ""))) {
				board = new StandardGame(owner.prefs.getString("ComposedGameLastPosition", ""));
			} 
			else {
				board = new StandardGame("bbbbbbbbbb_bbbbb__________B_________W___________wwww_wwwwwwwwwww");
			}

			boardView.setBoard(board);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return boardView;
	}

	public BoardEditor(SavedGamesStore owner) {
		this.owner = owner;
	}

	@Override
	public SavedBoardGame createSavedGame() {
		SavedBoardGame game = new SavedBoardGame();
		// The saved game always starts with white to move.
		game.BeginWhites = true;
		game.BoardData = board.serialize();

		return game;
	}

	@Override
	public void init(Context context) {

		try {
			// Resets to a fixed layout. boardView must already exist from createView.
			board = new StandardGame("________bbbbbbbbbb_bbbbb__B_________W___wwww_wwwwwwwwwww________");
			boardView.reset();
			boardView.setBoard(board);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
