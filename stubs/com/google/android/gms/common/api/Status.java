// Stand-in for Play services' Status: a status code (0 = success) and an optional message.
// j is RESULT_INTERNAL_ERROR; p2() isSuccess; l2() the code shown to the user.
package com.google.android.gms.common.api;

public class Status {
    public static final Status j = new Status(8, "Internal error");

    public final int code;
    public final String message;

    public Status(int code) {
        this(code, null);
    }

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getStatusCode() {
        return code;
    }

    public boolean p2() {
        return code <= 0;
    }

    public int l2() {
        return code;
    }

    @Override
    public String toString() {
        return "Status{code=" + code + (message == null ? "" : ", message=" + message) + "}";
    }
}
