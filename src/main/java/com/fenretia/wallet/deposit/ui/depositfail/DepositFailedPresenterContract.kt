/*
 * Calls the failed-deposit view makes into its presenter: loading the failure state with optional
 * suggestions, picking a failure type, closing, cancelling, and pressing an action button along
 * with the deposit's currency, amount and gambling purpose.
 */
package com.fenretia.wallet.deposit.ui.depositfail

import deposit6.SuggestedActions
import app.mvp.MvpPresenter
import app.actions.model.DialogButtonsConfig.ButtonConfig.ButtonAction
import app.actions.model.PaymentFailureType

interface DepositFailedPresenterContract : MvpPresenter<DepositFailedView> {

    fun onFailureStateLoaded(
        canTryAgain: Boolean,
        canTryAnotherWay: Boolean,
        suggestedActions: SuggestedActions?,
    )

    fun onStateSelected(state: PaymentFailureType)
    fun onCloseClicked()
    fun onCancelClicked()
    fun onActionClicked(
        action: ButtonAction,
        currencyId: String,
        amount: String,
        isGamblingPurpose: Boolean,
    )
}
