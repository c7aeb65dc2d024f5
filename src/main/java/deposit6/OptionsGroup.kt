/*
 * Groups one payment method type with its limit, fees, options and disclaimers.
 */
package deposit6

import java.math.BigDecimal

/**
 * feeConfiguration is nullable, so null is distinct from NoFeeConfiguration.
 */
data class OptionsGroup(
    val type: PaymentMethodType,
    val limit: BigDecimal,
    val isUnlimited: Boolean,
    val limitCurrency: String,
    val fee: BigDecimal,
    val feeUnit: String,
    val maxCards: MaxCards,
    val options: List<DepositOption>,
    val disclaimer: Disclaimer,
    val processingTime: FundsAvailability,
    val feeConfiguration: FeeConfiguration?
)
