/*
 * Parsed card-transaction fields; wallet currency and balance may be null.
 */
package notifications.templates

import java.math.BigDecimal

data class CardTransactionParams(
    val merchant: String,
    val cardCurrency: String,
    val cardAmount: BigDecimal,
    val walletCurrency: String?,
    val walletBalance: BigDecimal?
)
