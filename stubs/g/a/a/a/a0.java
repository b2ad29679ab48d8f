// Stand-in for Play Billing's acknowledge timeout (obfuscated g.a.a.a.a0; the library's internals are not served): tells the listener that the acknowledgement timed out.
package g.a.a.a;

public class a0 implements Runnable {
    public final b listener;

    public a0(b listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(w.n);
    }
}
