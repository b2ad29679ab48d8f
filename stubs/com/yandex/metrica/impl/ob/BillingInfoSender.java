// Stand-in for the AppMetrica analytics service (no analytics leaves the machine): it records the
// purchase records it is given, in order.
package com.yandex.metrica.impl.ob;

import com.yandex.metrica.common.ProductInfo;

import java.util.ArrayList;
import java.util.List;

public class BillingInfoSender implements ProductInfoReporter {
    public final List<ProductInfo> sent = new ArrayList<>();

    @Override
    public synchronized void send(List<ProductInfo> products) {
        sent.addAll(products);
    }
}
