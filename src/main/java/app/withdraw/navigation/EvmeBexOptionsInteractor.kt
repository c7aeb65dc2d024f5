/*
 * Picks the withdrawal destination for the crypto balance and for fiat. It checks maintenance
 * state first, then account availability or a remote config flag.
 */
package app.withdraw.navigation

import app.crypto.repository.CryptoMaintenanceRepository
import com.fenretia.wallet.crypto.domain.repository.CryptoBalanceWithdrawRepository
import com.fenretia.wallet.crypto.domain.repository.EvmeBexRemoteConfig
import session.CurrencyRepository

class EvmeBexOptionsInteractor(
    private val maintenanceRepository: CryptoMaintenanceRepository,
    private val balanceWithdrawRepository: CryptoBalanceWithdrawRepository,
    private val currencyRepository: CurrencyRepository,
    private val remoteConfig: EvmeBexRemoteConfig,
) {
    suspend fun handleCryptoBalanceNavigation(): WithdrawNavigation.EvmeBexNavigation {
        // Both repositories are queried before branching, so availability is fetched even when
        // maintenance is active.
        val maintenance = maintenanceRepository.getBalanceWithdrawalMaintenance()
        val availability = balanceWithdrawRepository.accountAvailability()
        // Maintenance outranks a sufficient balance. In the no-balance case, the limit currency id
        // is looked up only when present; otherwise the currency is null.
        return when {
            maintenance.isActive -> WithdrawNavigation.EvmeBexNavigation.Maintenance(endDateMillis = maintenance.endDateMillis)
            availability.hasSufficientBalance -> WithdrawNavigation.EvmeBexNavigation.Withdrawal
            else -> WithdrawNavigation.EvmeBexNavigation.NoBalance(
                limitAmount = availability.limitAmount,
                limitCurrency = availability.limitCurrency?.let { currencyRepository.getCurrencyById(it) },
            )
        }
    }

    /**
     * The fee transparency flag is read only when withdrawal maintenance is not active.
     */
    suspend fun handleFiatNavigation(): WithdrawNavigation.FiatWithdrawNavigation {
        val maintenance = maintenanceRepository.getWithdrawalMaintenance()
        return if (maintenance.isActive) {
            WithdrawNavigation.FiatWithdrawNavigation.Maintenance(endDateMillis = maintenance.endDateMillis)
        } else {
            if (remoteConfig.isFeeTransparencyEnabled()) {
                WithdrawNavigation.FiatWithdrawNavigation.FeeTransperancyWithdraw
            } else {
                WithdrawNavigation.FiatWithdrawNavigation.OldWithdrawal
            }
        }
    }
}
