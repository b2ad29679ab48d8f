/*
 * Runs a checkers match on the Gothic board view and connects the match logic to the screen.
 * startGame and loadGame build the board and the two players: the human first, then a remote
 * player, a computer player or a second local player. They hand these to a MoveSearchContext whose
 * result, move, board and event callbacks all point back at this controller. Board taps go through
 * onCellSelected, which keeps the selected source square in selectedCell and plays a move on the
 * second tap. The match then calls back onMovePlayed, onMoveUndone and onGameOver, which update
 * the evaluation gadget, sounds, animations and highlights.
 */
package app.gothic;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.chess.core.BoardPosition;
import app.chess.core.GameResult;
import app.chess.core.GameStatus;
import app.chess.core.MoveKind;
import app.chess.core.PieceColor;
import app.chess.engine.BoardBinder;
import app.chess.engine.Checker;
import app.chess.engine.GameEventListener;
import app.chess.engine.GameHistory;
import app.chess.engine.LocalPlayer;
import app.chess.engine.Move;
import app.chess.engine.MoveObserver;
import app.chess.engine.Player2;
import app.chess.engine.ResultListener;
import app.chess.ai.BoardSetup;
import app.chess.ai.ComputerPlayer;
import app.chess.ai.Evaluation;
import app.chess.ai.MoveSearchContext;
import app.online.chat.AdTaskFactory;
import app.online.chat.BaseMatchActivity;
import app.online.chat.GameScreen;
import app.online.chat.RemotePlayer;
import app.online.chat.UpgradeSoundListener;
import app.checkers.online.service.OnlineGameBase;
import app.game.HighlightMode;
import app.ui.DelayedToastTask;
import app.game.GameResources;
import app.game.SoundPlayer;
import app.ui.ToastTask;
import app.game.base.BoardObserver;
import app.game.base.OnCellSelectedListener;
import app.game.base.SavedGamesStore;
import app.game.base.SelectionListener;
import app.util.StringUtils;
import app.util.text.TextResources;

import elmelio.checkers.gothic.GothicChBoardView;
import elmelio.checkers.gothic.R;
import elmelio.ui.checkers.CheckersGadgetView;
import elmelio.ui.games.SavedBoardGame;
import gamekit.ui.board.GameStartDialog;

public class GothicGameController extends GameScreen implements OnCellSelectedListener, BoardBinder, ResultListener, GameEventListener, MoveObserver, BoardObserver {

    /**
     * Set only when a single-player game creates a computer opponent; other game types leave
     * whatever value an earlier game set.
     */
    public ComputerPlayer computerPlayer = null;
    public CheckersGadgetView gadgetView;
    public GothicChBoardView gothicBoardView = null;
    /**
     * Source square of the move being built, or null when nothing is selected; resetGame,
     * onCellSelected and onMovePlayed change it.
     */
    public BoardPosition selectedCell = null;

    /**
     * The controller registers itself as the cell listener. gothicBoardView holds the same view with
     * its concrete type so that its board can be assigned.
     */
    public GothicGameController(Context context, GothicChBoardView boardView, CheckersGadgetView gadgetView, TextView statusView,
                                SavedGamesStore storage, BaseMatchActivity activity, GameResources theme) {
        super();
        soundPlayer = new SoundPlayer(context, storage);
        settings = storage;
        this.context = context;
        this.boardView = boardView;
        this.boardView.listener = new UpgradeSoundListener(this);
        this.gadgetView = gadgetView;
        boardView.cellSelectedListener = this;
        gothicBoardView = boardView;
        host = activity;
        this.timerView = statusView;
        skin = theme;
    }

    /**
     * With newGame true a fresh board is built and the single-player flag comes from settings.
     * With false the board and that flag are restored from the saved-game preferences.
     */
    public void startGame(boolean newGame) throws Exception {

        // Reads the human's colour from preferences, with white as the default when the key is
        // absent.
        PieceColor humanColor = settings.prefs.getBoolean("MyCheckersAreWhites", true) ? PieceColor.WHITE : PieceColor.BLACK;

        // This flag is passed to BoardSetup for a new board and is true unless the human plays
        // black with accessibility, local and online modes all off.
        boolean forceFlip = (humanColor == PieceColor.WHITE || isAccessibilityMode() || settings.isLocalModeOn() || settings.isOnlineModeOn());
        if (newGame) {
            board = new BoardSetup(forceFlip);
            gothicBoardView.board = board;
            singlePlayer = settings.isSinglePlayer();
        } else {
            board = new BoardSetup(settings.getSavedBoardData());
            gothicBoardView.board = board;
            singlePlayer = settings.prefs.getBoolean("SavedGameIsSinglePlayer", true);
        }

        // The view is flipped only for a black human, and only in local mode, in online mode, or
        // in single-player with accessibility on; for example, black in plain single-player
        // without accessibility stays unflipped.
        boolean flipBoard = (singlePlayer && humanColor != PieceColor.WHITE && isAccessibilityMode()) ||
                (humanColor != PieceColor.WHITE && settings.isLocalModeOn()) || (humanColor != PieceColor.WHITE && settings.isOnlineModeOn());

        boardView.setFlipped(flipBoard);
        // create players according to game type. The human player is the first one.
        player = new Player2();

        // Local or online mode always gets a remote opponent, even when the single-player setting
        // is on.
        if (settings.isLocalModeOn() || settings.isOnlineModeOn())
            opponent = new RemotePlayer(host);
        else if (singlePlayer) {
            computerPlayer = new ComputerPlayer(settings.getDifficulty());

            opponent = new LocalPlayer(computerPlayer);
        } else {
            opponent = new Player2();
        }

        // The previous match is cleared before game is replaced, while game still refers to it.
        resetGame();

        // All four callbacks are wired before start so that the first events already reach this
        // controller.
        game = new MoveSearchContext(board, player, opponent);
        game.resultListener = this;
        game.moveObserver = this;
        game.boardBinder = this;
        game.eventListener = this;

        boardView.reset();
        boardView.setBoard(board);
        Evaluation white = new Evaluation(board, PieceColor.WHITE);
        Evaluation black = new Evaluation(board, PieceColor.BLACK);

        if (gadgetView != null) {
            gadgetView.updateEvaluation(white, black);
        }

        // A new game starts with the human's colour; state 5 is set in online mode and state 0
        // otherwise.
        if (newGame) {
            game.start(humanColor);
            setState(settings.isOnlineModeOn() ? 5 : 0);
        } else {
            // The second argument is true when the saved side to move matches the human's side,
            // e.g. white to move with the human on white, or black to move with the human on
            // black.
            game.start(settings.isMyCheckersWhite() ? PieceColor.WHITE : PieceColor.BLACK, (settings.prefs.getBoolean("SavedGameBeginWhites", true) && settings.isMyCheckersWhite() ||
                    !settings.prefs.getBoolean("SavedGameBeginWhites", true) && !settings.isMyCheckersWhite()), 0L);

            // The stored extended history replaces the fresh one only when it parses; the
            // empty-string default is passed to the parser when nothing was stored.
            GameHistory extHistory = GameHistory.parse(settings.prefs.getString("ExtentedSavedGameHistory", ""));
            if (extHistory != null) {
                game.history = extHistory;
            }
        }

        // Moves are highlighted when the human is waiting to move, or in a two-human game on one
        // device where either side may tap.
        if (getCurrentPlayer().awaitingMove || (!singlePlayer && !settings.isLocalModeOn() && !settings.isOnlineModeOn())) {
            highlightCells(null);
        }
        refreshBoard();

        Toast.makeText(context, settings.getString(R.string.term_toast_game_started), Toast.LENGTH_SHORT).show();
    }

    @Override
    public SavedBoardGame getSavedGame() {
        return null;
    }

    @Override
    public int getDefaultMode() {
        return 0;
    }

    /**
     * Same setup as the restore path of startGame, but taken from a SavedBoardGame; the opponent
     * here is only ever the computer or a second local player, never a remote one.
     */
    public void loadGame(SavedBoardGame savedGame) throws Exception {
        PieceColor humanColor = savedGame.MyColorIsWhite ? PieceColor.WHITE : PieceColor.BLACK;
        // Flips only for a black human in single-player with accessibility on.
        boolean flip = savedGame.IsSinglePlayer && !savedGame.MyColorIsWhite && isAccessibilityMode();
        boardView.setFlipped(flip);
        board = new BoardSetup(savedGame.BoardData);
        gothicBoardView.board = board;
        singlePlayer = savedGame.IsSinglePlayer;
        // create players according to game type. The human player is the first one.
        player = new Player2();

        if (singlePlayer) {
            computerPlayer = new ComputerPlayer(settings.getDifficulty());

            opponent = new LocalPlayer(computerPlayer);
        } else {
            opponent = new Player2();
        }

        resetGame();

        game = new MoveSearchContext(board, player, opponent);
        game.resultListener = this;
        game.moveObserver = this;
        game.boardBinder = this;
        game.eventListener = this;

        boardView.reset();
        boardView.setBoard(board);
        final Evaluation white = new Evaluation(board, PieceColor.WHITE);
        final Evaluation black = new Evaluation(board, PieceColor.BLACK);

        if (gadgetView != null) {
            gadgetView.updateEvaluation(white, black);
        }
        // As in startGame, the start flag is true when the saved side to move is the human's
        // colour.
        game.start(humanColor, (savedGame.BeginWhites && savedGame.MyColorIsWhite || !savedGame.BeginWhites && !savedGame.MyColorIsWhite), 0L);
        // The stored history replaces the fresh one, as the extended history does in startGame.
        GameHistory history = GameHistory.parse(savedGame.History);
        if (history != null) {
            game.history = history;
        }

        // Highlights when the human must move or when both sides are local humans.
        if (getCurrentPlayer().awaitingMove || !singlePlayer) {
            highlightCells(null);
        }
        refreshBoard();

        Toast.makeText(context, R.string.term_toast_game_loaded_started, Toast.LENGTH_SHORT).show();
    }

    /**
     * Drops the selection and stops the match being replaced, so that its players stay idle.
     */
    public void resetGame() {
        selectedCell = null;
        if (game != null)
            game.clear();
    }

    /**
     * With position null, marks every move source as Possible, plus the last move when that option
     * is on and it is the human's turn. With a position, it marks that square and the targets of
     * its moves as Selected, and other sources as Possible. A lone legal move is always marked
     * Selected at both ends. With highlighting off, only the given square is marked.
     */
    public final void highlightCells(BoardPosition position) {
        if (game == null)
            return;
        // Earlier marks are cleared first so that highlights from the previous state do not
        // remain.
        boardView.clearHighlights();
        if (settings.prefs.getBoolean("HighlightCells", true)) {
            // The last move is shown only when nothing is selected, it is the human's turn and at
            // least one move is in the history.
            if (settings.prefs.getBoolean("UseMarkLastMove", true) && position == null && isHumanTurn() &&
                    game.history != null && game.history.size() > 0) {
                Move lastMove = game.history.getLast(1).get(0);
                boardView.placeCell(lastMove.from, HighlightMode.Exclusive);
                boardView.placeCell(lastMove.to, HighlightMode.Exclusive);
            }
            for (Move move : game.moves) {
                if (position != null && move.from.sameAs(position)) {
                    boardView.placeCell(position, HighlightMode.Selected);
                    boardView.placeCell(move.to, HighlightMode.Selected);
                } else {
                    boardView.placeCell(move.from, HighlightMode.Possible);
                }
            }
            // When exactly one move is legal, both its ends are shown as Selected even if no
            // square was tapped.
            if (game.moves.size() == 1) {
                boardView.placeCell(game.moves.get(0).from, HighlightMode.Selected);
                boardView.placeCell(game.moves.get(0).to, HighlightMode.Selected);
            }
        } else if (position != null)
            boardView.placeCell(position, HighlightMode.Selected);
    }

    @Override
    public void onCellSelected(int x, int y) {
        try {
            if (game == null || game.status == GameStatus.Ended || game.status == GameStatus.NotStarted) {
                if (((OnlineGameBase) host).lobby.isBusy())
                    return;

                onStartRequested(true);
            }
            if (getCurrentPlayer() == null)
                return;
            // The tap is rejected with a toast when the side to move is not the current player
            // while it counts as the human's turn and turns are locked.
            if (getCurrentPlayer() != null && game.turnPlayer != getCurrentPlayer() && isHumanTurn() && isTurnLocked()) {
                Toast.makeText(context, R.string.term_toast_not_your_turn, Toast.LENGTH_SHORT).show();
                return;// it is not turn of the human player
            }

            BoardPosition cell = new BoardPosition(x, y);
            if (board != null && board.isOnBoard(cell)) {
                // With a single legal move its source is preselected, so one tap on the target
                // plays it.
                if (game.moves.size() == 1) {
                    selectedCell = game.moves.get(0).from;
                }
                // With quick moves on, a tapped square for which findMove finds a move becomes the
                // source, and that move's target becomes the destination, so one tap plays the
                // move.
                if (settings.prefs.getBoolean("QuickMovesKey", false) && findMove(cell) != null) {
                    selectedCell = cell;
                    cell = findMove(cell).to;
                }
                if (selectedCell == null) {
                    if (game.canSelect(cell)) {
                        selectedCell = cell;
                    } else {
                        return;
                    }
                } else if (game.isValidMove(selectedCell, cell)) {
                    // Highlights and the turn player's selecting and awaiting flags are cleared
                    // before makeMove, because makeMove triggers onMovePlayed, which redraws the
                    // highlights for the new position.
                    boardView.clearHighlights();
                    game.turnPlayer.selecting = false;
                    game.turnPlayer.awaitingMove = false;
                    BoardPosition fromCell = selectedCell;
                    game.makeMove(fromCell, cell);

                    // The move goes to the other side as the source and target texts joined by a
                    // hyphen: through sendMove in local mode, or through postMove in online mode.
                    if (settings.isLocalModeOn())
                        host.sendMove(fromCell.toString() + "-" + cell.toString());
                    else if (settings.isOnlineModeOn())
                        ((OnlineGameBase) host).postMove(fromCell.toString() + "-" + cell.toString());

                    // Returning here skips highlightCells; onMovePlayed has already set the
                    // highlights for the next turn.
                    return;
                } else if (game.canSelect(cell)) {
                    selectedCell = cell;
                    // cell goes back to the tapped square, which the quick-move step may have
                    // replaced with a move target.
                    cell = new BoardPosition(x, y);
                } else {
                    return;
                }

                // Only reached after a selection change; the selected square and its targets are
                // highlighted and the view is told to redraw.
                highlightCells(cell);
                notifyChanged();
            }
        }
        catch (Exception e) {}
    }

    @Override
    public void onMovePlayed(Move move, GameHistory history, Player2 mover) {
        Evaluation white = new Evaluation(board, PieceColor.WHITE);
        Evaluation black = new Evaluation(board, PieceColor.BLACK);

        Checker newChecker = null;
        // The board already holds the moved piece, so a promoted piece is read from the target
        // square and passed to moveTo.
        if (move.promoted)
            newChecker = board.squareAt(move.to).checker;

        if (gadgetView != null) {
            gadgetView.updateEvaluation(white, black);
        }

        // A capture plays one sound for a captured king and another for a man, then removes the
        // captured piece from the view; a failure in this block skips only those two steps.
        if (move.kind == MoveKind.BeatMove) {
            try {
                if (move.capturedPiece.king)
                    soundPlayer.play(soundPlayer.load(R.raw.sound_slice),
                            0.5f);
                else
                    soundPlayer.play(soundPlayer.load(R.raw.sound_break),
                            0.5f);
                boardView.removeFigure(move.captured.col, move.captured.row, true);
            } catch (Exception e) {
            }
        } else {
            if (move.color == PieceColor.WHITE)
                soundPlayer.play(soundPlayer.load(R.raw.sound_wooden_figure), 2f);
            else
                soundPlayer.play(soundPlayer.load(R.raw.sound_wooden_figure_2), 2f);
        }
        // The moving piece is animated after any captured piece has been removed.
        boardView.moveTo(move.from, move.to, newChecker);
        if (newChecker != null) {
            View view = boardView;
            String text = settings.getString(R.string.term_toast_figure_upgraded);
            if (view != null && text != null) {
                view.post(new ToastTask(view, text));
            }
        }

        if (game.turnPlayer == getCurrentPlayer() || !isHumanTurn()) {
            String moveNotation = "";
            // show last move at screen
            if (isAccessibilityMode()) {
                String colorStringW = TextResources.get(R.string.term_piece_white);
                String colorStringB = TextResources.get(R.string.term_piece_black);
                // In a capture, the captured colour is the opposite of the mover's, since a white
                // move can only take a black piece.
                String capturedColorLowerCase = (move.color == PieceColor.WHITE ? colorStringB : colorStringW).toLowerCase();
                String lastMoveLabel = TextResources.get(R.string.term_last_move);
                // The announcement joins the mover's colour, the source square, the captured
                // colour (for a capture only) and the target square with commas.
                String moveText = (move.color == PieceColor.WHITE ? colorStringW + ", " : colorStringB + ", ") + move.from.toString();
                if (move.kind == MoveKind.BeatMove)
                    moveText += ", " + capturedColorLowerCase;
                moveText += ", " + move.to.toString();
                View view = boardView;
                if (view != null && moveText != null) {
                    view.post(new DelayedToastTask(1000, view, moveText, 2000));
                }
                moveNotation = lastMoveLabel + ": " + moveText;
            }
            if (gadgetView != null && StringUtils.isNotEmpty(moveNotation))
                gadgetView.setContentDescription(moveNotation);

            // highlight possible moves
            boolean singleMove = true;
            BoardPosition position = null;
            // singleMove stays true only when every legal move starts from the same square; for
            // example, two captures available to one piece make it true, and moves by two
            // different pieces make it false.
            for (Move posmove : game.moves) {
                if (position == null)
                    position = posmove.from;
                else if (!position.sameAs(posmove.from)) {
                    singleMove = false;
                    break;
                }
            }

            // With no legal moves position stays null, so nothing is preselected.
            if (position == null)
                singleMove = false;
            if (singleMove) {
                // When one piece owns all the moves, it is preselected so the next tap can go
                // straight to a target.
                selectedCell = game.moves.get(0).from;
                highlightCells(selectedCell);
            } else {
                highlightCells(null);
            }
        }
    }

    /**
     * Called after a move has been taken back on the board. The moved-from square, the target
     * square and, for a capture, the captured square are redrawn from the board's current
     * contents.
     */
    public void onMoveUndone(Move move, GameHistory history, Player2 mover) {
        Evaluation white = new Evaluation(board, PieceColor.WHITE);
        Evaluation black = new Evaluation(board, PieceColor.BLACK);

        if (gadgetView != null) {
            gadgetView.updateEvaluation(white, black);
        }
        try {
            boardView.refreshCell(board.squareAt(move.from));
            if (move.kind == MoveKind.BeatMove)
                boardView.refreshCell(board.squareAt(move.captured));
            boardView.refreshCell(board.squareAt(move.to));
        } catch (Exception e) {
        }
        // Highlights are redrawn only when the undone move belongs to the current player or it is
        // not the human's turn.
        if (mover == getCurrentPlayer() || !isHumanTurn()) {
            highlightCells(null);
        }
    }

    /**
     * youWon is true only when it is the human's turn and the human's colour matches the winner.
     * Results are reported only for remote, online or single-player games; a draw reports (true, false).
     */
    @Override
    public void onGameOver(GameResult result) {
        // ordinals: 0 white won, 1 black won, 2 draw
        switch (result.ordinal()) {

            case 0:
                youWon = getCurrentPlayer().color == PieceColor.WHITE && isHumanTurn();

                // recordResult gets (false, youWon) for a win by either side and (true, false) for
                // a draw; hot-seat games without local or online mode record nothing.
                if (settings.isLocalModeOn() || settings.isOnlineModeOn() || singlePlayer)
                    host.recordResult(false, youWon, 0L);
                if (isHumanTurn())
                    soundPlayer.play(youWon ? soundPlayer.getWinSound() : soundPlayer.getLoseSound(), 1f);

                boardView.post(AdTaskFactory.createTask(context, host, settings, R.string.term_message_white_won, !youWon));
                break;
            case 1:
                youWon = getCurrentPlayer().color == PieceColor.BLACK && isHumanTurn();
                if (settings.isLocalModeOn() || settings.isOnlineModeOn() || singlePlayer)
                    host.recordResult(false, youWon, 0L);
                if (isHumanTurn()) {
                    soundPlayer.play(youWon ? soundPlayer.getWinSound() : soundPlayer.getLoseSound(), 1f);
                }
                boardView.post(AdTaskFactory.createTask(context, host, settings, R.string.term_message_black_won, !youWon));
                break;
            case 2:
                if (settings.isLocalModeOn() || settings.isOnlineModeOn() || singlePlayer)
                    host.recordResult(true, false, 0L);

                soundPlayer.play(soundPlayer.load(R.raw.sound_draw), 1f);

                // drawReason 3 selects the repeated-position message; any other draw reason shows
                // the general draw message.
                boardView.post(AdTaskFactory.createTask(context, host, settings, board.drawReason == 3 ?
                        R.string.term_message_draw_position_reapeated : R.string.term_message_draw, false));
                break;
        }
        // After any result the state goes back to 0, the board is redrawn, and both the host and
        // the settings are told the game has ended.
        setState(0);
        refreshBoard();
        if (host != null)
            host.onGameEnded();
        settings.onGameEnded();
    }

    @Override
    public void resumeIfNeeded() {
        try {
            boolean hasSavedGame = StringUtils.isNotEmpty(settings.getSavedBoardData());
            startGame(!hasSavedGame);
        } catch (Exception x) {
            // nothing to do
        }
    }

    @Override
    public void saveGame() {
        if (game == null)
            return;

        SavedBoardGame savedGame = new SavedBoardGame();
        savedGame.BoardData = board.serialize();
        savedGame.History = game.history.serialize();
        savedGame.BeginWhites = game.turnPlayer.color == PieceColor.WHITE;
        savedGame.MyColorIsWhite = player.color == PieceColor.WHITE;

        // A LocalPlayer is looked for in player and then in opponent; a RemotePlayer is checked
        // only when no LocalPlayer is found, and neither is checked when either side is null.
        LocalPlayer computer = player != null && opponent != null ? (player instanceof LocalPlayer ? (LocalPlayer) player : (opponent instanceof LocalPlayer ? (LocalPlayer) opponent : null)) : null;
        RemotePlayer remote = null;
        if (computer == null) {
            if (player != null && opponent != null)
                remote = player instanceof RemotePlayer ? (RemotePlayer) player : (opponent instanceof RemotePlayer ? (RemotePlayer) opponent : null);
        }

        // IsSinglePlayer is true when either side is a computer or a remote player, so a saved
        // online game restores as single-player.
        savedGame.IsSinglePlayer = computer != null || remote != null;

        // Inserting at index 0 puts the newest save first; saveGames then stores the whole list.
        settings.getSavedGames().add(0, savedGame);
        settings.saveGames();

        Toast.makeText(context, R.string.term_toast_game_stored, Toast.LENGTH_LONG).show();
    }

    /**
     * The start dialog appears whenever newGame is set or saved board data exists. Only when
     * neither holds does the game start directly.
     */
    public void onStartRequested(boolean newGame) throws Exception {
        boolean showDialog = newGame || StringUtils.isNotEmpty(settings.getSavedBoardData());
        if (showDialog)
            GameStartDialog.show(context, settings, new SelectionListener() {
                @Override
                public void onChange(PieceColor color) {
                    // The chosen colour is stored before the new game is started.
                    settings.setMyCheckersWhite(color == PieceColor.WHITE);
                    try {
                        startGame(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, null, null);
        else
            startGame(newGame);
    }
}
