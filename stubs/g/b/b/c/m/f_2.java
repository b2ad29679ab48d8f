// Stand-in for GMS Tasks' OnFailureListener as the app names it (obfuscated g.b.b.c.m.f_2).
package g.b.b.c.m;

public interface f_2 {
    void a(Exception e);
}
