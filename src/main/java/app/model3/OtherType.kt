/*
 * Parcelable value holding a key, a label and an amount, all as strings.
 */
package app.model3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtherType(
    val key: String,
    val label: String,
    val amount: String
) : Parcelable
