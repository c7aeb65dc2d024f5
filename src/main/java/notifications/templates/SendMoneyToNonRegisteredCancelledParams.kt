/*
 * Currency, decimal amount and recipient name for a cancelled transfer notification.
 */
package notifications.templates

import java.math.BigDecimal

data class SendMoneyToNonRegisteredCancelledParams(
    val currency: String,
    val amount: BigDecimal,
    val recipient: String,
)
