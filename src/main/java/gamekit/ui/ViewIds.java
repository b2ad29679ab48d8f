package gamekit.ui;

import elmelio.checkers.gothic.R;

/**
 * View ids of the settings dialog.
 */
public class ViewIds {
    public static final int autoDiceBox = R.id.autoDiceBox;
    public static final int boardSizeDesc = R.id.boardSizeDesc;
    public static final int boardSizeMaxValue = R.id.boardSizeMaxValue;
    public static final int boardSizeMinValue = R.id.boardSizeMinValue;
    public static final int boardSizeSeekBar = R.id.boardSizeSeekBar;
    public static final int boxDarkCells = R.id.boxDarkCells;
    public static final int boxFlipHorizontally = R.id.boxFlipHorizontally;
    public static final int boxFlipVertically = R.id.boxFlipVertically;
    public static final int boxMandatoryJumps = R.id.boxMandatoryJumps;
    public static final int boxShowBiggerFigures = R.id.boxShowBiggerFigures;
    public static final int boxTalkBack = R.id.boxTalkBack;
    public static final int btnChangeImageSkin = R.id.btnChangeImageSkin;
    public static final int btnChangeSkinNext = R.id.btnChangeSkinNext;
    public static final int btnChangeSkinPrev = R.id.btnChangeSkinPrev;
    public static final int chooseRulesBox = R.id.chooseRulesBox;
    public static final int dialogButtonOK = R.id.dialogButtonOK;
    public static final int difficultyLevel = R.id.difficultyLevel;
    public static final int difficultySeekBar = R.id.difficultySeekBar;
    public static final int doublingCubeBox = R.id.doublingCubeBox;
    public static final int enableHintBox = R.id.enableHintBox;
    public static final int enableUndoBox = R.id.enableUndoBox;
    public static final int highlightCellsBox = R.id.highlightCellsBox;
    public static final int highlightHome = R.id.highlightHome;
    public static final int immersiveModeBox = R.id.immersiveModeBox;
    public static final int isSinglePlayerBox = R.id.isSinglePlayerBox;
    public static final int longMovesBox = R.id.longMovesBox;
    public static final int markLastMoveBox = R.id.markLastMoveBox;
    public static final int maxCapturingBox = R.id.maxCapturingBox;
    public static final int numbersBox = R.id.numbersBox;
    public static final int parentalControlBox = R.id.parentalControlBox;
    public static final int playSoundsBox = R.id.playSoundsBox;
    public static final int quickMovesBox = R.id.quickMovesBox;
    public static final int randomBox = R.id.randomBox;
    public static final int showAttackedPiecesBox = R.id.showAttackedPiecesBox;
    public static final int showBoardFrameBox = R.id.showBoardFrameBox;
}
