/*
 * Declares what the waiting-period fragment calls on its presenter: loadTitleAndDescription with
 * the argument strings when the view is created, and onContinueClicked when the button is pressed.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import app.mvp.MvpPresenter

interface CryptoWaitingPeriodPresenterContract : MvpPresenter<CryptoWaitingPeriodView> {
    fun loadTitleAndDescription(title: String, description: String)
    fun onContinueClicked()
}
