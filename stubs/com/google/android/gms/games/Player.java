// Stand-in for Play Games' Player: the signed-in player's display name.
package com.google.android.gms.games;

public interface Player {
    String getDisplayName();
}
