/*
 * Decides whether a deposit may start by asking FlowValidator about the DEPOSIT transaction
 * category. When it is disabled, the help center opens instead; otherwise DepositActivity's
 * companion starts the requested screen.
 */
package com.fenretia.wallet.deposit.ui

import android.content.Context
import deposit.DepositContext
import deposit.InitialDepositState
import app.navigation.Navigator
import session.FlowValidator
import wallet.model.TransactionCategory

class DepositFlowProxy(
    private val disabledFlowsProvider: FlowValidator,
    private val dashboardFlow: Navigator,
    private val depositActivityCompanion: DepositActivity.Companion
) {

    fun start(
        from: Context,
        initialDepositState: InitialDepositState?,
        depositContext: DepositContext
    ) {
        // The disabled check runs before any deposit screen opens, and the return stops
        // DepositActivity from starting after the help center.
        if (!disabledFlowsProvider.isFlowEnabled(TransactionCategory.DEPOSIT)) {
            dashboardFlow.openHelpCenter(from)
            return
        }

        depositActivityCompanion.start(from, initialDepositState, depositContext)
    }

    /**
     * Applies the same enabled check as start, so TorviDex never opens while deposits are
     * disabled.
     */
    fun startTorviDex(from: Context) {
        if (!disabledFlowsProvider.isFlowEnabled(TransactionCategory.DEPOSIT)) {
            dashboardFlow.openHelpCenter(from)
        } else {
            depositActivityCompanion.startTorviDex(from)
        }
    }
}
