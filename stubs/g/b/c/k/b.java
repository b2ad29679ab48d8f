// Stand-in for Firebase Realtime Database's DatabaseError (obfuscated g.b.c.k.b): field b is the message.
package g.b.c.k;

public class b {
    public final String b;

    public b(String message) {
        this.b = message;
    }
}
