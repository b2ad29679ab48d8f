// Stand-in for Play Billing's internal helper (obfuscated g.b.b.c.j.l.a): logs under a tag, and
// reads a billing reply bundle's response code ("RESPONSE_CODE", 6 = ERROR for a missing bundle,
// 0 = OK when the key is absent) and debug message ("DEBUG_MESSAGE").
package g.b.b.c.j.l;

import android.os.Bundle;
import android.util.Log;

public class a {
    public static void a(String tag, String message) {
        Log.v(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }

    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            b(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null)
            return 0;
        if (code instanceof Integer)
            return (Integer) code;
        if (code instanceof Long)
            return ((Long) code).intValue();
        b(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    public static String b(Bundle bundle, String tag) {
        if (bundle == null)
            return "";
        Object message = bundle.get("DEBUG_MESSAGE");
        return message instanceof String ? (String) message : "";
    }
}
