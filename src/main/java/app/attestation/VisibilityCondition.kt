/*
 * Parcelable pairing of a key with a regex pattern string.
 */
package app.attestation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VisibilityCondition(
    val key: String,
    val regexPattern: String
) : Parcelable
