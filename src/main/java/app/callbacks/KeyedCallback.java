/*
 * Lets implementers store a non-null CallbackData under a non-null string key.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import app.callbackdata.CallbackData;

public interface KeyedCallback {
    void putCallback(@NonNull String key, @NonNull CallbackData callback);
}
