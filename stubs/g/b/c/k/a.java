// Stand-in for Firebase Realtime Database's DataSnapshot (obfuscated g.b.c.k.a): a key and a copy
// of its value; a_4.c is the value's node.
package g.b.c.k;

public class a {
    public static class IndexedNode {
        public final Node c;

        IndexedNode(Node c) {
            this.c = c;
        }
    }

    private final String key;
    public final IndexedNode a_4;

    public a(String key, Object value) {
        this.key = key;
        this.a_4 = new IndexedNode(new Node(value));
    }

    /** getValue() */
    public Object b() {
        return a_4.c.getValue();
    }

    /** getKey() */
    public String a() {
        return key;
    }
}
