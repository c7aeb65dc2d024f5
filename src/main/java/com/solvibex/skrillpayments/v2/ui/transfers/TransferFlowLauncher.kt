/*
 * Gates entry to the transfer flow. When FlowValidator reports MONEY_TRANSFER as disabled, the
 * terms page opens instead; otherwise the supplied navigator opens the transfer from the given
 * activity.
 */
package com.solvibex.skrillpayments.v2.ui.transfers

import android.app.Activity
import app.navigation.Navigator
import app.transfers.TransferFlowNavigator
import javax.inject.Inject
import session.FlowValidator
import wallet.model.TransactionCategory

class TransferFlowLauncher @Inject constructor(
    private val disabledFlowsProvider: FlowValidator,
    private val dashboardFlow: Navigator
) {

    fun startTransfer(transferFlowImpl: TransferFlowNavigator, from: Activity) {
        if (!disabledFlowsProvider.isFlowEnabled(TransactionCategory.MONEY_TRANSFER)) {
            dashboardFlow.openTermsPage(from)
        } else {
            transferFlowImpl.openTransfer(from)
        }
    }
}
