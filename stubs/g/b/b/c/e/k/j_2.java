// Stand-in for Play services' Result (obfuscated g.b.b.c.e.k.j_2): the project's Result type, which carries a Status.
package g.b.b.c.e.k;

public interface j_2 extends app.play.services.sdk.common.api.Result {
}
