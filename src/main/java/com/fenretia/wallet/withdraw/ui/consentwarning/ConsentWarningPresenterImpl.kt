/*
 * Turns the two button actions into activity results: primary closes the screen with RESULT_OK,
 * secondary with RESULT_CANCELED. Each action runs inside applyOnView and passes the view it
 * receives to finishWithResult.
 */
package com.fenretia.wallet.withdraw.ui.consentwarning

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.BasePresenter

class ConsentWarningPresenterImpl(presenterFacade: PresenterFacade) : BasePresenter<ConsentWarningView>(presenterFacade),
    ConsentWarningPresenter {

    private fun confirmResult(view: ConsentWarningView) {
        view.finishWithResult(RESULT_OK)
    }

    private fun cancelResult(view: ConsentWarningView) {
        view.finishWithResult(RESULT_CANCELED)
    }

    override fun onPrimaryAction() = applyOnView { confirmResult(this) }
    override fun onSecondaryAction() = applyOnView { cancelResult(this) }

}
