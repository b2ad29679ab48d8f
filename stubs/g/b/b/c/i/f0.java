// Stand-in for Play Games' "all leaderboards intent" call (obfuscated g.b.b.c.i.f0).
package g.b.b.c.i;

public class f0 {
}
