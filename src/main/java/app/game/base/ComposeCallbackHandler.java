package app.game.base;

import android.content.Context;

/**
 * What an edit tool gets from the screen that hosts it: the context for its messages.
 */
public class ComposeCallbackHandler
{
    public final Context context;

    public ComposeCallbackHandler(Context context)
    {
        this.context = context;
    }
}
