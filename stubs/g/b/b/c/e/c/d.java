// Stand-in for Play services' availability check (obfuscated g.b.b.c.e.c.d): c(context) answers 0
// (SUCCESS) when the Google Play services package is installed, else 1 (SERVICE_MISSING).
package g.b.b.c.e.c;

import android.content.Context;
import android.content.pm.PackageManager;

public class d {
    public static int c(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
