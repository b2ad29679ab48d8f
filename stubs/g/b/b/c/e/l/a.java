// Stand-in for Play services' AbstractDataBuffer (obfuscated g.b.b.c.e.l.a): entries read from the DataHolder `c`.
package g.b.b.c.e.l;

import com.google.android.gms.common.data.DataHolder;

public abstract class a {
    public final DataHolder c;

    public a(DataHolder dataHolder) {
        this.c = dataHolder;
    }

    public abstract Object get(int position);
}
