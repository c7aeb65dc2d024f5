package com.fenretia.wallet.risk.ui.kyc.status

import app.mvp.MvpPresenter

internal interface KycStatusPresenter : MvpPresenter {
    /**
     * Called when the user continues from the status screen.
     */
    fun onContinueClicked()
}
