package com.fenretia.wallet.utils;

/**
 * Null-safe text checks for callers that name them through TextUtils2.
 */
public final class TextUtils2 {
    private TextUtils2() {
    }

    /** True for null or zero-length text. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True for text that is neither null nor zero-length. */
    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }
}
