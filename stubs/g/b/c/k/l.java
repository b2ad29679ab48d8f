// Stand-in for Firebase Realtime Database's MutableData (obfuscated g.b.c.k.l): the data of a
// location inside a transaction; b_3 is its path.
package g.b.c.k;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class l {
    final i_2 db;
    public final Path b_3;

    l(i_2 db, String path) {
        this.db = db;
        this.b_3 = new Path(path);
    }

    /** getChildren() */
    public Iterable<l> a() {
        List<l> children = new ArrayList<l>();
        Object value = db.get(b_3.path);
        if (value instanceof Map)
            for (Object key : ((Map<?, ?>) value).keySet())
                children.add(new l(db, Path.child(b_3.path, (String) key)));
        return children;
    }

    /** The current value, as a node. */
    public Node b() {
        return new Node(db.get(b_3.path));
    }

    /** setValue(value); null removes the location. */
    public void a(Object value) {
        db.set(b_3.path, value);
    }
}
