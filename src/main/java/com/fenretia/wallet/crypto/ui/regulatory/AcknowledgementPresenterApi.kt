/*
 * Presenter contract for the acknowledgement screen: setup and the continue action.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import app.mvp.MvpPresenter

interface AcknowledgementPresenterApi : MvpPresenter<AcknowledgementView> {
    fun onContinueClicked()
    fun init()
}
