/*
 * A skin's index and its image resource id, both zero until set.
 */
package app.game.base;

public class Skin
{
    public int index = 0;
    public int imageId = 0;
}
