package app.withdraw.navigation

import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal

/**
 * Destinations returned by EvmeBexOptionsInteractor, split into fiat and crypto-balance groups.
 * Each group has a maintenance case with an optional end time in milliseconds.
 */
sealed class WithdrawNavigation {
    sealed class FiatWithdrawNavigation : WithdrawNavigation() {
        data object OldWithdrawal : FiatWithdrawNavigation()
        data object FeeTransperancyWithdraw : FiatWithdrawNavigation()
        data class Maintenance(val endDateMillis: Long?) : FiatWithdrawNavigation()
    }

    sealed class EvmeBexNavigation : WithdrawNavigation() {
        data object Withdrawal : EvmeBexNavigation()
        /**
         * Both fields are null when availability reports no limit.
         */
        data class NoBalance(val limitAmount: BigDecimal?, val limitCurrency: Currency?) : EvmeBexNavigation()
        data class Maintenance(val endDateMillis: Long?) : EvmeBexNavigation()
    }
}
