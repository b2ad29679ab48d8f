// Stand-in for AppMetrica's SystemTimeProvider: the billing code only requires one to be present.
package com.yandex.metrica.common;

public class SystemTimeProvider {
}
