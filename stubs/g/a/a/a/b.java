// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (obfuscated g.a.a.a.b; the library's internals are not served): the answer of an acknowledgement.
package g.a.a.a;

public interface b {
    void a(g_2 billingResult);
}
