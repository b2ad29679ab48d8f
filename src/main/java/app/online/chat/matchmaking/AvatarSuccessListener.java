/*
 * Passes the downloaded byte array on unchanged to the callback given at construction; the storage
 * reference is only held.
 */
package app.online.chat.matchmaking;

import com.google.android.gms.tasks.OnSuccessListener;

import app.util.GameCallback;

/**
 * Hands a downloaded avatar's bytes to the callback.
 */
public class AvatarSuccessListener implements OnSuccessListener<byte[]> {
	public final AvatarStorage storage;
	public final GameCallback callback;

	public AvatarSuccessListener(AvatarStorage storage, GameCallback callback) {
		this.storage = storage;
		this.callback = callback;
	}

	@Override
	public void onSuccess(byte[] bytes) {
		callback.onUpdate(bytes);
	}
}
