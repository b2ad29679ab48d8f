// Stand-in for Firebase Realtime Database's FirebaseDatabase (obfuscated g.b.c.k.i_2; not served on
// Maven Central): one in-process tree per process, so every player in the process shares it.
// Values are plain (String, Boolean, Number, Map); listeners get their events on the main thread.
package g.b.c.k;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class i_2 {
    private static i_2 instance;

    final Map<String, Object> root = new TreeMap<String, Object>();
    final List<Registration> registrations = new ArrayList<Registration>();
    final Handler handler = new Handler(Looper.getMainLooper());
    long pushCount;

    /** getInstance() */
    public static synchronized i_2 c() {
        if (instance == null)
            instance = new i_2();
        return instance;
    }

    /** getReference(): the root. */
    public f_2 b() {
        return new f_2(this, "");
    }

    /** A listener on a path and the value it was last told about. */
    final class Registration {
        final String path;
        final Object listener;
        Object last;

        Registration(String path, Object listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    synchronized Object get(String path) {
        Object node = root;
        for (String key : Path.keys(path)) {
            if (!(node instanceof Map))
                return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return Values.copy(node);
    }

    @SuppressWarnings("unchecked")
    synchronized void set(String path, Object value) {
        List<String> keys = Path.keys(path);
        Object plain = Values.plain(value);
        if (keys.isEmpty()) {
            root.clear();
            if (plain instanceof Map)
                root.putAll((Map<String, Object>) plain);
        } else {
            Map<String, Object> node = root;
            List<Map<String, Object>> parents = new ArrayList<Map<String, Object>>();
            for (String key : keys.subList(0, keys.size() - 1)) {
                parents.add(node);
                Object child = node.get(key);
                if (!(child instanceof Map)) {
                    if (plain == null)
                        return;
                    child = new TreeMap<String, Object>();
                    node.put(key, child);
                }
                node = (Map<String, Object>) child;
            }
            String last = keys.get(keys.size() - 1);
            if (plain == null)
                node.remove(last);
            else
                node.put(last, plain);
            // empty parents disappear, as in the real database
            for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                parents.get(i).remove(keys.get(i));
                node = parents.get(i);
            }
        }
        dispatch();
    }

    synchronized String pushKey() {
        // Keys here are a dash, 13 digits of milliseconds and a 5-digit per-process counter,
        // unlike Firebase's 20-character push IDs, which end in random characters.
        return String.format("-%013d%05d", System.currentTimeMillis(), pushCount++);
    }

    synchronized void register(String path, Object listener) {
        Registration r = new Registration(path, listener);
        r.last = listener instanceof s ? new Object() : null; // a value listener always hears the current value
        registrations.add(r);
        dispatch();
    }

    synchronized void unregister(String path, Object listener) {
        for (int i = registrations.size() - 1; i >= 0; i--)
            if (registrations.get(i).listener == listener && registrations.get(i).path.equals(path))
                registrations.remove(i);
    }

    /** Tells each listener what changed under its path since it last heard. */
    private void dispatch() {
        for (final Registration r : new ArrayList<Registration>(registrations)) {
            final Object now = get(r.path);
            if (now == null ? r.last == null : now.equals(r.last))
                continue;
            Object before = r.last;
            r.last = now;
            if (r.listener instanceof s) {
                final a snapshot = new a(Path.key(r.path), now);
                post(r, new Runnable() {
                    public void run() {
                        ((s) r.listener).a(snapshot);
                    }
                });
                continue;
            }
            final c listener = (c) r.listener;
            Map<?, ?> old = before instanceof Map ? (Map<?, ?>) before : new TreeMap<String, Object>();
            Map<?, ?> cur = now instanceof Map ? (Map<?, ?>) now : new TreeMap<String, Object>();
            for (Map.Entry<?, ?> e : old.entrySet())
                if (!cur.containsKey(e.getKey())) {
                    final a snapshot = new a((String) e.getKey(), e.getValue());
                    post(r, new Runnable() {
                        public void run() {
                            listener.a(snapshot);
                        }
                    });
                }
            for (Map.Entry<?, ?> e : cur.entrySet()) {
                final a snapshot = new a((String) e.getKey(), e.getValue());
                if (!old.containsKey(e.getKey()))
                    post(r, new Runnable() {
                        public void run() {
                            // previousChildName is always null here, whereas Firebase passes the
                            // key of the sibling that comes before this child.
                            listener.a(snapshot, null);
                        }
                    });
                else if (!e.getValue().equals(old.get(e.getKey())))
                    post(r, new Runnable() {
                        public void run() {
                            // As with added children, no previous sibling key is given here,
                            // unlike Firebase.
                            listener.b(snapshot, null);
                        }
                    });
            }
        }
    }

    /** Runs the event on the main thread unless the listener was removed meanwhile. */
    private void post(final Registration r, final Runnable event) {
        handler.post(new Runnable() {
            public void run() {
                synchronized (i_2.this) {
                    if (!registrations.contains(r))
                        return;
                }
                event.run();
            }
        });
    }
}
