/*
 * Presenter whose init tells its WithdrawOptionsView to showOptions, handing the facade unchanged
 * to BasePresenter.
 */
package com.fenretia.wallet.withdraw.ui.options

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsPresenter2 as WithdrawOptionsContainerContract

class WithdrawOptionsContainerPresenter(
    presenterFacade: PresenterFacade,
) : BasePresenter<WithdrawOptionsView>(presenterFacade), WithdrawOptionsContainerContract {

    override fun init() {
        // showOptions runs through BasePresenter's applyOnView, so that base class decides when it
        // runs.
        applyOnView {
            showOptions()
        }
    }
}
