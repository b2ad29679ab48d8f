/*
 * Starts the intent from a successful task with request code 10000, which the owner activity's
 * result handling must match.
 */
package app.online.chat;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

public class IntentResultHandler implements OnSuccessListener<Intent> {
    public final BaseMatchActivity owner;

    @Override
    public void onSuccess(Intent intent) {
        owner.activity.startActivityForResult(intent, 10000);
    }

    public IntentResultHandler(BaseMatchActivity owner) {
        this.owner = owner;
    }
}
