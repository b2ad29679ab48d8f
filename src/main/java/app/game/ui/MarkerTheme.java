package app.game.ui;

import app.game.base.Skin;

/**
 * A board skin: the board, light and dark tile images, the four piece images and the cell
 * marker images for dark and light cells (a light id of 0 or less means none).
 */
public class MarkerTheme extends Skin {
    public int boardStyle, lightTileStyle, darkTileStyle;
    public int whitePieceImage, blackPieceImage, whiteQueenImage, blackQueenImage;
    public int darkNeutralId, darkGreenId, darkBlackId;
    public int lightNeutralId, lightGreenId, lightBlackId;
}
