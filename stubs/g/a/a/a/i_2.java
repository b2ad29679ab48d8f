// Stand-in for Play Billing's PurchaseHistoryRecord (obfuscated g.a.a.a.i_2; the library's internals are not served): one entry of the purchase history, as the store's JSON.
package g.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class i_2 {
    public final JSONObject parsed;

    public i_2(String json) throws JSONException {
        this.parsed = new JSONObject(json);
    }

    public String getSku() {
        return parsed.optString("productId");
    }

    public String b() {
        return parsed.optString("token", parsed.optString("purchaseToken"));
    }

    public long a() {
        return parsed.optLong("purchaseTime");
    }
}
