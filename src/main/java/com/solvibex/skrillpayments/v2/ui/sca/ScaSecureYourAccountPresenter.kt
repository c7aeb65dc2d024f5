/*
 * Handles the continue action of the secure-your-account screen by asking the attached view,
 * through applyOnView, to open the launcher, and keeps no state of its own.
 */
package com.solvibex.skrillpayments.v2.ui.sca

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import scacontract.ScaSecureYourAccountPresenterContract
import scacontract.ScaSecureYourAccountView

internal class ScaSecureYourAccountPresenter(presenterFacade: PresenterFacade) : BasePresenter<ScaSecureYourAccountView>(presenterFacade), ScaSecureYourAccountPresenterContract {

    override fun onContinue() {
        applyOnView { openLauncher() }
    }
}
