/*
 * Deposit outcomes as DepositFundsResultParser produces them; only a failure carries data, its
 * suggested actions, which may be null.
 */
package com.fenretia.wallet.deposit.ui.redirect

import deposit6.SuggestedActions

sealed class DepositResult {
    data object DepositSuccess : DepositResult()
    data object DepositPending : DepositResult()
    data class DepositFailed(
        val suggestedActions: SuggestedActions?
    ) : DepositResult()
    data object Unknown : DepositResult()
}
