/*
 * Static helpers that turn objects into Base64 strings of Java serialization and back, turn
 * bitmaps into PNG bytes and back, crop and resize bitmaps, convert dp to pixels, clamp ints, show
 * toasts and split a saved game's title at its first backslash. Methods share no state; each works
 * only on its arguments.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.TypedValue;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import elmelio.ui.games.SavedBoardGame;

/**
 * Serialization to preference strings, bitmap and dimension helpers, and saved-game categories
 * (a title "category\name" belongs to "category").
 */
public class DisplayUtils {

    /**
     * NO_WRAP keeps the Base64 text on one line; deserialize decodes with the same flag, so the
     * two round-trip.
     */
    public static String serialize(Serializable value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(value);
        // Closing flushes the object stream's buffered bytes into the array before toByteArray
        // reads it.
        out.close();
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    public static Object deserialize(String data) throws Exception {
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP)));
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }

    public static byte[] compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores quality for this format.
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, bytes);
        return bytes.toByteArray();
    }

    public static Bitmap decodeBitmap(byte[] data) {
        // BitmapFactory returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** Crops the centred square of the bitmap and scales it to width x height. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // For 400x300: side 300, the crop starts at (50, 0), and the 300x300 square is then
        // scaled, stretched if width and height differ.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        return Bitmap.createScaledBitmap(square, width, height, true);
    }

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int clamp(int value, int min, int max) {
        // clamp(12, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
        return Math.max(min, Math.min(max, value));
    }

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public static boolean hasCategory(SavedBoardGame game) {
        // A backslash at index 0 does not count: "a\b" has a category, "\b" has none.
        return game.Title != null && game.Title.indexOf('\\') > 0;
    }

    public static String getCategory(String title) {
        // The title must hold a backslash, as hasCategory checks; "a\b\c" gives "a", cut at the
        // first.
        return title.substring(0, title.indexOf('\\'));
    }
}
