// Stand-in for Firebase Realtime Database's DatabaseReference (obfuscated g.b.c.k.f_2): a location
// in the in-process tree of i_2.
package g.b.c.k;

import android.os.Handler;
import android.os.Looper;

public class f_2 {
    final i_2 db;
    final String path;

    f_2(i_2 db, String path) {
        this.db = db;
        this.path = path;
    }

    /** child(path) */
    public f_2 a(String child) {
        return new f_2(db, Path.child(path, child));
    }

    /** push(): a new child with a unique, time-ordered key. */
    public f_2 c() {
        return a(db.pushKey());
    }

    /** getKey(): null for the root. */
    public String b() {
        return Path.key(path);
    }

    /** setValue(value); null removes the location. */
    public void a(Object value) {
        db.set(path, value);
    }

    /**
     * runTransaction(handler): on the main thread, the handler edits the location's data and is
     * then told the outcome. Edits take effect as made, which is atomic on the one thread.
     */
    public void a(final q handler) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                r result = handler.a(new l(db, path));
                handler.a(null, result.committed, new a(b(), db.get(path)));
            }
        });
    }

    /** addValueEventListener(listener) */
    public s a(s listener) {
        db.register(path, listener);
        return listener;
    }

    /** removeEventListener(listener) */
    public void b(s listener) {
        db.unregister(path, listener);
    }

    /** addChildEventListener(listener) */
    public c a(c listener) {
        db.register(path, listener);
        return listener;
    }

    /** removeEventListener(listener) */
    public void b(c listener) {
        db.unregister(path, listener);
    }
}
