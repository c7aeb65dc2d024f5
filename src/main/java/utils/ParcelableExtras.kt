package utils

import android.app.Activity
import android.os.Parcelable
import androidx.core.content.IntentCompat

/**
 * Reads a Parcelable extra of the launching intent; a missing extra throws, since callers treat
 * their extras as mandatory.
 */
inline fun <reified T : Parcelable> Activity.parcelableExtra(key: String): T =
    IntentCompat.getParcelableExtra(intent, key, T::class.java)
        ?: throw IllegalStateException("Missing mandatory extra $key")
