package payment.confirmation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The offer to enrol the merchant of a paid checkout session as trusted, paid from the instrument.
 */
@Parcelize
data class RenneNixEnrollmentUiModel(
    val paymentSessionId: String,
    val merchantName: String?,
    val instrumentId: Long,
) : Parcelable
