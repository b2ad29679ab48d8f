/*
 * Puts new bytes into an opened snapshot and submits it with updated metadata, using the Activity
 * it was created with. commitSnapshot keeps the old cover image and the values read into duration
 * and progress. It sets a fixed description and returns the result of submitting the snapshot and
 * the change entity.
 */
package app.online.chat;

import android.app.Activity;
import android.net.Uri;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;

public class SnapshotContext {

	public Activity	activity;

	public SnapshotContext(Activity activity) {
		this.activity = activity;
	}
	public final g.b.b.c.m.i_2<SnapshotMetadata> commitSnapshot(Snapshot snapshot, byte[] data) {

		SnapshotContents	contents = snapshot.h2();
		contents.b(data);
		SnapshotMetadata	oldMetadata = snapshot.b2();
		String			desc = "My info data";
		Long			duration = oldMetadata.V0();
		Long			progress = oldMetadata.I1();
		// A duration of -1 is replaced by null before it goes into the change entity.
		duration = duration == -1 ? null : duration;
		Uri				cover = oldMetadata.O0();

		SnapshotMetadataChangeEntity	metadataChange = 
			new SnapshotMetadataChangeEntity(
				desc, 
				duration, 
				null, 
				cover, 
				progress);

		g.b.b.c.e.k.d	client = g.b.b.c.i.b.d(activity, AppCompatDelegateImpl.i_2.a(activity));
		g.b.b.c.i.n.c	snapshots = g.b.b.c.i.b.h;
		g.b.b.c.e.k.e_2	apiClient = client.b();

		return g.b.b.c.i.k.j_2.a(((g.b.b.c.j.j.f_2) snapshots).a(apiClient, snapshot, metadataChange), g.b.b.c.i.g_2.l);
	}
}
