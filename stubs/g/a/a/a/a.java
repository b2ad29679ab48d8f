// Stand-in for Play Billing's AcknowledgePurchaseParams (obfuscated g.a.a.a.a; the library's internals are not served): the token to acknowledge.
package g.a.a.a;

public class a {
    public String a;
}
