/*
 * Builds a currency maintenance model from a withdraw maintenance response. It flags the window as
 * active or planned by comparing its start and end against the injected clock.
 */
package app.withdraw.mapping2

import app.crypto3.CurrencyMaintenance
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawMaintenanceResponse
import session.Clock

class MaintenanceMapper(private val systemClockProvider: Clock) {

    // Maintenance dates are compared in epoch seconds.
    private fun WithdrawMaintenanceResponse.isActive(): Boolean {
        val startDate: Long = this.startDate
        val endDate: Long = this.endDate
        // Integer division truncates to whole seconds: 1_700_000_000_999 ms becomes 1_700_000_000.
        // Both bounds are inclusive, so a response is active at exactly its start or end second.
        val now: Long = systemClockProvider.getCurrentTimeMillis().div(1000)
        return startDate <= now && now <= endDate
    }

    private fun WithdrawMaintenanceResponse.isPlanned(): Boolean {
        // The clock is read again here, so this check and isActive may see different instants.
        // Past the end date, both flags are false.
        val now: Long = systemClockProvider.getCurrentTimeMillis().div(1000)
        return now < this.startDate
    }

    fun mapMaintenance(response: WithdrawMaintenanceResponse) =
        CurrencyMaintenance(
            startDate = response.startDate,
            endDate = response.endDate,
            isActive = response.isActive(),
            isPlanned = response.isPlanned(),
        )
}
