/*
 * Picks which withdrawal flow to open from remote config flags, the event source and the
 * withdrawal maintenance state.
 */
package com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw

import com.fenretia.wallet.crypto.domain.repository.EvmeBexRemoteConfig
import app.crypto.repository.CryptoMaintenanceRepository

class EvmeBexWidgetInteractor(
    private val maintenanceRepository: CryptoMaintenanceRepository,
    private val remoteConfig: EvmeBexRemoteConfig,
) {
    /**
     * The branches are checked in order. When balance withdraw is on and the source is not
     * "TRANSFER", the result is CryptoBalance and maintenance is never fetched. Otherwise an
     * active maintenance wins over fee transparency. For example, if the flag is on and the source
     * is "TRANSFER", maintenance is queried, and when it is inactive the fee-transparency flag
     * decides between the two fiat targets.
     */
    suspend fun getWithdrawNavigation(eventSource: String): WithdrawNavigation =
        when {
            isEvmeBexEnabled(eventSource) -> WithdrawNavigation.CryptoBalance
            else -> {
                val maintenance = maintenanceRepository.getWithdrawalMaintenance()
                when {
                    maintenance.isActive -> {
                        WithdrawNavigation.Maintenance(maintenance.endDateMillis)
                    }
                    remoteConfig.isFeeTransparencyEnabled() -> {
                        WithdrawNavigation.FeeTransparencyFiatBalance
                    }
                    else -> {
                        WithdrawNavigation.FiatBalance
                    }
                }
            }
        }

    // Transfers always go through the fiat balance flow.
    fun isEvmeBexEnabled(eventSource: String): Boolean = remoteConfig.isBalanceWithdrawEnabled() && eventSource != TRANSFER_EVENT_SOURCE

    companion object {
        private const val TRANSFER_EVENT_SOURCE = "TRANSFER"
    }
}
