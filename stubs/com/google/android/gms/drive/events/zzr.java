// Stand-in for Play services Drive's zzr (play-services-drive is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.drive.events;

import com.google.android.gms.internal.drive.zzh;

public class zzr {
    public final zzh handle;

    public zzr(zzh handle) {
        this.handle = handle;
    }
}
