/*
 * The outcomes a failed deposit can lead to: no action with a result code, a suggested next best
 * action, retry, another way, or home.
 */
package com.fenretia.wallet.deposit.ui.depositfail

import deposit6.DepositInstrument2 as NextBestAction
sealed class DepositFailedAction {
    data class NoAction(val resultCode: Int) : DepositFailedAction()
    data class TryWithSuggestedAction(val action: NextBestAction) : DepositFailedAction()
    data object TryAgain : DepositFailedAction()
    data object TryAnotherWay : DepositFailedAction()
    data object GoToHome : DepositFailedAction()
}
