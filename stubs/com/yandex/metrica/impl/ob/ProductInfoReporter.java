// Stand-in for AppMetrica's reporter of purchase records.
package com.yandex.metrica.impl.ob;

import com.yandex.metrica.common.ProductInfo;

import java.util.List;

public interface ProductInfoReporter {
    void send(List<ProductInfo> products);
}
