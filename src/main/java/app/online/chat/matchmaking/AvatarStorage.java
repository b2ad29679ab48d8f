package app.online.chat.matchmaking;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

/**
 * Where players' avatars are kept ("avatars/<uid>.jpg" under the storage root).
 */
public class AvatarStorage {
	public final StorageReference storageRef = FirebaseStorage.getInstance().getReference();
}
