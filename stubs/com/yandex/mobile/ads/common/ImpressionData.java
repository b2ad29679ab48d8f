// Stand-in for Yandex Mobile Ads' ImpressionData (the stand-in reports no impressions).
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
