/*
 * Carries a target rate together with its base and quote currencies.
 */
package notifications.templates

import java.math.BigDecimal

data class TargetRateAlertParams(
    val targetRate: BigDecimal,
    val baseCurrency: String,
    val quoteCurrency: String
)
