/*
 * Parcelable value holding the active-case flag and two waiting times as plain Ints.
 */
package support.additional

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdditionalSupportUiModel(
    val hasActiveSupportCase: Boolean,
    val callUsWaitingTime: Int,
    val messageUsWaitingTime: Int,
) : Parcelable
