// Stand-in for Play services Drive's zzo (play-services-drive is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.drive.events;

import com.google.android.gms.common.data.DataHolder;

public class zzo {
    public final DataHolder dataHolder;
    public final boolean flag;
    public final int value;

    public zzo(DataHolder dataHolder, boolean flag, int value) {
        this.dataHolder = dataHolder;
        this.flag = flag;
        this.value = value;
    }
}
