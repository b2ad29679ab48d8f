// Stand-in for AppMetrica's update policy: which purchase-history entries to (re)send.
package com.yandex.metrica.impl.ob;

import com.yandex.metrica.common.BillingInfo;
import com.yandex.metrica.common.ProductType;

import java.util.HashMap;
import java.util.Map;

public class UpdatePolicy {
    /**
     * On the very first in-app check only purchases younger than firstCollectingInappMaxAgeSeconds
     * are sent. Later, a purchase is sent when storage has no entry for its SKU or holds another
     * token, and a subscription again once sendFrequencySeconds have passed since it was sent.
     */
    public Map<String, BillingInfo> getBillingInfoToUpdate(BillingConfig config, Map<String, BillingInfo> history, BillingInfoStorage storage) {
        long now = System.currentTimeMillis();
        Map<String, BillingInfo> toSend = new HashMap<>();
        for (BillingInfo info : history.values()) {
            BillingInfo stored = storage.get(info.sku);
            boolean send;
            if (info.type == ProductType.INAPP && !storage.isFirstInappCheckOccurred()) {
                send = now - info.purchaseTime <= config.firstCollectingInappMaxAgeSeconds * 1000L;
            } else if (stored == null || !stored.purchaseToken.equals(info.purchaseToken)) {
                send = true;
            } else {
                send = info.type == ProductType.SUBS && now - stored.sendTime >= config.sendFrequencySeconds * 1000L;
            }
            if (send) toSend.put(info.sku, info);
        }
        return toSend;
    }
}
