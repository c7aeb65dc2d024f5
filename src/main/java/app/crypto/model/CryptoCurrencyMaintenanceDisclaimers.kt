/*
 * Holds optional current and future maintenance disclaimers, each null unless set.
 */
package app.crypto.model

data class CryptoCurrencyMaintenanceDisclaimers(
    val current: CryptoCurrencyMaintenanceDisclaimer? = null,
    val future: CryptoCurrencyMaintenanceDisclaimer? = null
)
