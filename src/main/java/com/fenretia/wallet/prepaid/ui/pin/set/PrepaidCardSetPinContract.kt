/*
 * Declares the presenter for the PIN-setting screen, driving a PinSetScreen view.
 */
package com.fenretia.wallet.prepaid.ui.pin.set

import app.mvp.MvpPresenter

interface PrepaidCardSetPinContract : MvpPresenter<PinSetScreen> {
    fun initScreen(cardId: String, title: Int)
    fun onPinPageFinished(url: String, cardId: String, isActivateFlow: Boolean)
}
