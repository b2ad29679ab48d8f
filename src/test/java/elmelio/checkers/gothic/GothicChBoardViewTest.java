package elmelio.checkers.gothic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.board.BoardRenderer2;
import app.gothic.AdManager;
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
        assertSame(AdManager.getInstance(activity).skins.get(1), view.getSkin());
        assertEquals(R.drawable.tile_light_green, BoardRenderer2.evenTile.resId);
        assertEquals(R.drawable.tile_dark_green, BoardRenderer2.oddTile.resId);
        assertNotNull(((CellMarker) view.getCells()[0][1]).neutralDrawable);
        assertEquals(R.drawable.piece_white, view.getFigureAt(0, 7).drawableId);
        assertFalse(view.updateSkinAndBoard(activity.getGameController().board));
    }
}
