/*
 * Parcelable pair of labels, one for each side.
 */
package payment.confirmation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentDetailsUiModel(
    val leftLabel: String,
    val rightLabel: String
) : Parcelable
