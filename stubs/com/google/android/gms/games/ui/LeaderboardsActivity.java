// Stand-in for Play Games' leaderboards screen: lists the player's recorded best scores and
// unlocked achievements (extra "player" = account id). Needs its entry in the app's manifest.
package com.google.android.gms.games.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Map;

import g.b.b.c.i.b;

public class LeaderboardsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String player = getIntent().getStringExtra("player");
        StringBuilder text = new StringBuilder();
        synchronized (b.achievements) {
            Map<String, Long> scores = b.scores.get(player);
            if (scores != null)
                for (Map.Entry<String, Long> e : scores.entrySet())
                    text.append(e.getKey()).append(": ").append(e.getValue()).append('\n');
            if (b.achievements.get(player) != null)
                for (String id : b.achievements.get(player))
                    text.append(id).append('\n');
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
