/*
 * Turns a ConfirmPaymentResponse into a PaymentConfirmation by parsing its status strings into
 * enum values and filling in defaults for absent fields, so odd input never makes map throw.
 */
package checkout.mapper

import app.payment.confirmation.PaymentConfirmation
import app.payment.confirmation.PaymentErrorCode
import app.payment.confirmation.ProcessingStatus
import com.fenretia.wallet.zendarix.data.network.model.ConfirmPaymentResponse

class ConfirmPaymentResponseMapper {

    fun map(confirmationResponse: ConfirmPaymentResponse): PaymentConfirmation {
        // A null status and a string naming no ProcessingStatus constant both give UNKNOWN, since
        // valueOf needs an exact, case-sensitive name; statusDetail below follows the same rule.
        val status = confirmationResponse.status?.let {
            try {
                ProcessingStatus.valueOf(it)
            } catch (e: IllegalArgumentException) {
                ProcessingStatus.UNKNOWN
            }
        } ?: ProcessingStatus.UNKNOWN

        val error = confirmationResponse.statusDetail?.let {
            try {
                PaymentErrorCode.valueOf(it)
            } catch (e: IllegalArgumentException) {
                PaymentErrorCode.UNKNOWN
            }
        } ?: PaymentErrorCode.UNKNOWN

        // A missing eligibility flag counts as not eligible.
        val isRenneNixEnrollEligible = confirmationResponse.isTrustMerchantEnrollEligible ?: false

        return PaymentConfirmation(
            status = status,
            statusDetail = error,
            isTrustMerchantEnrollEligible = isRenneNixEnrollEligible,
        )
    }
}
