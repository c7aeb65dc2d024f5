/*
 * Moshi JsonReader helpers read a string token and convert it through a delegate adapter. They
 * return a fallback when the string is empty, when the adapter yields null, or when a
 * JsonDataException is thrown. Such exceptions are passed to the optional logger as a
 * TrimmedException with the top stack frames removed.
 */
package app.json

import analytics.Logger2 as Logger
import androidx.annotation.VisibleForTesting
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader

private fun reportException(
    exception: JsonDataException,
    crashTracker: Logger
) {
    crashTracker.logError(exception.toTrimmedException())
}

/**
 * Drops the first five frames, so a 12-frame trace keeps 7; a null message becomes "Unknown
 * error".
 */
@VisibleForTesting
fun JsonDataException.toTrimmedException(): Exception = TrimmedException(
    message = message ?: "Unknown error",
    trimmedStackTrace = stackTrace.drop(5).toTypedArray()
)

fun <T : Any> JsonReader.readOrDefault(
    delegate: JsonAdapter<T>,
    default: T,
    crashTracker: Logger? = null
) = try {
    val value = nextString()!!
    if (value.isNotEmpty()) {
        // Only JsonDataException is caught and turned into the default; other exceptions from the
        // reader or the adapter propagate to the caller.
        delegate.fromJsonValue(value) ?: default
    } else default
} catch (e: JsonDataException) {
    crashTracker?.let { reportException(e, it) }
    default
}

fun <T : Any?> JsonReader.readUpperCaseOrDefault(
    delegate: JsonAdapter<T>,
    default: T,
    crashTracker: Logger?
) = try {
    val value = nextString()!!
    if (value.isNotEmpty()) {
        // Upper-cases before converting, so "visa" is handed to the delegate as "VISA".
        delegate.fromJsonValue(value.uppercase()) ?: default
    } else default
} catch (e: JsonDataException) {
    crashTracker?.let { reportException(e, it) }
    default
}

fun <T : Any?> JsonReader.readNullableOrDefault(
    delegate: JsonAdapter<T>,
    default: T?,
    crashTracker: Logger? = null
) = try {
    // An explicit JSON null returns null, not default, while an empty string still returns
    // default.
    if (peek() != JsonReader.Token.NULL) {
        val value = nextString()!!
        if (value.isNotEmpty()) {
            delegate.fromJsonValue(value) ?: default
        } else default
    } else {
        // Consume the JSON null token
        nextNull<Any>()
        null
    }
} catch (e: JsonDataException) {
    crashTracker?.let { reportException(e, it) }
    default
}
