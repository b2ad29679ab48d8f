// Stand-in for Play services Drive's zzt (play-services-drive is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.drive.events;

public class zzt {
    public final int value;

    public zzt(int value) {
        this.value = value;
    }
}
