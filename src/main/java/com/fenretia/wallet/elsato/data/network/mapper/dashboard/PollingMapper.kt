/*
 * Turns an optional polling config into a polling state carrying an interval in milliseconds.
 */
package com.fenretia.wallet.elsato.data.network.mapper.dashboard

import cydeto.PollingState

import com.fenretia.wallet.elsato.data.network.model.dashboard.PollingConfigResponse

class PollingMapper {
    /**
     * Polling is enabled only when enabled is true and oddsInterval is above zero. The interval is
     * multiplied by 1000, so 5 becomes 5000, while null, 0 or a negative value gives Disabled.
     */
    fun mapPolling(pollingConfig: PollingConfigResponse?): PollingState =
        if ((pollingConfig?.enabled == true) && ((pollingConfig.oddsInterval ?: 0) > 0)) {
            PollingState.Enabled(intervalMs = (pollingConfig.oddsInterval ?: 0) * 1000L)
        } else {
            PollingState.Disabled
        }

    companion object
}
