/*
 * Handles in-app purchases through the client object stored in billingClient. launchBillingFlow
 * builds request parameters and a Bundle from one product's details and starts the purchase
 * screen. The a(g_2, List) callback and PurchaseHistoryListener hand each returned purchase to
 * acknowledgePurchase. That method sends an acknowledgement for a paid, unacknowledged purchase
 * whose first product matches sku, then notifies listener. The fields are public and shared:
 * BillingSetupListener sets or clears billingClient, and sku, listener and activity must be set
 * before purchases arrive or a flow is launched.
 */
package app.monetization;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;

import app.util.AppSettings;

import g.a.a.a.a0;
import g.a.a.a.b0;
import g.a.a.a.c;
import g.a.a.a.c0;
import g.a.a.a.d;
import g.a.a.a.g_2;
import g.a.a.a.h_2;
import g.a.a.a.j0;
import g.a.a.a.l;
import g.a.a.a.m;
import g.a.a.a.w;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingManager implements l {

    public static BillingManager instance;

    public Activity activity;
    /**
     * Cast to d wherever it is used, so whatever is stored here must be a d; it is null until
     * setup reports code 0, and again after the setup listener's a().
     */
    public c billingClient;
    /**
     * Compared with the first entry of each purchase's b() list. A purchase whose first entry
     * differs is ignored, and so is every purchase while sku is null.
     */
    public String sku;
    /**
     * Called for each purchase that passes the sku and state checks, so it must be non-null by
     * then.
     */
    public BillingCallback listener;
    public AppSettings settings;

    public interface BillingCallback {
        void onPurchaseConfirmed();
    }

    public static BillingManager getInstance() {
        // Creation is synchronized on the class, so two threads calling at the same moment get the
        // same object.
        synchronized (BillingManager.class) {
            if (instance == null) {
                instance = new BillingManager();
            }
        }

        return instance;
    }

    /**
     * May run more than once for the same purchase. The acknowledged flag decides whether a new
     * request goes out, while listener is notified on each pass.
     */
    public final void acknowledgePurchase(h_2 purchase) {
        // This listener does nothing with the result it receives, so the outcome of an
        // acknowledgement goes nowhere.
        g.a.a.a.b ackListener = new g.a.a.a.b() {
            @Override
            public void a(g_2 billingResult) {
                // Обработка результата (опционально)
            }
        };

        // Правильное значение SKU
        if (purchase.b().get(0).equals(sku)) {

            // purchaseState – 1 значит оплачено
            // состояние успешной покупки возвращает значение 1 (PURCHASED)
            int purchaseState = purchase.c.optInt("purchaseState", 1);

            // Example: a raw purchaseState of 4 becomes 2 and the method returns below. A value of
            // 0, 1 or any other number becomes 1, as does a missing key (default 1), and the
            // purchase is handled as paid.
            if (purchaseState == 4) {
                purchaseState = 2;
            }
            else {
                purchaseState = 1;
            }

            // если покупка не оплачена, просто выходим
            if (purchaseState != 1) return;

            // A missing acknowledged key counts as true, so no request is sent for it; only an
            // explicit false leads to acknowledgement.
            if (!purchase.c.optBoolean("acknowledged", true)) {
                // производим подтверждение покупки
                String purchaseToken =
                        purchase.c.optString("token", purchase.c.optString("purchaseToken"));

                // An empty token passes this check; the isEmpty test below is what stops it.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                g.a.a.a.a params = new g.a.a.a.a();
                params.a = purchaseToken;

                d impl = (d) this.billingClient;

                // Check if ready.
                g_2 errorResult;

                // Checks run in order: impl.b(), then a non-empty token, then impl.m. The first
                // one that fails picks an error value from w, and no request is sent.
                if (!impl.b()) {
                    errorResult = w.m;
                } else if (TextUtils.isEmpty(params.a)) {
                    g.b.b.c.j.l.a.b(
                            "BillingClient", "Please provide a valid purchase token."
                    );
                    errorResult = w.j;
                } else if (!impl.m) {
                    errorResult = w.b;
                } else {
                    // Submits a b0 task with 30000L and an a0 task, both built on the same
                    // ackListener; impl.d() runs when impl.a returns no future.
                    Future future =
                            impl.a(
                                    new b0(
                                            impl, params, ackListener), 30000L, new a0(ackListener), impl.c()
                            );

                    if (future == null) {
                        impl.d();
                    }
                }
            }

            // Reached for every paid purchase with a matching sku, whether it was already
            // acknowledged, was just submitted, or failed one of the checks above.
            listener.onPurchaseConfirmed();
        }
    }

    // результат покупки
    @Override
    public void a(g_2 billingResult,
                  List<h_2> purchases) {
        // Code 0 with a non-null list acknowledges each purchase, and code 7 below does the same.
        // Code 1, any other code, or a null list leaves purchases untouched.
        if (billingResult.a == 0 && purchases != null) {
            // если все ок то проводим по всем покупкам
            for (h_2 purchase : purchases) {
                acknowledgePurchase(purchase);
            }
        }
        else if (billingResult.a == 1) {
            // произошла отмена покупки пользователем
        }
        else if (billingResult.a == 7 && purchases != null) {

            // Purchases reported with code 7 go through the same checks, so an owned but
            // unacknowledged one still gets acknowledged and confirmed.
            for (h_2 purchase : purchases) {
                acknowledgePurchase(purchase);
            }

            // значит товар уже был куплен
        }
        else {
            // произошла ошибка при покупке
        }
    }

    /**
     * Подготовка вызова окна покупки
     * @param details
     */
    public final void launchBillingFlow(m details) {
        // берем загруженный ранее SkuDetails
        ArrayList<m> skuDetailsList = new ArrayList<>();
        // With the single entry added here, the loop below throws only when details itself is
        // null, and the size > 1 checks are passed over.
        skuDetailsList.add(details);

        g.a.a.a.f_2 params = null;

        if (skuDetailsList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }

        int length = skuDetailsList.size();
        int i = 0;

        while (i < length) {
            if (skuDetailsList.get(i++) ==
                    null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }

        // With several entries, each must share the first entry's i() and j() values, unless
        // either side has type play_pass_subs. Example: i() values subs and inapp throw, while
        // subs and play_pass_subs pass.
        if (skuDetailsList.size() > 1) {
            m skuDetailsFirst = skuDetailsList.get(0);
            String skuType = skuDetailsFirst.i();
            int k = skuDetailsList.size();
            int i1 = 0;

            while (i1 < k) {
                m skuDetails2 = skuDetailsList.get(i1);
                if (!skuType.equals("play_pass_subs") &&
                        !skuDetails2.i().equals("play_pass_subs") && !skuType.equals(skuDetails2.i())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
                ++i1;
            }

            String packageName = skuDetailsFirst.j();
            int j = skuDetailsList.size();
            int k1 = 0;

            while (k1 < j) {
                m skuDetails3 = skuDetailsList.get(k1);
                if (!skuType.equals("play_pass_subs") &&
                        !skuDetails3.i().equals("play_pass_subs") && !packageName.equals(skuDetails3.j())) {
                    throw new IllegalArgumentException(
                            "All SKUs must have the same package name.");
                }
                ++k1;
            }
        }

        // Field a becomes true only when the first entry's j() string is non-empty. The string
        // fields are null, e is 0 and g is false.
        g.a.a.a.f_2 flowParams = new g.a.a.a.f_2();
        boolean hasPackageName = false;

        {
            boolean notEmpty;
            if (!skuDetailsList.get(0).j().isEmpty()) {
                notEmpty = true;
            } else {
                notEmpty = false;
            }

            if (notEmpty) {
                hasPackageName = true;
            }
        }

        // Because a comes from the j() check, a non-empty j() alone makes haveDeprecatedParams
        // true below.
        flowParams.a = hasPackageName;
        flowParams.b = null;
        flowParams.d = null;
        flowParams.c = null;
        flowParams.e = 0;
        flowParams.f = skuDetailsList;
        flowParams.g = false;
        params = flowParams;

        // запуск интерфейса покупки
        Activity act = this.activity;
        // Both the PROXY_PACKAGE check and startActivity use the activity field, so it must be
        // non-null before a flow is launched.
        d impl = (d) this.billingClient;

        g_2 errorResult;

        // The labelled blocks route every outcome. break l2 sends the chosen errorResult to impl.a
        // at the end, and break l3 first sets it to w.m. break l1 skips that final call, because
        // impl.a was already called or the purchase screen was started.
        l1: {
            l2: {
                l3: {
                    // If impl.b() is false, no parameters are built and w.m is reported.
                    if (!impl.b()) {
                        errorResult = w.m;
                        break l2;
                    } else {

                        ArrayList<m> arrayList = params.a();
                        m firstSkuDetails = arrayList.get(0);
                        String skuType = firstSkuDetails.i();
                        // An item whose i() is subs needs impl.h; otherwise w.o is reported.
                        if (skuType.equals("subs") && !impl.h) {
                            g.b.b.c.j.l.a.b(
                                    "BillingClient", "Current client doesn't support subscriptions."
                            );
                            errorResult = w.o;
                            break l2;
                        }

                        // проверяется наличие дополнительных параметров покупки
                        boolean haveDeprecatedParams =
                                (params.g || params.b != null || params.d != null ||
                                        params.e != 0 || params.a);


                        // Example: a first entry with a non-empty j() makes params.a true, so when
                        // impl.k is false the flow stops with w.g.
                        if (haveDeprecatedParams && !impl.k) {
                            g.b.b.c.j.l.a.b(
                                    "BillingClient",
                                    "Current client doesn't support extra params for buy intent."
                            );
                            errorResult = w.g;
                            break l2;
                        } else {
                            // клиент не поддерживает покупку нескольких товаров
                            if (arrayList.size() > 1 && !impl.r) {
                                g.b.b.c.j.l.a.b(
                                        "BillingClient",
                                        "Current client doesn't support multi-item purchases."
                                );
                                errorResult = w.p;
                                break l2;
                            } else {
                                // Builds a comma-separated text of the items' toString values for
                                // the messages below; two items A and B give "A, B".
                                String skusText = "";

                                int j;
                                for (j = 0; j < arrayList.size(); ++j) {
                                    StringBuilder stringBuilder = new StringBuilder(
                                            String.valueOf(skusText)
                                    );
                                    stringBuilder.append(arrayList.get(j));
                                    skusText = stringBuilder.toString();

                                    if (j < arrayList.size() - 1) {
                                        StringBuilder separatorBuilder = new StringBuilder(
                                                String.valueOf(skusText)
                                        );
                                        separatorBuilder.append(", ");
                                        skusText = separatorBuilder.toString();
                                    }
                                }

                                // The capacity only sizes the buffer; the built text does not
                                // depend on it.
                                StringBuilder stringBuilderdo = new StringBuilder(41 + String.valueOf(skusText).length() + skuType.length());
                                stringBuilderdo.append("Constructing buy intent for ");
                                stringBuilderdo.append(skusText);
                                stringBuilderdo.append(", item type: ");
                                stringBuilderdo.append(skuType);

                                g.b.b.c.j.l.a.a(
                                        "BillingClient", stringBuilderdo.toString());

                                Callable callable;
                                // When impl.k is true, the request carries a full Bundle through a
                                // j0 task. Otherwise a c0 task is built from the first entry and
                                // its type alone, and no Bundle is built.
                                if (impl.k) {
                                    boolean supportsApi9 = impl.m;
                                    boolean pendingPurchasesEnabled = impl.s;
                                    boolean shouldGetIsPlayPassPurchase = false;
                                    Bundle bundle = new Bundle();
                                    // The value of impl.b is always sent under
                                    // playBillingLibraryVersion, while each optional key below is
                                    // added only when its value is non-zero or non-empty.
                                    bundle.putString("playBillingLibraryVersion", impl.b);
                                    int prorationMode = params.e;
                                    // With the values set on flowParams, prorationMode is 0, so no
                                    // key is added here.
                                    if (prorationMode != 0) {
                                        bundle.putInt(
                                                /* key= */"prorationMode",
                                                /* value= */ prorationMode);
                                    }
                                    if (!TextUtils.isEmpty(params.b)) {
                                        bundle.putString("accountId", params.b);
                                    }
                                    if (!TextUtils.isEmpty(params.d)) {
                                        bundle.putString(
                                                "obfuscatedProfileId", params.d);
                                    }

                                    if (params.g) {
                                        bundle.putBoolean("vr", true);
                                    }

                                    if (!TextUtils.isEmpty("")) {
                                        bundle.putStringArrayList(
                                                "skusToReplace",
                                                new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty(params.c)) {
                                        // Retrieve the old SKU.
                                        bundle.putString(
                                                "oldSkuPurchaseToken", params.c);
                                    }

                                    String transactionId = null;

                                    if (!TextUtils.isEmpty(transactionId)) {
                                        bundle.putString("oldSkuPurchaseId", transactionId);
                                    }
                                    String paymentsPurchaseParamsid = null;

                                    if (!TextUtils.isEmpty(paymentsPurchaseParamsid)) {
                                        bundle.putString("paymentsPurchaseParams",
                                                paymentsPurchaseParamsid);
                                    }

                                    // enablePendingPurchases is added only when both impl.m and
                                    // impl.s are true.
                                    if (supportsApi9 && pendingPurchasesEnabled) {
                                        bundle.putBoolean(/* key= */"enablePendingPurchases",
                                                /* value= */ true);
                                    }

                                    ArrayList<String> skuDetailsTokensList = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> offerIds = new ArrayList<>();
                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                    ArrayList<String> serializedDocids = new ArrayList<>();

                                    int listSize = arrayList.size();
                                    boolean hasAdditionalOfferIdToken = false;
                                    boolean hasAdditionalOfferId = false;
                                    boolean hasAdditionalOfferType = false;
                                    boolean hasAdditionalOfferDocid = false;


                                    // Each item's skuDetailsToken is collected when non-empty. The
                                    // four offer lists get one slot per item, empty or 0 when the
                                    // value is absent, so their positions stay aligned with
                                    // arrayList.
                                    for (int index = 0; index < listSize; ++index) {
                                        m skuDetails = arrayList.get(index);
                                        if (!skuDetails.b.optString("skuDetailsToken")
                                                .isEmpty()) {
                                            skuDetailsTokensList.add(skuDetails.b.optString("skuDetailsToken"));
                                        }


                                        JSONObject json = null;
                                        String offerIdToken = "";

                                        // offer_id_token comes from parsing skuDetails.a as JSON;
                                        // if parsing fails, the token stays empty and the loop
                                        // goes on.
                                        try {
                                            json = new JSONObject(skuDetails.a);
                                            offerIdToken = json.optString("offer_id_token");
                                        } catch (JSONException e) {
                                        }


                                        String offerId = skuDetails.b.optString("offer_id");
                                        int offerType = skuDetails.b.optInt("offer_type");
                                        String serializedDocid = skuDetails.b.optString("serializedDocid");

                                        offerIdTokens.add(offerIdToken);
                                        hasAdditionalOfferIdToken |=
                                                !TextUtils.isEmpty(offerIdToken);
                                        offerIds.add(offerId);
                                        hasAdditionalOfferId |=
                                                !TextUtils.isEmpty(offerId);

                                        offerTypes.add(offerType);
                                        // Each has-flag turns true as soon as any item has a
                                        // non-empty or non-zero value, and then the whole list for
                                        // that key is sent.
                                        hasAdditionalOfferType |=
                                                !(offerType == 0);
                                        hasAdditionalOfferDocid |=
                                                !TextUtils.isEmpty(serializedDocid);

                                        serializedDocids.add(serializedDocid);
                                    }

                                    if (!skuDetailsTokensList.isEmpty()) {
                                        bundle.putStringArrayList(
                                                /* key= */"skuDetailsTokens",
                                                /* value= */ skuDetailsTokensList);
                                    }
                                    // A non-empty offer_id_token needs impl.p; without it, the
                                    // flow stops with w.h before any task is built.
                                    if (hasAdditionalOfferIdToken) {
                                        if (!impl.p) {
                                            errorResult = w.h;
                                            break l2;
                                        }

                                        bundle.putStringArrayList(
                                                /* key= */"SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    }

                                    if (hasAdditionalOfferId) {
                                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                    }

                                    if (hasAdditionalOfferType) {
                                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                    }

                                    if (hasAdditionalOfferDocid) {
                                        bundle.putStringArrayList(
                                                "SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                    }

                                    boolean populatingSkuDetails = false;

                                    // Records whether skuPackageName was sent, which is one of the
                                    // two conditions for choosing 15 below.
                                    if (!TextUtils.isEmpty(firstSkuDetails.j())) {
                                        populatingSkuDetails = true;
                                        bundle.putString(
                                                /* key= */"skuPackageName",
                                                /* value= */ firstSkuDetails.j());
                                    }

                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }

                                    // заполнение списка дополнительных SKU
                                    if (arrayList.size() > 1) {
                                        ArrayList<String> additionalSkuList =
                                                new ArrayList<>(arrayList.size() - 1);
                                        ArrayList<String> additionalSkuTypeList =
                                                new ArrayList<>(arrayList.size() - 1);

                                        // Items after the first are sent as two parallel lists of
                                        // g() and i() values, while the first item is passed to j0
                                        // separately.
                                        int i3 = 1;
                                        while (i3 < arrayList.size()) {
                                            additionalSkuList.add(arrayList.get(i3).g());
                                            additionalSkuTypeList.add(arrayList.get(i3).i());
                                            i3++;
                                        }

                                        bundle.putStringArrayList("additionalSkus", additionalSkuList);
                                        bundle.putStringArrayList("additionalSkuTypes",
                                                additionalSkuTypeList);
                                    }

                                    // Proxy keys are added only when the activity's launch intent
                                    // carries a PROXY_PACKAGE extra. Its versionName is looked up
                                    // through impl.e, and "package not found" is sent when no such
                                    // package is installed.
                                    if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                        Intent intent = activity.getIntent();
                                        String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", proxyPackage);
                                        try {
                                            bundle.putString(
                                                    "proxyPackageVersion",
                                                    impl.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }

                                    if (impl.q && populatingSkuDetails) {
                                        shouldGetIsPlayPassPurchase = true;
                                    }

                                    // The number is chosen in order: 15 when impl.q is true and
                                    // skuPackageName was sent, else 9 when impl.m is true, else 7
                                    // when params.g is true, else 6. Example: impl.q false and
                                    // impl.m true give 9.
                                    callable = new j0(
                                            impl,
                                            (shouldGetIsPlayPassPurchase
                                                    ? 15
                                                    : (impl.m
                                                    ? 9
                                                    : (params.g
                                                    ? 7 : 6))
                                            ),
                                            firstSkuDetails,
                                            skuType,
                                            params,
                                            bundle
                                    );
                                } else {
                                    callable = new c0(
                                            impl,
                                            firstSkuDetails,
                                            skuType
                                    );
                                }

                                // The calling thread then blocks in get for up to 5000 ms until
                                // the bundle arrives.
                                Future future =
                                        impl.a(
                                                callable, 5000L, null, impl.c);

                                try {
                                    Bundle buyIntentBundle = (Bundle) future.get(
                                            5000L,
                                            TimeUnit.MILLISECONDS);
                                    // A code of 0 starts the purchase screen. Any other code is
                                    // wrapped in a new g_2 with msg and passed to impl.a at once.
                                    int code = g.b.b.c.j.l.a.a(buyIntentBundle, "BillingClient");
                                    String msg = g.b.b.c.j.l.a.b(buyIntentBundle, "BillingClient");
                                    if (code != 0) {
                                        StringBuilder message = new StringBuilder(52);
                                        message.append(
                                                "Unable to buy item, Error response code: ");
                                        message.append(code);
                                        g.b.b.c.j.l.a.b(
                                                "BillingClient", message.toString());

                                        errorResult = new g_2();
                                        errorResult.a = code;
                                        errorResult.b = msg;

                                        impl.a(errorResult);
                                        break l1;
                                    } else {
                                        // The BUY_INTENT from the bundle is forwarded to
                                        // ProxyBillingActivity, started from act. w.l is assigned,
                                        // but break l1 skips the final impl.a call.
                                        Intent intent =
                                                new Intent(act, ProxyBillingActivity.class);
                                        intent.putExtra(
                                                "BUY_INTENT",
                                                (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                        act.startActivity(intent);
                                        errorResult = w.l;
                                        break l1;
                                    }
                                } catch (TimeoutException | CancellationException e) {
                                    StringBuilder message = new StringBuilder(68 + String.valueOf(
                                            skusText).length());
                                    message.append(
                                            "Time out while launching billing flow: ");
                                    message.append("; for sku: ");
                                    message.append(skusText);
                                    message.append("; try to reconnect");
                                    g.b.b.c.j.l.a.b(
                                            "BillingClient", message.toString());
                                    // A timeout or cancellation of the wait reports w.n.
                                    errorResult = w.n;
                                    break l2;
                                } catch (Exception e) {
                                    StringBuilder sb = new StringBuilder(
                                            69 + String.valueOf(skusText).length());
                                    sb.append(
                                            "Exception while launching billing flow: ");
                                    sb.append("; for sku: ");
                                    sb.append(skusText);
                                    sb.append("; try to reconnect");
                                    g.b.b.c.j.l.a.b(
                                            "BillingClient", sb.toString());
                                    // Any other exception goes to the line after l3, which sets
                                    // w.m before it is reported.
                                    break l3;
                                }
                            }
                        }
                    }
                }

                errorResult = w.m;
            }

            // The one reporting point for the break l2 and break l3 paths.
            impl.a(errorResult);
        }
    }

}
