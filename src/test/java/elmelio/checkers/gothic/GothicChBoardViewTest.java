package elmelio.checkers.gothic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.board.BoardRenderer2;
import app.gothic.GothicSkinManager;
import app.gothic.CellMarker;

/** The board redraws in the skin the settings chose: tiles, cell markers and pieces. */
@RunWith(RobolectricTestRunner.class)
public class GothicChBoardViewTest {
    @Test
    public void chosenSkinRebuildsTheBoardOnce() {
        GothicChAppActivity activity = Robolectric.buildActivity(GothicChAppActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        GothicChBoardView view = activity.boardView;
        view.updateSkinAndBoard(null);
        assertEquals(R.drawable.tile_light_classic, BoardRenderer2.evenTile.resId);

        activity.settings.setChosenSkin(2);
        assertTrue(view.updateSkinAndBoard(activity.getGameController().board));
        assertSame(GothicSkinManager.getInstance(activity).skins.get(1), view.getSkin());
        assertEquals(R.drawable.tile_light_green, BoardRenderer2.evenTile.resId);
        assertEquals(R.drawable.tile_dark_green, BoardRenderer2.oddTile.resId);
        assertNotNull(((CellMarker) view.getCells()[0][1]).neutralDrawable);
        assertEquals(R.drawable.piece_white, view.getFigureAt(0, 7).drawableId);
        assertFalse(view.updateSkinAndBoard(activity.getGameController().board));
    }

    /** Drawn for real: tiles and pieces sit on their squares, and a flipped board shows them turned half round. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void piecesAndTilesAreDrawnOnTheirSquaresAlsoWhenFlipped() {
        GothicChAppActivity activity = Robolectric.buildActivity(GothicChAppActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        GothicChBoardView view = activity.boardView;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertEquals(0xf4eedc, colourAt(view, at, 0, 7));  // white man, bottom left
        assertEquals(0x222222, colourAt(view, at, 0, 0));  // black man, top left
        assertEquals(0x8b5a2b, colourAt(view, at, 0, 3));  // empty dark tile
        assertEquals(0xe8d0a8, colourAt(view, at, 1, 3));  // empty light tile

        view.setFlipped(true);
        ShadowLooper.idleMainLooper();
        assertEquals(0x222222, colourAt(view, at, 0, 7));
        assertEquals(0xf4eedc, colourAt(view, at, 0, 0));
    }

    /** The colour drawn at the centre of the cell that shows square (x, y) of the unflipped board whose corner is at. */
    private static int colourAt(GothicChBoardView view, int[] at, int x, int y) {
        View root = view.getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        int half = view.getCellSize() / 2;
        return bitmap.getPixel(at[0] + view.boardLeft + view.getCellLeft(x) + half, at[1] + view.boardTop + view.getCellTop(y) + half) & 0xffffff;
    }
}
