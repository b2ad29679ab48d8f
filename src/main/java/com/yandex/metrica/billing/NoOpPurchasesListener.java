/*
 * Purchase listener passed to the client when it is built; a ignores every result and list it
 * receives.
 */
package com.yandex.metrica.billing;

import g.a.a.a.g_2;
import g.a.a.a.h_2;
import g.a.a.a.l;

import java.util.List;

public class NoOpPurchasesListener implements l {
    public NoOpPurchasesListener() {
    }

    @Override
    public void a(g_2 result, List<h_2> list) {
    }
}
