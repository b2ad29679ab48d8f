package app.gothic;

import android.content.Context;

import app.game.ui.MarkerTheme;
import app.game.ui.SkinManager;

import elmelio.checkers.gothic.R;

/**
 * The Gothic board skins, one instance per application; the chosen one comes from the
 * "ChosenSkin" preference that the settings dialog writes.
 */
public class GothicSkinManager extends SkinManager<MarkerTheme> {
    public final Context context;

    public GothicSkinManager(Context context) {
        super(context);
        this.context = context;
        skins.add(theme(1, R.drawable.skin_classic, R.drawable.board_classic, R.drawable.tile_light_classic, R.drawable.tile_dark_classic));
        skins.add(theme(2, R.drawable.skin_green, R.drawable.board_green, R.drawable.tile_light_green, R.drawable.tile_dark_green));
    }

    public static GothicSkinManager getInstance(Context context) {
        if (instance == null || ((GothicSkinManager) instance).context != context.getApplicationContext())
            instance = new GothicSkinManager(context.getApplicationContext());
        return (GothicSkinManager) instance;
    }

    /** A dark or light cell marked neutral shows its own tile; markers are rings over it. */
    static MarkerTheme theme(int index, int imageId, int board, int lightTile, int darkTile) {
        MarkerTheme theme = new MarkerTheme();
        theme.index = index;
        theme.imageId = imageId;
        theme.boardStyle = board;
        theme.lightTileStyle = lightTile;
        theme.darkTileStyle = darkTile;
        theme.whitePieceImage = R.drawable.piece_white;
        theme.blackPieceImage = R.drawable.piece_black;
        theme.whiteQueenImage = R.drawable.king_white;
        theme.blackQueenImage = R.drawable.king_black;
        theme.darkNeutralId = darkTile;
        theme.lightNeutralId = lightTile;
        theme.darkGreenId = theme.lightGreenId = R.drawable.cell_green;
        theme.darkBlackId = theme.lightBlackId = R.drawable.cell_black;
        return theme;
    }
}
