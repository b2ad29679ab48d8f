/*
 * Adds saved board games on top of the settings. The game list, its history and the category names
 * are loaded lazily from preferences on first request and cached in fields. Games are also indexed
 * by category in gamesByCategory, which is built from the loaded list and updated by addGame,
 * moveGameToCategory and deleteGame. Changes are written back by explicit calls: saveGames
 * serializes the whole list and saveCategories joins the names with backslashes.
 */
package app.game.base;

import android.app.Activity;

import app.util.StringUtils;
import app.common.DisplayUtils;
import elmelio.ui.games.SavedBoardGame;
import elmelio.ui.games.SavedGameInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SavedGamesStore extends AppSettings
{
    public boolean loaded = false;
    public boolean dirty = false;
    public boolean saving = false;

    public List<SavedBoardGame> savedGames = null;
    public Map<String, List<SavedBoardGame>> gamesByCategory = new HashMap<String, List<SavedBoardGame>>();
    public List<String> categories = null;
    public List<SavedGameInfo> history = null;
    public EditTool editTool = null;

    public boolean autoSave = true;
    public boolean showHints = true;
    public boolean sortByDate = false;
    public SavedBoardGame currentGame = null;
    public boolean locked = false;
    public SavedBoardGame composedGame = null;

    public SavedGamesStore(Activity activity){
        super(activity);
    }

    public List<SavedBoardGame> getSavedGames()
    {
        // Cached after the first call, so the category index below is built only once.
        if(savedGames !=null) return savedGames;

        savedGames = new ArrayList<SavedBoardGame>();

        String data = prefs.getString("SavedGames2", "");
        // No stored data gives an empty list, which is then cached.
        if (StringUtils.isNullOrEmpty(data) )
            return savedGames;

        try{
            // If deserializing throws, the empty list assigned above stays in place.
            savedGames = (List<SavedBoardGame>)DisplayUtils.deserialize(data);

            // Each loaded game is indexed; because addGame inserts at the front, each category
            // ends up in reverse of the stored order.
            for(SavedBoardGame game:savedGames)
                addGame(game);
        }catch(Exception e){
            e.printStackTrace();
        }

        return savedGames;
    }

    public final void addGame(SavedBoardGame game)
    {
        // Games without a category are kept in the list but not indexed.
        if(!DisplayUtils.hasCategory(game))
            return;

        String category = DisplayUtils.getCategory(game.Title);

        if(!gamesByCategory.containsKey(category))
            gamesByCategory.put(category, new ArrayList<SavedBoardGame>());

        // Inserting at position 0 puts the newest addition first. Adding the same game twice lists
        // it twice.
        gamesByCategory.get(category).add(0, game);
    }

    public List<String> getCategories()
    {
        if(categories!=null)
            return categories;

        String categoriesData = prefs.getString("SavedGamesCategoriesKey", null);

        if(categoriesData==null)
            categories = new ArrayList<String>();
        else
        {
            // The regex is one literal backslash, matching the separator saveCategories writes:
            // A\B gives [A, B]. split drops any empty trailing parts.
            String[] array = categoriesData.split("\\\\");
            categories = new ArrayList<String>(Arrays.asList(array));
        }

        return categories;
    }

    public void moveGameToCategory(SavedBoardGame game, String oldCategory)
    {
        // The game leaves its old category list, if one is named and present, and is then
        // re-indexed by the category in its current Title, so Title must already carry the new
        // category.
        if(!StringUtils.isNullOrEmpty(oldCategory) && gamesByCategory.containsKey(oldCategory))
            gamesByCategory.get(oldCategory).remove(game);

        addGame(game);
    }

    public List<SavedGameInfo> getHistory()
    {
        if(history!=null) return history;
        history = new ArrayList<SavedGameInfo>();

        String data = prefs.getString("SavedGamesHistory3Key", "");
        if(StringUtils.isNullOrEmpty(data))
            return history;

        try{
            // On failure the empty list stays and remains cached.
            history = (List<SavedGameInfo> )DisplayUtils.deserialize(data);
        }
        catch(Exception e){
            e.printStackTrace();
        }

        return history;
    }

    public abstract BoardPanel createGameView(SavedBoardGame game);

    public void deleteGame(SavedBoardGame game)
    {
        // Loads the list first if needed, so a delete works before any explicit load.
        getSavedGames().remove(game);

        if(DisplayUtils.hasCategory(game))
        {
            String category = DisplayUtils.getCategory(game.Title);
            // Assumes the category is already indexed; otherwise get returns null and the remove
            // call throws.
            gamesByCategory.get(category).remove(game);

            // When the category is left empty, its name is dropped, the remembered last category
            // is cleared and the name list is saved.
            if( !gamesByCategory.containsKey(category) || gamesByCategory.get(category).size() == 0)
            {
                getCategories().remove(category);

                saveLastCategory(null);
                saveCategories();
            }
        }

        // The game list is saved on every delete, whether or not the game had a category.
        saveGames();
    }

    public void saveGames() {
        // Without a loaded list nothing is written, so the stored games are not replaced by an
        // empty list.
        if(savedGames !=null) {
            try {
                // The cast requires the list object to be Serializable; any failure is printed and
                // nothing is written.
                String data =  DisplayUtils.serialize((java.io.Serializable) savedGames);
                prefs.edit().putString("SavedGames2", data).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void saveLastCategory(String value)
    {
        prefs.edit().putString("SavedGamesLastCategoryKey", value).commit();
    }

    public void saveCategories()
    {
        List<String> categories = getCategories();
        String categoriesData = null;

        if(categories!=null && categories.size() != 0)
        {
            // Each name gets a trailing backslash and the last one is trimmed, so [A, B] gives
            // A\B.
            categoriesData = "";

            for(String category : categories)
                categoriesData += category + "\\";

            categoriesData = StringUtils.trimEnd(categoriesData, "\\");

        }

        // An empty list writes null, which getCategories reads back as an empty list.
        prefs.edit().putString("SavedGamesCategoriesKey", categoriesData).commit();
    }

    public void saveComposedGame(SavedBoardGame value)
    {
        if(value==null) return;

        composedGame =value;

        try {
            // Saved under two keys: the whole serialized game and, separately, its BoardData text.
            // If serializing throws, neither is written, but composedGame has already been
            // updated.
            String data =  DisplayUtils.serialize(composedGame);

            prefs.edit().putString("ComposedGamePosition", data).commit();
            prefs.edit().putString("ComposedGameLastPosition", composedGame.BoardData).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void markGameSaved()
    {
        dirty = false;
    }

    public void setEscapeEnabled(boolean value)
    {
        prefs.edit().putBoolean("EscapeGameKey", value).commit();
    }
}
