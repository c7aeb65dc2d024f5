/*
 * Abstracts a keyed source that suspends to fetch tax ID status and crypto maintenance
 * configuration.
 */
package app.crypto.shared

import app.crypto3.CryptoMaintenanceInfo
import app.crypto3.TaxIdState

interface DataSource {
    fun getKey(): String
    suspend fun fetchStatus(): TaxIdState
    suspend fun fetchConfig(): CryptoMaintenanceInfo
}
