/*
 * Turns each button action into an activity result on the attached view, through applyOnView:
 * continue finishes with RESULT_OK and cancel with RESULT_CANCELED.
 */
package com.fenretia.wallet.moneytransfer.ui.payment.consentwarining

import android.app.Activity
import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter

class ConsentWarningPresenterImpl(presenterFacade: ModelProvider) :
    BasePresenter<ConsentWarningView>(presenterFacade), ConsentWarningPresenter {

    override fun onContinue() {
        applyOnView { finishWithResult(Activity.RESULT_OK) }
    }

    override fun onCancel() {
        applyOnView { finishWithResult(Activity.RESULT_CANCELED) }
    }
}
