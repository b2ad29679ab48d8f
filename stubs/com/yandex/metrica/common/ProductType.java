// Stand-in for AppMetrica's ProductType.
package com.yandex.metrica.common;

public enum ProductType {
    INAPP, SUBS, UNKNOWN
}
