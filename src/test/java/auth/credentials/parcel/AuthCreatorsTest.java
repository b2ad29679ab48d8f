/*
 * Builds safe-parcel byte layouts field by field with SafeParcelWriter and checks that the
 * credential and proxy-request creators read each numbered field into the right property. Each
 * test opens an object header, writes tagged fields (nested lists, or raw payloads inside
 * begin/end blocks), closes the header, and hands the finished Parcel to the creator's
 * createFromParcel.
 */
package auth.credentials.parcel;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.SafeParcelWriter;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.proxy.ProxyRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import auth.proxy.parcel.ProxyRequestCreator;

@RunWith(RobolectricTestRunner.class)
public class AuthCreatorsTest {
    @Test
    public void readsCredentialWithIdTokens() {
        SafeParcelWriter w = new SafeParcelWriter().object().str(1, "id@x").parcelable(3, Uri.parse("http://x/p.png")).list(4, 2);
        // The second token writes only field 2, so its name reads back as null.
        w.item().str(1, "acc").str(2, "t1").end().item().str(2, "t2").end();
        // The first end() closes the token list, field 10 follows it, and the last end() closes
        // the outer object. No password field is written, so password stays null.
        Credential c = (Credential) new CredentialCreator().createFromParcel(w.end().str(10, "sess").end().done());
        assertEquals("id@x", c.id);
        assertEquals("http://x/p.png", c.profilePictureUri.toString());
        assertEquals("t1", c.idTokens.get(0).id);
        assertNull(c.idTokens.get(1).name);
        assertEquals("sess", c.authenticatedSession);
        assertNull(c.password);
    }

    @Test
    public void readsProxyRequest() {
        Bundle headers = new Bundle();
        headers.putString("Accept", "*/*");
        // Fields 4 and 5 are raw blocks: begin opens a sized header, the payload goes straight
        // into the underlying Parcel, and end closes the block.
        SafeParcelWriter w = new SafeParcelWriter().object().str(1, "https://h/p").i(2, 1).l(3, 5000L).begin(4);
        w.p.writeByteArray(new byte[] {7, 8});
        w.end().begin(5);
        w.p.writeBundle(headers);
        // Field 1000 carries the version and is read like any other numbered field.
        ProxyRequest r = (ProxyRequest) new ProxyRequestCreator().createFromParcel(w.end().i(1000, 2).end().done());
        assertEquals("https://h/p", r.url);
        assertEquals(1, r.httpMethod);
        assertEquals(5000L, r.timeoutMillis);
        assertArrayEquals(new byte[] {7, 8}, r.body);
        assertEquals("*/*", r.headers.getString("Accept"));
        assertEquals(2, r.version);
    }
}
