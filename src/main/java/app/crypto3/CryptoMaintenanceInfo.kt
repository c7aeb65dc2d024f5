/*
 * Current maintenance message and codes of currencies under maintenance, both empty by default.
 */
package app.crypto3

data class CryptoMaintenanceInfo(
    val activeMaintenanceMessage: String = "",
    val currenciesInMaintenance: Set<String> = emptySet()
)
