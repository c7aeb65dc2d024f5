/*
 * Holds a card amount as an exact decimal, its currency and a merchant name.
 */
package notifications.templates

import java.math.BigDecimal

data class CardDeclinedParams(
    val cardAmount: BigDecimal,
    val cardCurrency: String,
    val merchantName: String
)
