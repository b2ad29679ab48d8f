// Stand-in for Play Billing's BillingFlowParams (obfuscated g.a.a.a.f_2; the library's internals are not served): what to buy (`f`) and the extra buy-intent parameters.
package g.a.a.a;

import java.util.ArrayList;

public class f_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<m> f;
    public boolean g;

    public ArrayList<m> a() {
        return f;
    }
}
