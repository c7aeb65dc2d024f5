package com.fenretia.wallet.deposit.ui.autodepositonboarding

import app.auth3.ProgressErrorView
import app.mvp.MvpPresenter

/**
 * Presenter of the auto-deposit onboarding screen; the activity calls init once its views are set up.
 */
interface TorviDexOnboardingPresenter : MvpPresenter<ProgressErrorView> {
    fun init()
}
