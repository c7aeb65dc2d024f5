/*
 * Turns a missing or null intent extra into an IllegalStateException carrying the caller's
 * message, so callers get either a non-null value or a failure.
 */
package app.util2

import android.content.Intent
import android.os.Parcelable

internal fun <T : Parcelable> Intent.getParcelableExtraOrThrow(
    key: String,
    illegalStateExceptionMessage: String
): T {
    return getParcelableExtra<T?>(key) ?: throw IllegalStateException(illegalStateExceptionMessage)
}

internal fun Intent.getStringExtraOrThrow(key: String, illegalStateExceptionMessage: String): String {
    return getStringExtra(key) ?: throw IllegalStateException(illegalStateExceptionMessage)
}
