/*
 * Returns the chosen skin from a list, reading its 1-based index from preferences.
 */
package app.game.ui;

import android.content.Context;
import android.content.SharedPreferences;

import app.game.base.Skin;

import java.util.ArrayList;
import java.util.List;

public class SkinManager<T extends Skin>
{
    public SharedPreferences prefs = null;
    public int defaultSkin = 1;
    public List<T> skins = new ArrayList<>();
    public static SkinManager<?> instance = null;

    public T getCurrentSkin()
    {
        // ChosenSkin is 1-based, so 1 maps to skins.get(0). defaultSkin 1 picks the first skin
        // when nothing is stored, and an empty list throws.
        return skins.get(prefs.getInt("ChosenSkin", defaultSkin) - 1);
    }

    public SkinManager(Context context)
    {
        // Opens the Preferences file in multi-process mode; getCurrentSkin reads the index from it
        // on every call.
        prefs = context.getSharedPreferences("Preferences", Context.MODE_MULTI_PROCESS);
    }
}
