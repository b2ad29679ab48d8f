package app.chess.standard;

import app.chess.rules.Rules;
import app.chess.ai.Evaluation;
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
import java.util.Iterator;
import java.util.List;

public class StandardRules extends Rules
{
  @Override
  public GameResult gameResult(List<Move> moves, PieceColor onTurn, GameHistory history)
  {
    // A side on turn with no moves loses.
    if(moves.size() == 0)
    {
      if(onTurn == PieceColor.BLACK) return GameResult.WhitesWin;
      else if(onTurn == PieceColor.WHITE) return GameResult.BlacksWin;
    }
    // Pri povinnom braní hra pokračuje
    Move sample = moves.get(0);
    // Move lists hold either only captures or only simple moves, so the first move shows which
    // kind is on offer. A pending capture leaves the result open.
    if(sample.kind == MoveKind.BeatMove) return GameResult.Undefined;
    // Remíza pri trojnásobnom opakovaní pozície
    int repetitions = history.repetitionCount();
    // The count is stored on the board even when it does not end the game.
    board.repetitions = repetitions;
    if(repetitions >= 3) return GameResult.Draw;
    // Ohodnoť pozície oboch strán
    Evaluation white = new Evaluation(board, PieceColor.WHITE);
    Evaluation black = new Evaluation(board, PieceColor.BLACK);
    // Remíza po viac ako 333 ťahoch
    if(board.idleMoves == -1 && history.moveCount() > 333)
      return GameResult.Draw;
    // Prejsť, ak protihráči majú po jednej figúre
    if(white.pieces == 1 && black.pieces == 1)
      return GameResult.Draw;
    return GameResult.Undefined;
  }

  /**
   * Walks from origin one step at a time. The walk stops at the board edge or at a piece of the
   * given colour. After a piece is recorded in consumed, each empty square becomes a capture
   * landing, up to the next occupied square.
   */
  public List<Move> captureRay(PieceColor color, Square origin, int deltaX, int deltaY)
  {
    List moves = new ArrayList();
    Move nextMove = null;
    BoardPosition consumed = null;
    BoardPosition nextPos = origin.position;
    nextPos = new BoardPosition(nextPos.col + deltaX, nextPos.row + deltaY);
    while(board.isOnBoard(nextPos))
    {
      // Blokuj v prípade figúr farby na ťahu
      if(board.grid[nextPos.row][nextPos.col].checker != null
         && board.grid[nextPos.row][nextPos.col].checker.color == color)
        break;
      if(consumed == null)
      {
        if(board.grid[nextPos.row][nextPos.col].checker != null
           && board.grid[nextPos.row][nextPos.col].checker.color != color)
          consumed = nextPos; // Prvá figúra v rade
      }
      else // Ďalej už len polia, cieľový vždy prázdny
      {
        if(board.grid[nextPos.row][nextPos.col].checker != null)
          break;
        nextMove = new Move(board, origin.position, nextPos, MoveKind.BeatMove, consumed);
        moves.add(nextMove);
      }
      // Pokračuj do ďalšieho poľa
      nextPos = new BoardPosition(nextPos.col + deltaX, nextPos.row + deltaY);
    }
    return moves;
  }

/**
 * The target is adjacent to origin on the way to destination, so the target is on the board
 * whenever destination is. The method returns null unless destination is empty and the target
 * holds a piece of the other colour.
 */
public Move enPassantMove(PieceColor color, BoardPosition origin, BoardPosition target, BoardPosition destination) {
  // Overí, či existuje voľné miesto po preskočení cieľového poľa
  if (!board.isOnBoard(destination)
          || board.grid[target.row][target.col].checker == null
          || board.grid[destination.row][destination.col].checker != null
          || board.grid[target.row][target.col]
          .checker.color == color) return null;
  return new Move(board, origin, destination,
          MoveKind.BeatMove, target);
}

  /**
   * The score is taken from color's side, so the markers are swapped for BLACK.
   */
  @Override
  public int score(PieceColor color, int depth)
  {
    Evaluation first = new Evaluation(board, PieceColor.WHITE);
    Evaluation second = new Evaluation(board, PieceColor.BLACK);
    Evaluation best = first, worst = second;
    if(color == PieceColor.BLACK)
    {
      best = second;
      worst = first;
    }
    return best.compare(worst, depth);
  }
  public StandardRules(Board board) throws Exception
  {
    super(board);
  }
  /**
   * Vráti všetky možné línie ťahov pre danú stranu.
   * @param color strana
   * @return zoznam línií ťahov
   */
  @Override
  public List<MoveLine> generateLines(PieceColor color) {
    return collectMoveLines(color, null, null);
  }
  /**
   * For each landing square, further captures are sought straight on and to both sides, but never
   * back. Only landings that allow another capture are kept. If none do, every landing is
   * returned. With three landings where only the second continues, the result is just the second.
   */
  public List<Move> filterLegalMoves(PieceColor color, Square origin, int deltaX, int deltaY)
{
    // Vygeneruj najprv zoznam braní v danom smere ...
  Move nextMove = null;
  Square destination = null;
  List consumers = null;
  List moves = captureRay(color, origin, deltaX, deltaY);
  List truthful = new ArrayList();
  // ... aby sa následne presnejšie rozhodlo o jeho opodstatnení
  for (Iterator it = moves.iterator(); it.hasNext(); ) {
    nextMove = (Move) it.next();
    destination = board.squareAt(nextMove.to); // Cieľové pole ťahu
    consumers = new ArrayList();
    if (deltaX == -1 && deltaY == 0) {
      // Smerom doľava
      consumers.addAll(captureRay(color,
              destination, -1, 0));
      consumers.addAll(captureRay(
              color, destination, 0, 1));
      consumers.addAll(captureRay(
              color, destination, 0, -1));
    } else if (deltaX == 1
            && deltaY == 0) {  // Smerom doprava
      consumers.addAll(captureRay(color,
              destination, 1, 0));
      consumers.addAll(captureRay(
              color, destination, 0, 1));
      consumers.addAll(captureRay(
              color, destination, 0, -1));
    } else if (deltaX == 0
            && deltaY == -1) {  // Smerom dole
      consumers.addAll(captureRay(color,
              destination, 0, -1));
      consumers.addAll(captureRay(
              color, destination, 1, 0));
      consumers.addAll(captureRay(
              color, destination, -1, 0));
    } else if (deltaX == 0 && deltaY == 1) {  // Smerom hore
      consumers.addAll(captureRay(color,
              destination, 0, 1));
      consumers.addAll(captureRay(
              color, destination, 1, 0));
      consumers.addAll(captureRay(
              color, destination, -1, 0));
    }
    // Ponechaj ťah, z ktorého cieľa sa dá v braní pokračovať
    if (consumers.size() > 0) truthful.add(nextMove);
  }
  // Predĺžené ťahy majú vždy prednosť
  if (truthful.size() > 0) return truthful;
  return moves;
 }

  /**
   * Returns one entry for each distinct first move of the generated lines.
   */
  @Override
public List<Move> generateMoves(PieceColor color, Square origin, MoveFilter filter)
  {
    List lines = null;
    try
    {
      lines = collectMoveLines(color, origin, filter);
    } catch(Exception e) { }
    return distinctTargets(lines);
  }
  /**
   * Only a capture with testing set looks for a continuation. The captured piece is removed before
   * that search, so it cannot be taken twice. The method returns the continuing captures, or null
   * when the chain ends.
   */
  @Override
  public List<Move> applyMove(Move move, boolean testing)
  {
    try
    {
      // Over argument
      if(move == null) throw new Exception("Argument exception");
      List ret = null;
      switch (move.kind)
      {
      case SimpleMove:
        // Presuň figúrku
        board.squareAt(move.to).setChecker(board.squareAt(move.from).checker);
        board.squareAt(move.from).checker = null;
        // Aktivuj premenu piecky
        if (move.promoted)
          board.squareAt(move.to).promote();
        break;
      case BeatMove:
        board.squareAt(move.to).setChecker(board.squareAt(move.from).checker);
        board.squareAt(move.from).checker = null;
        // Odpoj skonzumovanú piecku
        board.squareAt(move.captured).checker = null;
        // Aktivuj premenu piecky
        if (move.promoted)
          board.squareAt(move.to).promote();
        // Pri testovaní skontroluj povinné predĺženie ťahu
        if (testing)
        {
          // A piece that has just been promoted does not continue capturing.
          if (!move.promoted) // Pokračovanie hľadaj, len ak sa figúra práve nepovýšila
          {
            ret = generateMoves(board.squareAt(move.to).checker.color,
                                board.squareAt(move.to),
                                new MoveFilter(move));
            if (ret.size() != 0)
            {
              // Uvoľni, ak je predĺženie povinné
              if (ret.size() <= 0
                  || ((Move)ret.get(0)).kind != MoveKind.SimpleMove) return ret;
            }
          }
        }
        break;
      default:
        throw new Exception();
      }
    } catch(Exception ex) { throw sneakyThrow(ex); }
    return null;
  }

  /**
   * Builds every capture line that starts with first, by applying each move and recursing. Before
   * returning, the board is restored. A promoting move is tried without promotion first, and the
   * promotion comes back only if no continuation exists. If the continuations of b are [b,c] and
   * [b,d], then a gives [a,b,c] and [a,b,d].
   */
  public List<MoveLine> expandMove(Move first)
  {
    List ret = new ArrayList();
    // Ak sa dá v braní pokračovať, figúra sa nepovýši
    List second = null;
    if(first.promoted)
    {
      first.promoted = false;
      second = applyMove(first, true);
      if(second == null || second.size() == 0)
        first.promoted = true;
    }
    else second = applyMove(first, true);
    // Spracuj druhé kolo
    if( second != null)
    {
      Move move = null;
      for(Iterator it = second.iterator(); it.hasNext();)
      {
        move = (Move) it.next();
        List lines = expandMove(move);
        for(Iterator all = lines.iterator(); all.hasNext();)
        {
          MoveLine line = (MoveLine) all.next();
          MoveLine success = new MoveLine();
          success.moves.add(first);
          success.moves.addAll(line.moves);
          ret.add(success);
        }
      }
    }
    else // Vráť základnú líniu, vyskytol sa koniec reťazca
    {
      MoveLine line = new MoveLine(first);
      ret.add(line);
    }
    // This must run after the recursion, because each deeper call has already undone its own move.
    unmakeMove(first);
    return ret;
  }

  /**
   * Simple moves in one direction, up to the first occupied square or the board edge.
   */
  public List<Move> slideRay(Square origin, int deltaX, int deltaY)
  {
    // Generuj jednoduché ťahy v danom smere až po prvé obsadené pole
    List moves = new ArrayList();
    BoardPosition nextPos = origin.position;
    nextPos = new BoardPosition(nextPos.col + deltaX, nextPos.row + deltaY);

    while (board.isOnBoard(nextPos))
    {
      // Blokuj v prípade obsadeného poľa či posúvaj ďalej
      if (board.grid[nextPos.row][nextPos.col].checker != null) break;
      moves.add(new Move(board, origin.position, nextPos,
              MoveKind.SimpleMove));
      nextPos = new BoardPosition(nextPos.col + deltaX, nextPos.row + deltaY);
    }
    return moves;
  }

  /**
   * With origin null, every playable square is scanned. A filter marks a continuation search, so
   * simple moves are skipped.
   */
  public List<MoveLine> collectMoveLines(PieceColor color, Square origin, MoveFilter filter)
  {
    List lines = new ArrayList();
    List sourcePositions = board.squares;
    if(origin != null)
    {
      sourcePositions = new ArrayList();
      sourcePositions.add(origin);
    }
    List moves = new ArrayList();
    List huffs = new ArrayList();
    for(Iterator sources = sourcePositions.iterator(); sources.hasNext();)
    {
      Square square = (Square) sources.next();
      if (square.checker == null
          || square.checker.color != color) continue;
      Checker checker = square.checker;
      if(!(checker.king))
      {
        int direction = board.player(color).direction;
        List captures = new ArrayList();
        // Brania obyčajnou figúrou: vpred, doprava, doľava
        if(filter == null || !filter.isExcluded(0, direction))
        {
          BoardPosition beyond = square.position.offset(0, direction * 2);
          BoardPosition over = square.position.offset(0, direction);
          Move move = enPassantMove(color, square.position, over, beyond);
          if(move != null) captures.add(move);
        }
        if(filter == null || !filter.isExcluded(1, 0))
        {
          BoardPosition beyond = square.position.offset(2, 0);
          BoardPosition over = square.position.offset(1, 0);
          Move move = enPassantMove(color, square.position, over, beyond);
          if(move != null) captures.add(move);
        }
        if(filter == null || !filter.isExcluded(-1, 0))
        {
          BoardPosition beyond = square.position.offset(-2, 0);
          BoardPosition over = square.position.offset(-1, 0);
          Move move = enPassantMove(color, square.position, over, beyond);
          if(move != null) captures.add(move);
        }
        moves.addAll(captures);
        // Zobrať v prípade absencie výmenného ťahu normálny
        if(moves.size() == 0 && filter == null)
        {
          // Vpred
          BoardPosition pos = square.position.offset(0, direction);
          if (board.isOnBoard(pos)
              && board.grid[pos.row][pos.col].checker == null)
          {
            huffs.add(new Move(board, square.position, pos,
                               MoveKind.SimpleMove));
          }
          // Doľava
          pos = square.position.offset(-1, 0);
          if(board.isOnBoard(pos)
             && board.grid[pos.row][pos.col].checker == null)
            huffs.add(new Move(board, square.position, pos,
                               MoveKind.SimpleMove));
          // Doprava
          pos = square.position.offset(1, 0);
          if(board.isOnBoard(pos)
             && board.grid[pos.row][pos.col].checker == null)
            huffs.add(new Move(board, square.position, pos,
                               MoveKind.SimpleMove));
        }
      }
      else // Dáma
      {
        // Brania dámou vo všetkých štyroch smeroch
        if(filter == null || !filter.isExcluded(-1, 0)) moves.addAll(filterLegalMoves(color, square,-1,0)); // doľava
        if(filter == null || !filter.isExcluded(1, 0)) moves.addAll(filterLegalMoves(color, square,1,0)); // doprava
        if(filter == null || !filter.isExcluded(0, 1)) moves.addAll(filterLegalMoves(color, square,0,1)); // nahor
        if(filter == null || !filter.isExcluded(0, -1)) moves.addAll(filterLegalMoves(color, square,0,-1)); // nadol
        // Zobrať v prípade absencie výmenného ťahu normálny
        if(moves.size() == 0 && filter == null)
        {
          huffs.addAll(slideRay(square, 1, 0));
          huffs.addAll(slideRay(square, -1, 0));
          huffs.addAll(slideRay(square, 0, -1));
          huffs.addAll(slideRay(square, 0, 1));
        }
      }
    }
    // Ak je možný výmenný tah, zruš tie obyčajné
    List used = moves.size() > 0 ? moves : huffs;
    for(Iterator it = used.iterator(); it.hasNext();)
    {
      Move move = (Move) it.next();
      if(move.kind == MoveKind.SimpleMove)
      {
        MoveLine line = new MoveLine();
        line.moves.add(move);
        lines.add(line);
      }
      else
      {
        lines.addAll(expandMove(move));
      }
    }
    // Ak ide o brania, ponechaj len najdlhšie vetvy
    if(lines.size() > 0)
    {
      MoveLine line = (MoveLine) lines.get(0);
      Move first = line.moves.get(0);
      if(first.kind == MoveKind.BeatMove)
      {
        int longest = 0;
        for(Iterator iter=lines.iterator();iter.hasNext();)
        {
          line = (MoveLine) iter.next();
          longest = Math.max(longest, line.moves.size());
        }
        // Vyraď všetky kratšie vetvy
        for(int i = 0; i < lines.size();)
        {
          line = (MoveLine) lines.get(i);
          if(line.moves.size() == longest) i++;
          else lines.remove(i);
        }
      }
    }
    return lines;
  }

  // Prepošle výnimku ďalej bez deklarácie throws
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // Same unchecked rethrow as in Rules.
    throw (T) thrown;
  }
}
