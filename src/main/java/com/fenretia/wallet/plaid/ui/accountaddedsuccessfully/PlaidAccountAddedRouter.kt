/*
 * Presenter that decides the button label and the final verified flag for the bank-account-added
 * screen. init logs an analytics event and picks the label from the verified state passed in. A
 * continue click either finishes as verified at once, or starts mobile verification. The status
 * that comes back from verification then decides the flag. Each view action runs inside
 * applyOnView.
 */
package com.fenretia.wallet.plaid.ui.accountaddedsuccessfully

import plaid.PlaidResources
import app.auth3.ModelProvider
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.gui.components.ComponentResources
import activityresult.ResultStatus

internal class PlaidAccountAddedRouter(
    presenterFacade: ModelProvider
) : BasePresenter<PlaidBankAccountAddedView>(presenterFacade), PlaidBankAccountAddedPresenter {

    /**
     * Verified case: the standard continue label, then startImageAnimation, which the activity
     * turns into hiding the description.
     */
    private fun PlaidBankAccountAddedView.showContinueScreen() {
        showSuccessScreen(ComponentResources.string.continue_button)
        startImageAnimation()
    }
    private fun PlaidBankAccountAddedView.showContinueButtonScreen() =
        showSuccessScreen(PlaidResources.string.unverifiedContinueButton)

    private fun PlaidBankAccountAddedView.finishVerifiedResult() = finishWithResult(true)

    private fun PlaidBankAccountAddedView.finishVerifiedResultAgain() = finishWithResult(true)

    private fun PlaidBankAccountAddedView.finishUnverifiedResult() = finishWithResult(false)

    private fun PlaidBankAccountAddedView.launchVerificationFromPresenter() = launchMobileVerification()

    override fun onNumberNotVerified() = applyOnView {
        launchVerificationFromPresenter()
    }

    override fun onNumberVerified() = applyOnView {
        finishVerifiedResult()
    }

    override fun onActivationResult(result: ResultStatus) {
        // Only SUCCESS counts as verified. CANCELLED and ERROR still finish the screen, with
        // false, so the account is still reported as added.
        when (result) {
            ResultStatus.SUCCESS -> applyOnView { finishVerifiedResultAgain() }
            ResultStatus.CANCELLED,
            ResultStatus.ERROR -> applyOnView { finishUnverifiedResult() }
        }
    }

    override fun init(isNumberVerified: Boolean) {
        // Fires on each init call, before either screen variant is chosen.
        analyticsTracker.trackEvent("ach_add_bank_acc_vrf_success_scr")
        if (isNumberVerified) {
            applyOnView { showContinueScreen() }
        } else {
            applyOnView { showContinueButtonScreen() }
        }
    }
}
