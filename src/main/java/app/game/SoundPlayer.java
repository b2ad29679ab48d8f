package app.game;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

import app.game.base.SavedGamesStore;

/**
 * Plays the game's short sounds through a SoundPool, when the settings have sound on.
 * load() returns the pool's id for a raw resource, loading each resource once.
 */
public class SoundPlayer {
    public final Context context;
    public final SavedGamesStore settings;
    public final SoundPool pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
    public final Map<Integer, Integer> loaded = new HashMap<>();
    public float volume = 1f;

    public SoundPlayer(Context context, SavedGamesStore settings) {
        this.context = context;
        this.settings = settings;
    }

    public int load(int rawId) {
        if (!loaded.containsKey(rawId))
            loaded.put(rawId, pool.load(context, rawId, 1));
        return loaded.get(rawId);
    }

    /** level scales the player's volume; the result is capped at full volume. */
    public void play(int soundId, float level) {
        float v = Math.min(1f, volume * level);
        if (settings.isSoundEnabled())
            pool.play(soundId, v, v, 1, 0, 1f);
    }

    public int getWinSound() {
        return load(R.raw.sound_win);
    }

    public int getLoseSound() {
        return load(R.raw.sound_lose);
    }

    public float getVolume() {
        return volume;
    }

    public void fadeTo(float from, float to) {
        volume = to;
    }
}
