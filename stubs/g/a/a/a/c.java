// Stand-in for Play Billing's BillingClient (obfuscated g.a.a.a.c; the library's internals are not served): the calls the app makes on a billing connection.
package g.a.a.a;

public abstract class c {
    /** isReady */
    public abstract boolean b();

    /** startConnection */
    public abstract void a(e_2 listener);

    /** endConnection */
    public abstract void a();

    /** queryPurchasesAsync */
    public abstract void a(String skuType, k listener);

    /** queryPurchaseHistoryAsync */
    public abstract void a(String skuType, j_2 listener);

    /** querySkuDetailsAsync */
    public abstract void a(n params, o listener);
}
