/*
 * Holds a money transfer's currency, decimal amount and recipient.
 */
package notifications.templates

import java.math.BigDecimal

data class SendMoneyParams(
    val currency: String,
    val amount: BigDecimal,
    val recipient: String
)
