// Stand-in for Play Games' SnapshotContents: b(data) is writeBytes, k2() readFully.
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public interface SnapshotContents {
    boolean b(byte[] data);

    byte[] k2() throws IOException;
}
