/*
 * Immutable payment data; unlike its sibling models it is not Parcelable, so it cannot go into a
 * Bundle directly.
 */
package payment.confirmation

import java.math.BigDecimal

/**
 * displayAmount is ready-made text kept beside the numeric amount; merchantId and
 * merchantDisclaimer may be null.
 */
data class PaymentDataUiModel(
    val merchantLogoUrl: String,
    val merchantName: String,
    val merchantId: String?,
    val merchantCurrency: String,
    val paymentTitle: String,
    val expirationTime: Long,
    val displayAmount: String,
    val amount: BigDecimal,
    val acceptPurposes: List<String>,
    val merchantDisclaimer: String?,
)
