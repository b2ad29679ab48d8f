/*
 * Holds a player's id, name and avatar URI; equality and hashing use userId alone, so the same id
 * with different names is equal.
 */
package app.online.chat;

import android.net.Uri;

import java.util.Date;

import app.util.GameClock;

public class PlayerInfo {
    public String name, userId, label;
    public Uri avatarUri;

    public PlayerInfo(String userId, String name, Uri avatarUri) {
        this.name = name;
        this.userId = userId;
        this.avatarUri = avatarUri;
        // guest name from the time elapsed since 1 February 2020
        if (name == null) {
            // A null name becomes Guest plus the milliseconds since a fixed start divided by 10,
            // e.g. 12345670 gives Guest1234567.
            this.name = "Guest" + (GameClock.now().getMillis() - new Date(2020 - 1900, 2 - 1, 1).getTime()) / 10L;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PlayerInfo && ((PlayerInfo) obj).userId.equals(userId);
    }

    @Override
    public int hashCode() {
        return userId.hashCode();
    }
}
