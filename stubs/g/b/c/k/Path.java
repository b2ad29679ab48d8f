// Stand-in for Firebase Realtime Database's Path: the keys of a "/"-separated location; c() gives
// its last key (null for the root).
package g.b.c.k;

import java.util.ArrayList;
import java.util.List;

public class Path {
    public final String path;

    public Path(String path) {
        this.path = path;
    }

    public ChildKey c() {
        String key = key(path);
        return key == null ? null : new ChildKey(key);
    }

    static List<String> keys(String path) {
        List<String> keys = new ArrayList<String>();
        for (String key : path.split("/"))
            if (key.length() > 0)
                keys.add(key);
        return keys;
    }

    static String key(String path) {
        List<String> keys = keys(path);
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    static String child(String path, String child) {
        return path + "/" + child;
    }
}
