/*
 * Draws a checkers board: each cell is a CellMarker chosen by row-plus-column parity, and each
 * piece is a CustomDraw whose image comes from the current skin by colour and king flag. The skin
 * is fetched once into a field and feeds pieces and the renderer. Flipping rotates the view by
 * 180° and then re-lays out borders, cells and figures. When updateSkinAndBoard finds a different
 * current skin, it rebuilds the renderer, replaces every cell while keeping its mode, lays the
 * cells out again and, if given a board, reloads the figures.
 */
package elmelio.checkers.gothic;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;

import app.chess.core.BoardPosition;
import app.chess.core.PieceColor;
import app.chess.engine.Board;
import app.chess.engine.Board2;
import app.chess.engine.Checker;
import app.chess.engine.Square;
import app.game.HighlightMode;
import app.game.base.CellHighlight;
import app.board.BoardRenderer2;
import app.game.ui.BoardView;
import app.game.ui.MarkerTheme;
import app.gothic.GothicSkinManager;
import app.gothic.CellMarker;
import app.util.AppSettings;

import elmelio.ui.games.CustomDraw;

public class GothicChBoardView extends BoardView {
	/**
	 * Null until getSkin first runs; after that only updateSkinAndBoard replaces it.
	 */
	public MarkerTheme skin = null;
	/**
	 * Read only by describeCell; while null, descriptions carry just the coordinates.
	 */
	public Board2 board = null;
	
	public GothicChBoardView(Context context , AttributeSet attrs , int defStyle) {
		super(context, attrs, defStyle);
	}

	public GothicChBoardView(Context context , AttributeSet attrs) {
		super(context, attrs);
	}

	public GothicChBoardView(Context context) {
		super(context);
	}

    @Override
    public CellHighlight createCell(Context context , int row , int column) {
    	// Even sums are light, and CellMarker gets the negation, so (0,0) passes false and (0,1)
    	// passes true.
    	boolean isLight = ( row + column ) % 2 == 0;
        return new CellMarker(context , !isLight);
    }
	
	@Override
	public CustomDraw createFigureDrawable(Checker checker) {
		// Kings use the queen images; any colour other than BLACK gets the white image.
		if (checker.king) {
			if (checker.color == PieceColor.BLACK)
				return new CustomDraw(this , getSkin().blackQueenImage);
			else
				return new CustomDraw(this , getSkin().whiteQueenImage);
		} else {
			if (checker.color == PieceColor.BLACK)
				return new CustomDraw(this , getSkin().blackPieceImage);
			else
				return new CustomDraw(this , getSkin().whitePieceImage);
		}
	}
	
	@Override
    public void placeCell(BoardPosition position , HighlightMode mode) {
    	// Indexed row first; the cell-to-position entry is what recreateCells moves onto a
    	// replacement cell.
    	CellHighlight cell = getCells()[position.row][position.col];
    	cellPositions.put(cell, position);
    	cell.setMode(mode);    		
    }

    // setRotation needs API level 11
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
    public void setFlipped(boolean isFlipped) {
    	// Any exception here is swallowed; if setRotation throws, flipped and the layout stay as
    	// they were.
    	try {
    		if (isFlipped) 
    			setRotation(180f);
    		else
    			setRotation(0f);
    		
    		// Must be set before the layout calls, which read flipped.
    		this.flipped = isFlipped;
    		calcBordersRectangle();
    		layoutCells();
    		layoutFigures();
    	} catch (Exception ex) {
    	}
    }
    
    @Override
    public void layoutCells() {
    	int cellSize = getCellSize();
    	int margin = getCellsMarginSize();
    	int boardSize = getCellCount();
    	// one-pixel gap between cells, on the side that depends on the rotation
    	int xoffsetForBitmap = (flipped ? 0 : 1) + margin;
    	int yoffsetForBitmap = (flipped ? 0 : 1) + margin;
    	int r = margin + cellSize + (flipped ? -1 : 0);
    	int b = margin + cellSize + (flipped ? -1 : 0);
    	
    	// Covers exactly the cell grid, from margin to margin plus cellSize times the cell count,
    	// minus one.
    	if (boardBackground != null) boardBackground.setBounds(margin,margin,margin+cellSize*boardSize-1,margin+cellSize*boardSize-1);
    	
        for (int column = 0; column < boardSize; column++) {
	        for (int row = 0; row < boardSize; row++) {
		        Rect cellBounds = new Rect(
						        		xoffsetForBitmap + column * cellSize,
						        		yoffsetForBitmap + row * cellSize,
						        		r + column * cellSize,
							            b + row * cellSize
			            	);
		        getCells()[row][column].setBounds(cellBounds);
	        }
        }
    }
    
    @Override
    public void initBoardDrawing() {
    	renderer = new BoardRenderer2(this, getSkin().boardStyle, 
    			getSkin().lightTileStyle, getSkin().darkTileStyle , 8 , true , true , true, false);    	
    }
    
    public MarkerTheme getSkin() {
    	// Later skin changes reach this field only through updateSkinAndBoard.
    	if (skin == null) {
    		skin = GothicSkinManager.getInstance(getContext()).getCurrentSkin();    		
    	}
    	return skin;
    }
    
    public boolean updateSkinAndBoard(Board board) {
    	// Compared by reference; an unchanged skin does nothing and returns false.
    	if (skin != GothicSkinManager.getInstance(getContext()).getCurrentSkin()) {
    		skin = GothicSkinManager.getInstance(getContext()).getCurrentSkin();
    		
    		// The static tile bitmaps are recycled and cleared before a renderer is built for the
    		// new skin.
    		if (BoardRenderer2.evenTile != null) {
    			BoardRenderer2.evenTile.recycle();
    			BoardRenderer2.evenTile = null;
    		}
    		if (BoardRenderer2.oddTile != null) {
    			BoardRenderer2.oddTile.recycle();
    			BoardRenderer2.oddTile = null;
    		}
    		
    		renderer = new BoardRenderer2(this, getSkin().boardStyle, 
	    			getSkin().lightTileStyle, getSkin().darkTileStyle , 8 , true , true , true, false);    		

    		renderer.cellPainter.setStyle(getSkin().boardStyle);
    		
    		calcBordersRectangle();
	        // New cells have no bounds until layoutCells runs.
	        recreateCells(getContext());
	        layoutCells();
	        		
	        // Figure reload failures are printed only; the view is still invalidated and true
	        // returned.
	        if (board != null) {
	            try {
	            	clearFigures();
			        setBoard(board);
	            } catch (Exception ex) {
	        		ex.printStackTrace();
	            }
	        }
	        
	        this.invalidate();
	        
	        return true;
    	}
    	return false;
    }
    
    public void recreateCells(Context context) {
        for (int row = 0; row < getCellCount(); row++) {
            for (int column = 0; column < getCellCount(); column++) {
            	// Each replacement keeps the old cell's mode, and if the old cell had a
            	// cellPositions entry, it is swapped for a fresh BoardPosition built from column
            	// and row.
            	CellHighlight oldCell = getCells()[row][column];
            	CellHighlight cell = createCell(context , row , column);
            	if (oldCell != null) {
            		cell.setMode(oldCell.mode);            		
            		BoardPosition existingPosition = cellPositions.get(oldCell);
            		if (existingPosition != null) {
            			cellPositions.remove(oldCell);
            			cellPositions.put(cell, new BoardPosition(column, row));
            		}
            	}
                getCells()[row][column] = cell;
            }
        }
    }

    @Override
    public String describeCell(int column, int row) {
        // Letter from the column, number counted down from the row. On an 8-cell board, (0,0)
        // gives "A-8" and (2,5) gives "C-3".
        String str = Character.toString((char) ('A' + column)) + "-"
                + Integer.toString(getCellCount() - row);
        if (board != null) {
        	// Empty squares add nothing; a white king at (2,5) gives "C-3" plus the white-piece
        	// and queen terms.
        	Square square = board.grid[row][column];
        	if (square.checker != null) {
        		if (square.checker.color == PieceColor.WHITE)
        			str += ", " + AppSettings.instance.getString(R.string.term_piece_white);
        		else
        			str += ", " + AppSettings.instance.getString(R.string.term_piece_black);
        		if (square.checker.king)
        			str += ", " + AppSettings.instance.getString(R.string.term_piece_queen);
        	}
        }
        return str;        
    }
}
