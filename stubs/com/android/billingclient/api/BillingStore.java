// Stand-in for the Play Store's billing service (no store can be reached here): an in-process
// store that answers unpaid. Its own data is the one product the app sells ("ad_free", stock()).
// It holds no purchase until a test's own call puts one there (addPurchase), and a buy flow buys
// nothing until a test calls completeFlow(true); leaving the purchase screen cancels it.
package com.android.billingclient.api;

import android.os.Bundle;

import g.a.a.a.d;
import g.a.a.a.g_2;
import g.a.a.a.h_2;
import g.a.a.a.i_2;
import g.a.a.a.m;
import g.a.a.a.w;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class BillingStore {
    /** Per SKU type ("inapp", "subs"): what the account owns, its purchase history, the catalogue. */
    private static final Map<String, List<h_2>> owned = new HashMap<>();
    private static final Map<String, List<i_2>> history = new HashMap<>();
    private static final Map<String, List<m>> catalogue = new HashMap<>();
    /** The clients connected to the store now. */
    public static final Set<d> connected = Collections.synchronizedSet(new HashSet<d>());
    /** The open buy flow: the client that started it and the product. */
    private static d flowClient;
    private static m flowProduct;

    static {
        stock();
    }

    /** The store's own catalogue: the one product the app sells, a one-time purchase. */
    private static void stock() {
        try {
            offer("inapp", "ad_free", 1990000L, "EUR");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> List<T> of(Map<String, List<T>> map, String type) {
        List<T> list = map.get(type);
        if (list == null) map.put(type, list = new ArrayList<>());
        return list;
    }

    /** Test-facing: the account buys a product; the store keeps the purchase and its history entry. */
    public static synchronized h_2 addPurchase(String type, String json) throws JSONException {
        h_2 purchase = new h_2(json, "");
        of(owned, type).add(purchase);
        of(history, type).add(new i_2(json));
        return purchase;
    }

    /** Test-facing: a history entry alone (e.g. a consumed or expired purchase). */
    public static synchronized void addHistory(String type, String json) throws JSONException {
        of(history, type).add(new i_2(json));
    }

    /** Test-facing: the store offers a product. */
    public static synchronized m offer(String type, String sku, long priceMicros, String currency) throws JSONException {
        m product = new m(new JSONObject().put("productId", sku).put("type", type)
                .put("price_amount_micros", priceMicros).put("price_currency_code", currency).toString());
        of(catalogue, type).add(product);
        return product;
    }

    /** Test-facing: forget everything but the store's own catalogue. */
    public static synchronized void clear() {
        owned.clear();
        history.clear();
        catalogue.clear();
        stock();
        connected.clear();
        flowClient = null;
        flowProduct = null;
    }

    public static synchronized List<h_2> purchases(String type) {
        return new ArrayList<>(of(owned, type));
    }

    public static synchronized List<i_2> history(String type) {
        return new ArrayList<>(of(history, type));
    }

    public static synchronized List<m> skuDetails(String type, List<String> skus) {
        List<m> found = new ArrayList<>();
        for (m product : of(catalogue, type)) {
            if (skus != null && skus.contains(product.g())) found.add(product);
        }
        return found;
    }

    public static synchronized g_2 acknowledge(String token) {
        for (List<h_2> list : owned.values()) {
            for (h_2 purchase : list) {
                if (token.equals(purchase.c.optString("purchaseToken"))) {
                    try {
                        purchase.c.put("acknowledged", true);
                    } catch (JSONException e) {
                        return w.k;
                    }
                    return w.l;
                }
            }
        }
        return w.result(8, "Item not owned.");
    }

    /** Opens a buy flow: RESPONSE_CODE 0, or 7 when the product is already owned. */
    public static synchronized Bundle buyIntent(d client, m product) {
        Bundle bundle = new Bundle();
        for (h_2 purchase : of(owned, product.i())) {
            if (purchase.b().contains(product.g())) {
                bundle.putInt("RESPONSE_CODE", 7);
                return bundle;
            }
        }
        flowClient = client;
        flowProduct = product;
        bundle.putInt("RESPONSE_CODE", 0);
        return bundle;
    }

    /**
     * Test-facing: the user ends the open buy flow. Paid, the store keeps a new unacknowledged
     * purchase and reports it (OK); otherwise it reports USER_CANCELED. Returns the purchase.
     */
    public static synchronized h_2 completeFlow(boolean paid) throws JSONException {
        d client = flowClient;
        m product = flowProduct;
        flowClient = null;
        flowProduct = null;
        if (client == null) return null;
        if (!paid) {
            client.a(w.result(1, "User canceled."));
            return null;
        }
        h_2 purchase = addPurchase(product.i(), new JSONObject().put("orderId", "GPA.stand-in." + UUID.randomUUID())
                .put("packageName", client.e.getPackageName()).put("productId", product.g())
                .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                .put("purchaseToken", UUID.randomUUID().toString()).put("acknowledged", false).toString());
        client.a(w.l, Collections.singletonList(purchase));
        return purchase;
    }
}
