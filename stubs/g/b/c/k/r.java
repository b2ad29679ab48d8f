// Stand-in for Firebase Realtime Database's Transaction.Result (obfuscated g.b.c.k.r): whether the
// transaction commits, with the data it ends with.
package g.b.c.k;

public class r {
    public final boolean committed;
    public final Node node;

    public r(boolean committed, Node node, Object unused) {
        this.committed = committed;
        this.node = node;
    }
}
