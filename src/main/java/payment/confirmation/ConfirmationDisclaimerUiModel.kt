/*
 * Parcelable disclaimer with its full text and an optional string of clickable parts.
 */
package payment.confirmation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmationDisclaimerUiModel(
    val disclaimerText: String,
    val clickableParts: String?,
) : Parcelable
