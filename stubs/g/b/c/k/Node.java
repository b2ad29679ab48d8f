// Stand-in for Firebase Realtime Database's Node: a copy of the plain value at a location.
package g.b.c.k;

public class Node {
    private final Object value;

    public Node(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
