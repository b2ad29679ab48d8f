// Stand-in for AppMetrica's conversion of Play Billing SKU types.
package com.yandex.metrica.impl.ob;

import com.yandex.metrica.common.ProductType;

public class BillingTypeConverter {
    public static ProductType toProductType(String skuType) {
        if ("inapp".equals(skuType)) return ProductType.INAPP;
        if ("subs".equals(skuType)) return ProductType.SUBS;
        return ProductType.UNKNOWN;
    }
}
