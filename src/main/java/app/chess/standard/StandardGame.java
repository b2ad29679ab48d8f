/*
 * Builds the starting position: setup creates every grid square with alternating colours, places
 * pieces on rows 1–2 and 5–6 with sides chosen by whiteAtBottom, resets the piece counters, and
 * then calls collectPlayableSquares so the squares list matches the new grid.
 */
package app.chess.standard;

import app.chess.core.BoardPosition;
import app.chess.core.PieceColor;
import app.chess.core.SquareColor;
import app.chess.engine.Board;
import app.chess.engine.Board2;
import app.chess.engine.Checker;
import app.chess.engine.Square;

public class StandardGame extends Board2
{
  @Override
  public void collectPlayableSquares()
  {
    // Clearing first keeps repeated calls from listing any square twice.
    squares.clear();
    for(int row = 0; row < Board.size; row++)
      for(int col = 0; col < Board.size; col++)
      {
        Square square = grid[row][col];
        // setup marks every square playable, so afterwards the list holds the whole grid, row by
        // row.
        if(square.playable) squares.add(square);
      }
  }

  @Override
  public void setup()
  {
    whiteLeft = 16;
    blackLeft = 16;
    whiteCaptured = 0;
    blackCaptured = 0;
    // Inicializuj šachovnicu
    Square square = null;
    for(int row = 0; row < Board.size; row++)
      for(int col = 0; col < Board.size; col++)
      {
        // Vytvor jedno pole
        if((row + col) % 2 == 1)
        {
          // Odd row plus column gives a black square, for example row 0, column 1.
          square = new Square(new BoardPosition(col, row), SquareColor.Black, true);
          grid[row][col] = square;
        }
        else
        {
          square = new Square(new BoardPosition(col, row), SquareColor.White, true);
          grid[row][col] = square;
        }
        // Ak treba, polož do poľa figúrku
        Checker checker = null;
        // Any other row gets no piece, and continue skips placement.
        if(row == 1 || row == 2) checker = new Checker(whiteAtBottom ? PieceColor.BLACK : PieceColor.WHITE);
        else if(row == 5 || row == 6) checker = new Checker(whiteAtBottom ? PieceColor.WHITE : PieceColor.BLACK);
        else continue;
        // A failure from place is swallowed, leaving that square empty while the counters still
        // say 16.
        try
        {
          square.place(checker);
        }
        catch (Exception ex)
        {
        }
      }
    // Must run after the loop, because it reads the freshly built grid.
    collectPlayableSquares();
  }

  public StandardGame(String boardData)
  {
    super(boardData);
  }
}
