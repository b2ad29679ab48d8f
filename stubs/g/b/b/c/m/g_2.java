// Stand-in for GMS Tasks' OnSuccessListener as the app names it (obfuscated g.b.b.c.m.g_2).
package g.b.b.c.m;

import com.google.android.gms.tasks.OnSuccessListener;

public interface g_2 extends OnSuccessListener<Object> {
}
