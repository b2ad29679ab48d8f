// Stand-in for Firebase Realtime Database's ChildEventListener: a(snapshot, previous) child added,
// b(snapshot, previous) child changed, a(snapshot) child removed, a(error) cancelled.
package g.b.c.k;

public interface c {
    void a(a snapshot, String previousChildName);

    void b(a snapshot, String previousChildName);

    void a(a snapshot);

    void a(b error);
}
