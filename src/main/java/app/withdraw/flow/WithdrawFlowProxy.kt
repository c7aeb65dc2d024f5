/*
 * Gates the withdraw flow: if the WITHDRAW transaction category is disabled, the terms page opens
 * from the given activity. Otherwise control returns to WithdrawFlowImpl to open the options
 * screen.
 */
package app.withdraw.flow

import android.app.Activity
import app.navigation.Navigator
import session.FlowValidator
import wallet.model.TransactionCategory

class WithdrawFlowProxy (
    private val disabledFlowsProvider: FlowValidator,
    private val dashboardFlow: Navigator,
) {

    fun startWithdraw(
        withdrawFlowImpl: WithdrawFlowImpl,
        from: Activity,
    ) {
        if (!disabledFlowsProvider.isFlowEnabled(TransactionCategory.WITHDRAW)) {
            dashboardFlow.openTermsPage(from)
        } else {
            withdrawFlowImpl.startOptions(from)
        }
    }
}
