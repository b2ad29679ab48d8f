// Stand-in for GMS Tasks' Tasks (obfuscated g.b.b.c.e.n.q.b): a(e) is forException, c(r) forResult.
package g.b.b.c.e.n.q;

import g.b.b.c.m.i_2;

public class b {
    public static <T> i_2<T> a(Exception e) {
        return i_2.forException(e);
    }

    public static <T> i_2<T> c(T result) {
        return i_2.forResult(result);
    }
}
