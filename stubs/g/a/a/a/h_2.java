// Stand-in for Play Billing's Purchase (obfuscated g.a.a.a.h_2; the library's internals are not served): a purchase as the store's JSON (`a`, parsed in `c`) and its signature.
package g.a.a.a;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final String a;
    public final String signature;
    public final JSONObject c;

    public h_2(String json, String signature) throws JSONException {
        this.a = json;
        this.signature = signature;
        this.c = new JSONObject(json);
    }

    /** The SKUs bought: "productIds", or the single "productId". */
    public ArrayList<String> b() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids == null) {
            skus.add(c.optString("productId"));
        } else {
            for (int i = 0; i < ids.length(); i++) skus.add(ids.optString(i));
        }
        return skus;
    }

    public String getSku() {
        return b().get(0);
    }

    public String a() {
        return signature;
    }

    public boolean c() {
        return c.optBoolean("autoRenewing");
    }

    /** Stand-in for Purchase.PurchasesResult: the purchases `a` and the result `b`. */
    public static class a {
        public final List<h_2> a;
        public final g_2 b;

        public a(g_2 result, List<h_2> purchases) {
            this.b = result;
            this.a = purchases;
        }
    }
}
