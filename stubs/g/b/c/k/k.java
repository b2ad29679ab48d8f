// Stand-in for Firebase Realtime Database's @IgnoreExtraProperties (obfuscated g.b.c.k.k): marks a
// class stored by its public fields; map keys without a field are skipped.
package g.b.c.k;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface k {
}
