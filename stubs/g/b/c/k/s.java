// Stand-in for Firebase Realtime Database's ValueEventListener (obfuscated g.b.c.k.s):
// a(snapshot) is onDataChange, a(error) onCancelled.
package g.b.c.k;

public interface s {
    void a(a snapshot);

    void a(b error);
}
