/*
 * Picks a success title string resource from the code of the screen that started the flow and
 * shows it on the view, and finishes the view when the screen is closed.
 */
package com.fenretia.wallet.prepaid.ui.deposit.success

import androidx.annotation.StringRes
import com.fenretia.wallet.base.ui.BasePresenter
import oy.PrepaidCardDepositSuccessPresenterContract
import oy.PrepaidCardDepositSuccessView
import app.auth3.ModelProvider as PresenterFacade
import zw.ManageStrings

class PrepaidCardDepositSuccessPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<PrepaidCardDepositSuccessView>(presenterFacade),
    PrepaidCardDepositSuccessPresenterContract {

    // Title depends on the screen the flow was started from
    @StringRes
    private fun resolveTitleRes(flowStartedFrom: Int) = when (flowStartedFrom) {
        // Codes 12 and 13 share the card-order title and 4 gets the transfer title. Any other
        // value, including 0 or a negative one, gets the default title.
        12,
        13 -> ManageStrings.deposit_success_title_card_order
        4 -> ManageStrings.deposit_success_title_transfer
        else -> ManageStrings.deposit_success_title_default
    }

    override fun showFlowSuccess(flowStartedFrom: Int) {
        val depositSuccessRes = resolveTitleRes(flowStartedFrom)
        applyOnView {
            resetTitle()

            showTitleRes(depositSuccessRes)
        }
    }

    override fun onClose() {
        applyOnView { finish() }
    }
}
