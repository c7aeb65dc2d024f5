/*
 * Request data for a new rate alert, where targetRate is nullable and notifications lists the
 * channels.
 */
package zennonex

import java.math.BigDecimal

data class CreateRateAlert(
    val fromCurrency: String,
    val toCurrency: String,
    val targetRate: BigDecimal?,
    val frequency: RateFrequency,
    val notifications: List<NotificationChannel2>,
    val customerTimezone: String
)
