/*
 * Status, error code detail and trust-merchant enrollment eligibility for a payment.
 */
package app.payment.confirmation

data class PaymentConfirmation(
        val status: ProcessingStatus,
        val statusDetail: PaymentErrorCode,
        val isTrustMerchantEnrollEligible: Boolean
)
