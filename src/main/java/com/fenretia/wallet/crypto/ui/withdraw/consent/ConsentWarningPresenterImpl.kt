/*
 * Turns consent button taps into a finishing result on the attached view.
 */
package com.fenretia.wallet.crypto.ui.withdraw.consent

import android.app.Activity
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.BasePresenter

internal class ConsentWarningPresenterImpl(
    presenterFacade: PresenterFacade
) : BasePresenter<ConsentWarningView>(presenterFacade),
    ConsentWarningPresenter{

    /**
     * runOnView hands the view in as receiver, which is why the helpers below are
     * ConsentWarningView extensions.
     */
    override fun onContinueClicked() = runOnView {
        confirmAndFinish()
    }

    override fun onCancelClicked() = runOnView  {
        cancelAndFinish()
    }

    private fun ConsentWarningView.confirmAndFinish() {
        finishWithResult(Activity.RESULT_OK)
    }

    private fun ConsentWarningView.cancelAndFinish() {
        finishWithResult(Activity.RESULT_CANCELED)
    }
}
