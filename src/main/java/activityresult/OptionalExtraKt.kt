package activityresult

import android.app.Activity

/**
 * Reads an extra of any type (Parcelable, Serializable or enum) as T. T is inferred from the call
 * site; a missing extra yields null.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Activity.getOptionalExtra(key: String): T =
    intent.extras?.get(key) as T
