/*
 * Presenter contract for the one-more-step screen, covering the consent result, back and continue.
 */
package com.fenretia.wallet.crypto.ui.registration

import app.mvp.MvpPresenter

interface SignUpJustOneMoreStepPresenterContract : MvpPresenter<SignUpJustOneMoreStepView> {

    fun onConsentResult(isConsentGranted: Boolean)

    fun handleBack()

    fun handleContinue()
}
