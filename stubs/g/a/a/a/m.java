// Stand-in for Play Billing's SkuDetails (obfuscated g.a.a.a.m; the library's internals are not served): a product of the store's catalogue, as its JSON (`a`, parsed in `b`).
package g.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class m {
    public final String a;
    public final JSONObject b;

    public m(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    public String a() {
        return b.optString("freeTrialPeriod");
    }

    public long b() {
        return b.optLong("introductoryPriceAmountMicros");
    }

    public int c() {
        return b.optInt("introductoryPriceCycles");
    }

    public String d() {
        return b.optString("introductoryPricePeriod");
    }

    public long e() {
        return b.optLong("price_amount_micros");
    }

    public String f() {
        return b.optString("price_currency_code");
    }

    public String g() {
        return b.optString("productId");
    }

    public String h() {
        return b.optString("subscriptionPeriod");
    }

    public String i() {
        return b.optString("type");
    }

    public String j() {
        return b.optString("packageName");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
