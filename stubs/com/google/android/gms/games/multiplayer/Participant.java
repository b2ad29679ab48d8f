// Stand-in for Play Games' Participant (play-services-games is not served on Maven Central): the type a
// participants holder lists; no member of it is called.
package com.google.android.gms.games.multiplayer;

public interface Participant {
}
