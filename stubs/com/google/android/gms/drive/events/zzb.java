// Stand-in for Play services Drive's zzb (play-services-drive is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.drive.events;

public class zzb {
    public final zze spacesEvent;

    public zzb(zze spacesEvent) {
        this.spacesEvent = spacesEvent;
    }
}
