/*
 * Rebuilds an avatar bitmap from chunked messages: byte 0 is the message type, byte 1 a chunk
 * index, and the rest is payload appended in arrival order. The chunk with index 127 triggers
 * decoding; a valid bitmap sets complete, after which avatar chunks are accepted but ignored until
 * reset.
 */
package app.online.chat;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class AvatarBuffer {
    public String avatarLog = "";
    public ByteArrayOutputStream buffer = new ByteArrayOutputStream(10000);
    public Bitmap avatar = null;
    public boolean complete = false;

    /**
     * Returns true for any avatar chunk, even when ignored or when decoding fails; false for null,
     * chunks under two bytes or other message types.
     */
    public boolean appendChunk(byte[] bytes) {
        if (bytes == null)
            return false;
        if (bytes.length < 2)
            return false; // first 2 bytes always type and index

        if ((byte) MessageType.Avatar.code() == bytes[0]) {
            if (complete)
                return true;

            avatarLog += bytes[1] + ";";

            // fill buffer; index 127 marks the last chunk
            buffer.write(bytes, 2, bytes.length - 2);
            if (bytes[1] == 127) {
                try {
                    avatar = app.common.DisplayUtils.decodeBitmap(buffer.toByteArray());
                    if (avatar != null && avatar.getHeight() > 0 && avatar.getWidth() > 0) {
                        buffer.flush();
                        buffer = new ByteArrayOutputStream(10000);
                        complete = true;
                    } else {
                        avatar = null;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return true;
        }
        return false;
    }

    public void reset() {
        try {
            complete = false;
            avatar = null;
            buffer.flush();
            buffer = new ByteArrayOutputStream(10000);
            avatarLog = "";
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
