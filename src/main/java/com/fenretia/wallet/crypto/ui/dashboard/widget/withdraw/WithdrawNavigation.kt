/*
 * Lists the possible withdrawal targets; only Maintenance carries data, an optional end time in
 * milliseconds.
 */
package com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw

sealed class WithdrawNavigation {
    data class Maintenance(
        val endDateMillis: Long?,
    ) : WithdrawNavigation()
    data object CryptoBalance : WithdrawNavigation()
    data object FiatBalance : WithdrawNavigation()
    data object FeeTransparencyFiatBalance : WithdrawNavigation()
}
