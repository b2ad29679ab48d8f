// Stand-in for Firebase Realtime Database's ChildKey: one key of a path, in field c.
package g.b.c.k;

public class ChildKey {
    public final String c;

    public ChildKey(String c) {
        this.c = c;
    }
}
