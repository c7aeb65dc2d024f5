/*
 * Maintenance state that defaults to inactive, with an end time of zero milliseconds.
 */
package app.crypto.model

data class CryptoMaintenance(
    val isActive: Boolean = false,
    val endDateMillis: Long = 0
)
