// Stand-in for Yandex Mobile Ads' AdRequestError (the stand-in never fails a load).
package com.yandex.mobile.ads.common;

public class AdRequestError {
}
