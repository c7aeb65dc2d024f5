/*
 * Currency, decimal amount and recipient name for a received transfer notification.
 */
package notifications.templates

import java.math.BigDecimal

data class SendMoneyToNonRegisteredReceivedParams(
    val currency: String,
    val amount: BigDecimal,
    val recipient: String,
)
