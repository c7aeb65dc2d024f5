/*
 * What the failed-deposit presenter asks its screen to do: render default or suggested buttons,
 * close, return to deposit, show another way, or open a next best action, with progress and errors
 * inherited from ProgressErrorView.
 */
package com.fenretia.wallet.deposit.ui.depositfail

import deposit6.DepositInstrument2 as NextBestAction
import app.auth3.ProgressErrorView
import app.actions.model.ButtonTextSet
import app.actions.model.DialogButtonsConfig
import app.actions.model.PaymentFailureType

interface DepositFailedView : ProgressErrorView {

    fun showDefaultActions(defaultActionsUiModel: ButtonTextSet, state: PaymentFailureType)

    fun renderSuggestedActions(suggestedActionsUiModel: DialogButtonsConfig)

    fun closeScreen()

    fun navigateBackToDeposit()

    fun showTryAnotherWay()

    fun navigateToNextBestAction(nextBestAction: NextBestAction)
}
