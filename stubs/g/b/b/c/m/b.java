// Stand-in for GMS Tasks' Continuation (obfuscated g.b.b.c.m.b).
package g.b.b.c.m;

public interface b {
    Object a(i_2 task) throws Exception;
}
