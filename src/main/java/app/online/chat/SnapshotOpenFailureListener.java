/*
 * Logs any exception passed to its a method under the Online tag, with a snapshot-opening message.
 */
package app.online.chat;

import android.util.Log;

public class SnapshotOpenFailureListener implements g.b.b.c.m.f_2 {

	public SnapshotOpenFailureListener(SnapshotContext context) {
	}
	public void a(Exception e) {
		Log.e("Online", "Error while opening Snapshot.", e);
	}
}
