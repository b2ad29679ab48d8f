/*
 * Hides the progress indicator through ProgressHelper.hide whenever its a method runs, without
 * reading the task it receives.
 */
package app.online.chat;

import com.google.android.gms.games.snapshot.SnapshotMetadata;

import app.game.base.ui.ProgressHelper;

public class SnapshotSuccessListener implements g.b.b.c.m.e_2<g.b.b.c.m.i_2<SnapshotMetadata>> {

	public SnapshotSuccessListener(SnapshotContext context) {
	}
	public void a(g.b.b.c.m.i_2<g.b.b.c.m.i_2<SnapshotMetadata>> task) {
		ProgressHelper.hide();
	}
}
