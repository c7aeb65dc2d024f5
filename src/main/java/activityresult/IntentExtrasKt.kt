package activityresult

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.io.Serializable

/**
 * Returns null when the intent has no String under this key.
 */
fun Activity.getOptionalStringExtra(key: String): String? {
    return intent
        .getStringExtra(key)
}

/**
 * Throws only when the bundle is null or holds no String under the key.
 */
fun Bundle?.getRequiredString(
    key: String,
    illegalStateExceptionMessage: String = "Missing mandatory extra!",
): String {
    return this
        ?.getString(key)
        ?: throw IllegalStateException(illegalStateExceptionMessage)
}

/**
 * Throws IllegalStateException with the given message when the extra is absent.
 */
fun Activity.getRequiredStringExtra(
    key: String,
    illegalStateExceptionMessage: String = "Missing mandatory extra!",
): String {
    return intent
        .getStringExtra(key)
        ?: throw IllegalStateException(illegalStateExceptionMessage)
}

fun Activity.getRequiredSerializableExtra(
    key: String,
    illegalStateExceptionMessage: String = "Missing mandatory extra!",
): Serializable {
    return intent
        .getSerializableExtra(key)
        ?: throw IllegalStateException(illegalStateExceptionMessage)
}

/**
 * T is inferred from the call site. A value stored under another Parcelable type is not checked
 * here.
 */
fun <T : Parcelable> Bundle?.getRequiredParcelable(
    key: String,
    illegalStateExceptionMessage: String = "Missing mandatory extra!",
): T {
    return this
        ?.getParcelable<T>(key)
        ?: throw IllegalStateException(illegalStateExceptionMessage)
}

fun <T : Parcelable> Activity.getRequiredParcelableExtra(
    key: String,
    illegalStateExceptionMessage: String = "Missing mandatory extra!",
): T {
    return intent
        .getParcelableExtra<T>(key)
        ?: throw IllegalStateException(illegalStateExceptionMessage)
}

/**
 * Never throws: a null bundle or a missing key yields null.
 */
fun <T : Parcelable> Bundle?.getOptionalParcelable(key: String): T? {
    return this
        ?.getParcelable<T>(key)
}

/**
 * Never throws: a missing extra yields null.
 */
fun <T : Parcelable> Activity.getOptionalParcelableExtra(key: String): T? {
    return intent
        .getParcelableExtra<T>(key)
}

/**
 * Bundle.getInt returns 0 for a missing key, so only a null bundle reaches the throw.
 */
fun Bundle?.getRequiredInt(
    key: String,
    illegalStateExceptionMessage: String = "Missing mandatory extra!",
): Int {
    return this
        ?.getInt(key)
        ?: throw IllegalStateException(illegalStateExceptionMessage)
}

/**
 * Bundle.getBoolean returns false for a missing key, so only a null bundle throws.
 */
fun Bundle?.getRequiredBoolean(
    key: String,
    illegalStateExceptionMessage: String = "Missing mandatory extra!",
): Boolean {
    return this
        ?.getBoolean(key)
        ?: throw IllegalStateException(illegalStateExceptionMessage)
}

/**
 * Never throws. A missing extra yields defaultValue, which is 0 unless given.
 */
fun Activity.getRequiredLongExtra(
    key: String,
    defaultValue: Long = 0L,
): Long {
    return intent
        .getLongExtra(key, defaultValue)
}

/**
 * Inflates the binding, sets its root as the content view and returns the binding for view access.
 */
fun <T : ViewBinding> Activity.bindContentView(inflate: (LayoutInflater) -> T): T {
    return inflate(layoutInflater)
        .also { setContentView(it.root) }
}

/**
 * Never throws: a null bundle or a missing key yields false.
 */
fun getOptionalBoolean(bundle: Bundle?, key: String): Boolean {
    return bundle?.getBoolean(key, false) ?: false
}

/**
 * Never throws: a null bundle or a missing key yields an empty string.
 */
fun getOptionalString(bundle: Bundle?, key: String): String {
    return bundle?.getString(key).orEmpty()
}

/**
 * Reads a Serializable extra as T. The screens that use it are always started with the extra, so
 * an absent one throws like getRequiredSerializableExtra.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Serializable> Activity.getOptionalSerializableExtra(key: String): T =
    getRequiredSerializableExtra(key) as T
