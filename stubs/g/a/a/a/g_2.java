// Stand-in for Play Billing's BillingResult (obfuscated g.a.a.a.g_2; the library's internals are not served): a response code `a` and a debug message `b`.
package g.a.a.a;

public class g_2 {
    public int a;
    public String b;
}
