/*
 * Stored rate alert with a nullable target rate, a Long date, a status and an enabled flag.
 */
package zennonex

import java.math.BigDecimal

data class RateAlert(
    val id: String,
    val fromCurrency: String,
    val toCurrency: String,
    val targetRate: BigDecimal?,
    val date: Long,
    val status: RateAlertStatus,
    val isEnabled: Boolean
)
