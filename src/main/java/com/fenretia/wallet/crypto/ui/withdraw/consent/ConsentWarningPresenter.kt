package com.fenretia.wallet.crypto.ui.withdraw.consent

import app.mvp.MvpPresenter

/**
 * Presenter contract that receives the consent screen's two button actions.
 */
interface ConsentWarningPresenter : MvpPresenter<ConsentWarningView> {
    fun onContinueClicked()
    fun onCancelClicked()
}
