// Stand-in for GMS Tasks' OnCompleteListener (obfuscated g.b.b.c.m.e_2).
package g.b.b.c.m;

public interface e_2<T> {
    void a(i_2<T> task);
}
