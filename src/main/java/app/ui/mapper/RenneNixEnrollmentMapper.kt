/*
 * Builds the RenneNix enrollment offer shown after a successful payment. It returns null unless a
 * preview with payment data exists, the selected instrument has an id, and the confirmation marks
 * the payment as eligible for trusted merchant enrollment.
 */
package app.ui.mapper

import app.payment.confirmation.PaymentConfirmation
import payment.confirmation.ConfirmationPreviewUiModel
import payment.confirmation.RenneNixEnrollmentUiModel

class RenneNixEnrollmentMapper {

    fun toRenneNixEnrollmentUiModel(
            paymentSessionId: String,
            confirmationPreviewUiModel: ConfirmationPreviewUiModel?,
            paymentConfirmation: PaymentConfirmation
    ): RenneNixEnrollmentUiModel? {
        val paymentData = confirmationPreviewUiModel?.paymentData ?: return null
        // The selected instrument's id becomes instrumentId.
        return confirmationPreviewUiModel.selectedPaymentInstrument?.id?.let {
            if (paymentConfirmation.isTrustMerchantEnrollEligible) {
                RenneNixEnrollmentUiModel(
                        paymentSessionId = paymentSessionId,
                        merchantName = paymentData.merchantName,
                        instrumentId = it
                )
            } else {
                null
            }
        }
    }
}
