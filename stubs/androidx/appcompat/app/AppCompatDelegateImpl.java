// Stand-in for the helpers R8 moved into AppCompatDelegateImpl (the class itself is not used): i_2 holds
// the safe-parcel reader the Play services creators call (object header, fields as id-and-size headers),
// the null check, ApiException-from-Status and the last signed-in account.
package androidx.appcompat.app;

import android.content.Context;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

import app.play.services.sdk.common.api.ApiResult;

public class AppCompatDelegateImpl {
    /**
     * Every failed check here throws BadParcelableException, where Play services' SafeParcelReader
     * throws its own SafeParcelReader.ParseException.
     */
    public static final class i_2 {
        /** Id of the header that opens every safe-parcelled object. */
        public static final int OBJECT_HEADER = 20293;

        /** Size of the field whose header was just read: the high 16 bits, or the next int when they are all set. */
        private static int size(Parcel p, int header) {
            int size = (header & 0xFFFF0000) == 0xFFFF0000 ? p.readInt() : (header >>> 16);
            if (size < 0 || p.dataPosition() + size > p.dataSize())
                throw new BadParcelableException("Field " + (header & 0xFFFF) + " of size " + size + " runs past the parcel end " + p.dataSize());
            return size;
        }

        private static void expect(Parcel p, int header, int expected) {
            int size = size(p, header);
            if (size != expected)
                throw new BadParcelableException("Field " + (header & 0xFFFF) + " has size " + size + ", expected " + expected);
        }

        /** Reads the object header and returns the position where the object ends. */
        public static int a(Parcel p) {
            int header = p.readInt();
            if ((char) header != OBJECT_HEADER)
                throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
            int size = size(p, header);
            return p.dataPosition() + size;
        }

        public static <T> T a(Parcel p, int header, Parcelable.Creator<T> creator) {
            int size = size(p, header), pos = p.dataPosition();
            if (size == 0) return null;
            T value = creator.createFromParcel(p);
            p.setDataPosition(pos + size);
            return value;
        }

        public static <T> ArrayList<T> c(Parcel p, int header, Parcelable.Creator<T> creator) {
            int size = size(p, header), pos = p.dataPosition();
            if (size == 0) return null;
            ArrayList<T> value = p.createTypedArrayList(creator);
            p.setDataPosition(pos + size);
            return value;
        }

        public static boolean[] c(Parcel p, int header) {
            int size = size(p, header), pos = p.dataPosition();
            if (size == 0) return null;
            boolean[] value = p.createBooleanArray();
            p.setDataPosition(pos + size);
            return value;
        }

        public static Bundle d(Parcel p, int header) {
            int size = size(p, header), pos = p.dataPosition();
            if (size == 0) return null;
            Bundle value = p.readBundle();
            p.setDataPosition(pos + size);
            return value;
        }

        public static byte[] e(Parcel p, int header) {
            int size = size(p, header), pos = p.dataPosition();
            if (size == 0) return null;
            byte[] value = p.createByteArray();
            p.setDataPosition(pos + size);
            return value;
        }

        public static String h(Parcel p, int header) {
            int size = size(p, header), pos = p.dataPosition();
            if (size == 0) return null;
            String value = p.readString();
            p.setDataPosition(pos + size);
            return value;
        }

        public static String[] i(Parcel p, int header) {
            int size = size(p, header), pos = p.dataPosition();
            if (size == 0) return null;
            String[] value = p.createStringArray();
            p.setDataPosition(pos + size);
            return value;
        }

        public static ArrayList<String> j(Parcel p, int header) {
            int size = size(p, header), pos = p.dataPosition();
            if (size == 0) return null;
            ArrayList<String> value = p.createStringArrayList();
            p.setDataPosition(pos + size);
            return value;
        }

        public static IBinder o(Parcel p, int header) {
            int size = size(p, header), pos = p.dataPosition();
            if (size == 0) return null;
            IBinder value = p.readStrongBinder();
            p.setDataPosition(pos + size);
            return value;
        }

        /** Refuses an object whose fields did not end exactly where its header said. */
        public static void k(Parcel p, int end) {
            if (p.dataPosition() != end)
                throw new BadParcelableException("Overread allowed size end=" + end + " at " + p.dataPosition());
        }

        public static boolean l(Parcel p, int header) {
            expect(p, header, 4);
            return p.readInt() != 0;
        }

        public static float n(Parcel p, int header) {
            expect(p, header, 4);
            return p.readFloat();
        }

        public static int p(Parcel p, int header) {
            expect(p, header, 4);
            return p.readInt();
        }

        public static long r(Parcel p, int header) {
            expect(p, header, 8);
            return p.readLong();
        }

        public static Long s(Parcel p, int header) {
            int size = size(p, header);
            if (size == 0) return null;
            if (size != 8) throw new BadParcelableException("Field " + (header & 0xFFFF) + " has size " + size + ", expected 8");
            return p.readLong();
        }

        /** Skips a field this reader does not know. */
        public static void u(Parcel p, int header) {
            int size = size(p, header);
            p.setDataPosition(p.dataPosition() + size);
        }

        public static <T> T b(T reference, Object name) {
            if (reference == null) throw new NullPointerException(String.valueOf(name));
            return reference;
        }

        /** The exception a failed Status stands for. */
        public static ApiResult a(Status status) {
            return new ApiResult(status);
        }

        /** The account last signed in on this device, or null. */
        public static GoogleSignInAccount a(Context context) {
            // The context is ignored and the account is whatever a caller last stored in the
            // static field, unlike Google Sign-In, which reads it from the sign-in data saved on
            // the device.
            return GoogleSignInAccount.lastSignedIn;
        }
    }
}
