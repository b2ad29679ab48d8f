package auth.proxy.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.auth.api.proxy.ProxyRequest;

public final class ProxyRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = AppCompatDelegateImpl.i_2.a(parcel);
        String url = null;
        byte[] body = null;
        Bundle headers = null;
        long timeoutMillis = 0;
        int version = 0;
        int httpMethod = 0;
        while (parcel.dataPosition() < i) {
            int j = parcel.readInt();
            switch ((char) j) {
                case '\u0001':
                    url = AppCompatDelegateImpl.i_2.h(parcel, j);
                    continue;
                case '\u0002':
                    httpMethod = AppCompatDelegateImpl.i_2.p(parcel, j);
                    continue;
                case '\u0003':
                    timeoutMillis = AppCompatDelegateImpl.i_2.r(parcel, j);
                    continue;
                case '\u0004':
                    body = AppCompatDelegateImpl.i_2.e(parcel, j);
                    continue;
                case '\u0005':
                    headers = AppCompatDelegateImpl.i_2.d(parcel, j);
                    continue;
                case '\u03e8':
                    version = AppCompatDelegateImpl.i_2.p(parcel, j);
                    continue;
            }
            AppCompatDelegateImpl.i_2.u(parcel, j);
        }
        AppCompatDelegateImpl.i_2.k(parcel, i);
        return new ProxyRequest(version, url, httpMethod, timeoutMillis, body, headers);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ProxyRequest[i];
    }
}
