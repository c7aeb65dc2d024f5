/*
 * Groups payment, detail, option, merchant and flag data; only ipCountry may be null.
 */
package app.payment.confirmation

data class ConfirmationPreviewData(
        val paymentData: PaymentData,
        val paymentDetails: List<PaymentDetails>,
        val paymentOptions: List<PaymentOption>,
        val ipCountry: String?,
        val merchantData: MerchantData,
        val featureFlags: FeatureFlags
)
