package app.online.chat.matchmaking;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * A missing or too large avatar leaves the default image; the failure is logged.
 */
public class AvatarFailureListener implements OnFailureListener {
	public final AvatarStorage storage;

	public AvatarFailureListener(AvatarStorage storage) {
		this.storage = storage;
	}

	@Override
	public void onFailure(Exception e) {
		Log.w("Online", "Avatar not loaded", e);
	}
}
