/*
 * Describes a payment: merchant id with optional name and logo, exact BigDecimal amount and
 * currency, expiration timestamp, status, error code, accepted purposes and optional disclaimer.
 */
package app.payment.confirmation

import java.math.BigDecimal

data class PaymentData(
        val merchantName: String?,
        val merchantId: String,
        val merchantLogoUrl: String?,
        val amount: BigDecimal,
        val currency: String,
        val expirationTimestamp: Long,
        val status: ProcessingStatus,
        val errorCode: PaymentErrorCode,
        val acceptPurposes: List<String>,
        val disclaimer: MerchantDisclaimer?
)
