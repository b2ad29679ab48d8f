// Stand-in for an AdMob callback type (obfuscated g.b.b.c.a.w.b) that the app only names as a field type.
package g.b.b.c.a.w;

public interface b {
}
