package androidx.appcompat.app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayDeque;

/** Writes the safe-parcel layout for tests: an object header, then fields as id-and-size headers. */
public final class SafeParcelWriter {
    public final Parcel p = Parcel.obtain();
    private final ArrayDeque<Integer> open = new ArrayDeque<>();

    /** Opens a field (or, with id 20293, an object) whose size is filled in by end(). */
    public SafeParcelWriter begin(int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        open.push(p.dataPosition());
        return this;
    }

    public SafeParcelWriter object() {
        return begin(AppCompatDelegateImpl.i_2.OBJECT_HEADER);
    }

    public SafeParcelWriter end() {
        int start = open.pop(), end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
        return this;
    }

    /** Opens a typed list of n items; each item is then written as an object. */
    public SafeParcelWriter list(int id, int n) {
        begin(id);
        p.writeInt(n);
        return this;
    }

    public SafeParcelWriter item() {
        p.writeInt(1);
        return object();
    }

    public SafeParcelWriter str(int id, String s) {
        begin(id);
        p.writeString(s);
        return end();
    }

    public SafeParcelWriter i(int id, int v) {
        p.writeInt(4 << 16 | id);
        p.writeInt(v);
        return this;
    }

    public SafeParcelWriter z(int id, boolean v) {
        return i(id, v ? 1 : 0);
    }

    public SafeParcelWriter f(int id, float v) {
        p.writeInt(4 << 16 | id);
        p.writeFloat(v);
        return this;
    }

    public SafeParcelWriter l(int id, long v) {
        p.writeInt(8 << 16 | id);
        p.writeLong(v);
        return this;
    }

    public SafeParcelWriter parcelable(int id, Parcelable v) {
        begin(id);
        v.writeToParcel(p, 0);
        return end();
    }

    public Parcel done() {
        p.setDataPosition(0);
        return p;
    }
}
