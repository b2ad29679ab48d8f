/*
 * Drives the board editor with real touch events on its board view and checks the board model
 * after each tap. The default mode moves a piece, and the remove and copy buttons switch what
 * later taps do. OK saves the serialized board to settings, and a reopened editor starts from that
 * position until reset.
 */
package elmelio.ui.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.gothic.BoardEditor;
import elmelio.checkers.gothic.GothicChBoardView;
import elmelio.checkers.gothic.R;

/** Composing a position: the edit tool's modes by taps, the 16-piece limit, OK and the start position. */
@RunWith(RobolectricTestRunner.class)
public class ComposeBoardActivityTest {
    /**
     * Set by open; tap and the assertions use the editor held here.
     */
    ComposeBoardActivity activity;
    BoardEditor editor;

    ComposeBoardActivity open() {
        activity = Robolectric.buildActivity(ComposeBoardActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        editor = (BoardEditor) activity.editTool;
        return activity;
    }

    /**
     * Taps the centre of cell (x, y) with x as the column; the grid is indexed [row][column], so
     * tap(4, 5) changes grid[5][4].
     */
    void tap(int x, int y) {
        GothicChBoardView view = editor.boardView;
        float px = view.boardLeft + view.getCellLeft(x) + view.getCellSize() / 2f;
        float py = view.boardTop + view.getCellTop(y) + view.getCellSize() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, py, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, px, py, 0));
        // 300 ms of looper time lets the view finish handling the tap before the next one.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    @Test
    public void modesEditTheBoardUpToSixteenPiecesAndOkKeepsThePosition() {
        open();
        String start = editor.board.serialize();
        // In the default mode the first tap lifts the piece at column 4, row 4 and the second sets
        // it down at row 5, where a drawn king is expected.
        tap(4, 4);
        tap(4, 5);
        assertNull(editor.board.grid[4][4].checker);
        assertTrue(editor.board.grid[5][4].checker.king);
        assertNotNull(editor.boardView.getFigureAt(4, 5));

        activity.findViewById(R.id.btnComposeRemove).performClick();
        tap(0, 7);
        assertNull(editor.board.grid[7][0].checker);
        assertNull(editor.boardView.getFigureAt(0, 7));

        activity.findViewById(R.id.btnComposeCopy).performClick();
        tap(1, 7);
        tap(4, 4);
        assertEquals(editor.board.grid[7][1].checker.color, editor.board.grid[4][4].checker.color);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Another copy would pass the 16-piece limit, so the cell stays empty and a toast explains
        // why.
        tap(5, 5);
        assertNull(editor.board.grid[5][5].checker);
        assertEquals(activity.getString(R.string.term_message_composition_to_many), ShadowToast.getTextOfLatestToast());

        String composed = editor.board.serialize();
        activity.findViewById(R.id.btnComposeOk).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(composed, activity.settings.prefs.getString("ComposedGameLastPosition", ""));
        assertEquals(composed, activity.settings.composedGame.BoardData);

        // Reopening starts from the saved position, and reset restores the start position, which
        // differs from the composed one.
        open();
        assertEquals(composed, editor.board.serialize());
        activity.findViewById(R.id.btnComposeReset).performClick();
        assertEquals("________bbbbbbbbbb_bbbbb__B_________W___wwww_wwwwwwwwwww________", editor.board.serialize());
        assertTrue(!start.equals(composed));
    }
}
