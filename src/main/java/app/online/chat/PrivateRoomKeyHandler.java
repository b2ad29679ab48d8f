/*
 * Saves the typed private room key with all spaces removed, then refreshes the menu description
 * from settings; null or empty input changes nothing.
 */
package app.online.chat;

import app.menu.MenuDialog;
import app.util.StringUtils;
import app.util.TextCallback;

public class PrivateRoomKeyHandler implements TextCallback {
    public final BaseMatchActivity owner;
    public final MenuDialog menu;

    @Override
    public void accept(String privateRoom) {
        if (privateRoom == null) return;
        if (privateRoom.startsWith(" "))
            privateRoom = privateRoom.substring(1);
        // E.g. " room 12" becomes room12.
        privateRoom = StringUtils.removeAll(privateRoom, " ");
        if (StringUtils.isEmpty(privateRoom))
            return;
        owner.settings.prefs.edit().putString("PrivateRoomKey", privateRoom).commit();
        menu.setDescription(owner.settings.getPrivateRoom());
    }

    public PrivateRoomKeyHandler(BaseMatchActivity owner, MenuDialog menu) {
        this.owner = owner;
        this.menu = menu;
    }
}
