package app.chess.rules;

import app.chess.core.BoardPosition;
import app.chess.core.GameResult;
import app.chess.core.MoveKind;
import app.chess.core.PieceColor;
import app.chess.engine.Board;
import app.chess.engine.Checker;
import app.chess.engine.GameHistory;
import app.chess.engine.Move;
import app.chess.engine.MoveFilter;
import app.chess.engine.MoveLine;
import app.chess.engine.Square;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
* Trieda obsahuje implementáciu všeobecne prítomných pravidiel
* Potomkovia doplnia chýbajúce metódy a abstraktné metódy
*/
public class Rules
{
  /**
   * Every rule operation reads and changes this board in place.
   */
  public Board board;

  public Rules(Board board) throws Exception
  {
    if(board == null) throw new Exception("Argument exception");
    this.board = board;
  }

  /**
   * Subclasses must override this, because the base body throws a NullPointerException through
   * throw null.
   */
  public List<MoveLine> generateLines(PieceColor color)
  {
    throw null; // Abstrakná metóda
  }

  public int score(PieceColor color, int depth)
  {
    throw null; // Abstrakná metóda
  }

  public List<Move> generateMoves(PieceColor color, Square origin, MoveFilter filter)
  {
    throw null; // Abstrakná metóda
  }

  /**
   * Keeps the first move of each line, once each, in order of first appearance, using the moves'
   * equals. Lines [a,b], [a,c] and [d] give [a,d]. A line with no moves throws.
   */
  public List distinctTargets(List lines)
  {
    List distinct = new ArrayList(lines.size());
    for(Iterator it = lines.iterator(); it.hasNext();)
    {
      MoveLine line = (MoveLine) it.next();
      if(distinct.contains(line.moves.get(0))) continue;
      distinct.add(line.moves.get(0));
    }
    return distinct;
  }

  /**
   * Moves are applied in line order with continueCapture false, so no continuation is searched.
   */
  public void replayLine(MoveLine line) throws Exception
  {
    if(line == null) throw new Exception("Argument exception");
    for(Iterator it = line.moves.iterator(); it.hasNext();)
      applyMove((Move) it.next(), false);
  }

  public List<Move> applyMove(Move move, boolean continueCapture)
  {
    throw null; // Abstrakná metóda
  }

  /**
   * Reverses one move. The piece goes back to from first, so the promotion flag is cleared on the
   * piece that moved. The captured piece is restored last, on captured. Checked exceptions pass
   * out unchecked.
   */
  public void unmakeMove(Move move)
  {
    try
    {
      if(move == null) throw new Exception("Argument exception");
      // Vráť potenciálne posunutú figúrku
      board.squareAt(move.from).setChecker(board.squareAt(move.to).checker);
      board.squareAt(move.to).checker = null;
      // Deaktivuj eventuálnu premenu piecky
      if(move.promoted)
      {
        Checker checker = board.squareAt(move.from).checker;
        if (checker == null) throw new Exception("Checker is null.");
        checker.king = false;
      }
      // Vráť skonzumovanú piecku
      if(move.kind == MoveKind.BeatMove)
        board.squareAt(move.captured).place(move.capturedPiece);
    } catch(Exception ex) { throw sneakyThrow(ex); }
  }

  /**
   * Returns the first move whose from and to both match, or null.
   */
  public Move findMove(List<Move> moves, BoardPosition from, BoardPosition to)
  {
    for(Iterator it = moves.iterator(); it.hasNext();)
    {
      Move move = (Move) it.next();
      if(move.from.sameAs(from) && move.to.sameAs(to)) return move;
    }
    return null;
  }

  /**
   * Moves are undone from last to first, because each move starts where the previous one ended. An
   * empty line is rejected.
   */
  public void undoLine(MoveLine line)
  {
    try
    {
      if(line == null || line.moves.size() == 0) throw new Exception("Argument exception");
      List reversed = new ArrayList(line.moves);
      Collections.reverse(reversed);
      for(Iterator it = reversed.iterator(); it.hasNext();)
        unmakeMove((Move) it.next());
    } catch(Exception ex) { throw sneakyThrow(ex); }
  }

  /**
   * A negative idleMoves is left unchanged.
   */
  public void rewindCounters()
  {
    board.ply--;
    if(board.idleMoves >= 0) board.idleMoves++;
  }

  public GameResult gameResult(List<Move> moves, PieceColor onTurn, GameHistory history)
  {
    throw null; // Abstract method
  }

  // Prepošle výnimku ďalej bez deklarácie throws
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast is erased, so a checked exception passes through unchanged. Callers write throw
    // sneakyThrow(ex) so the compiler sees a throw, although this method never returns.
    throw (T) thrown;
  }
}
