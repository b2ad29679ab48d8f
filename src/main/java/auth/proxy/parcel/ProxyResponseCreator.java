package auth.proxy.parcel;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

public final class ProxyResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = AppCompatDelegateImpl.i_2.a(parcel);
        PendingIntent pendingIntent = null;
        Bundle headers = null;
        byte[] body = null;
        int version = 0;
        int statusCode = 0;
        int retryWaitTimeMillis = 0;
        while (parcel.dataPosition() < i) {
            int j = parcel.readInt();
            switch ((char) j) {
                case '\u0001':
                    statusCode = AppCompatDelegateImpl.i_2.p(parcel, j);
                    continue;
                case '\u0002':
                    pendingIntent = AppCompatDelegateImpl.i_2.a(parcel, j, PendingIntent.CREATOR);
                    continue;
                case '\u0003':
                    retryWaitTimeMillis = AppCompatDelegateImpl.i_2.p(parcel, j);
                    continue;
                case '\u0004':
                    headers = AppCompatDelegateImpl.i_2.d(parcel, j);
                    continue;
                case '\u0005':
                    body = AppCompatDelegateImpl.i_2.e(parcel, j);
                    continue;
                case '\u03e8':
                    version = AppCompatDelegateImpl.i_2.p(parcel, j);
                    continue;
            }
            AppCompatDelegateImpl.i_2.u(parcel, j);
        }
        AppCompatDelegateImpl.i_2.k(parcel, i);
        return new ProxyResponse(version, statusCode, pendingIntent, retryWaitTimeMillis, headers, body);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ProxyResponse[i];
    }
}
