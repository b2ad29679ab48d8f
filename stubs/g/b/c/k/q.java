// Stand-in for Firebase Realtime Database's Transaction.Handler (obfuscated g.b.c.k.q):
// a(data) is doTransaction, a(error, committed, snapshot) is onComplete.
package g.b.c.k;

public interface q {
    r a(l data);

    void a(b error, boolean committed, a snapshot);
}
