// Stand-in for Play Billing's BillingClientStateListener (obfuscated g.a.a.a.e_2; the library's internals are not served): a() is setup finished, a() with no argument is disconnection.
package g.a.a.a;

public interface e_2 {
    void a(g_2 billingResult);

    void a();
}
