// Stand-in for Play Games' Games.Snapshots API (obfuscated g.b.b.c.i.n.c).
package g.b.b.c.i.n;

public interface c {
}
