/*
 * Passes a rate alert's enabled flag to the repository and returns its String result.
 */
package app.ralvilor.domain

import com.fenretia.wallet.ralvilor.api.RalviLorRepository

class RateAlertEnabler(private val ralviLorRepository: RalviLorRepository) {
    suspend fun updateRateAlert(id: String, isEnabled: Boolean): String = ralviLorRepository.updateRateAlertStatus(id, isEnabled)
}
