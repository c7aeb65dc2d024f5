/*
 * A maintenance window given by Long start and end dates plus a list of currency strings.
 */
package app.crypto.model

data class CryptoCurrencyMaintenanceDisclaimer(
    val startDate: Long,
    val endDate: Long,
    val currencies: List<String>
)
