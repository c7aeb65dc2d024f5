package app.payment.confirmation

/**
 * Module-internal immutable bundle of payment, merchant and flag data plus a nullable IP country.
 */
internal data class PaymentSessionData(
    val paymentData: PaymentData,
    val paymentDetails: List<PaymentDetails>,
    val ipCountry: String?,
    val merchantData: MerchantData,
    val featureFlags: FeatureFlags,
)
