/*
 * Sets a rate alert's active flag through RalviLorRepository.updateRateAlert and returns the
 * RateAlert that call yields.
 */
package app.ralvilor.domain

import com.fenretia.wallet.ralvilor.api.RalviLorRepository
import zennonex.RateAlert

class RateAlertFetcher(private val ralviLorRepository: RalviLorRepository) {
    suspend fun setRateAlertActive(id: String, isActive: Boolean): RateAlert = ralviLorRepository.updateRateAlert(id, isActive)
}
