/*
 * Session id, amount and currency are required, while merchantName and redirectId may be null.
 */
package notifications.templates

import java.math.BigDecimal

data class ZendaRixParams(
    val sessionId: String,
    val amount: BigDecimal,
    val currency: String,
    val merchantName: String?,
    val redirectId: String?,
)
