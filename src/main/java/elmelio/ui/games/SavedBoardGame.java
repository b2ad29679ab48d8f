package elmelio.ui.games;

import java.io.Serializable;

/**
 * A stored game: the board string, the move history, the side to move, the human's colour and
 * whether the other side is the computer. Title is "category\name" when filed in a category.
 */
public class SavedBoardGame implements Serializable {
    public String Title;
    public String BoardData;
    public String History;
    public boolean BeginWhites;
    public boolean MyColorIsWhite;
    public boolean IsSinglePlayer;
}
