/*
 * Presenter contract for the PIN info screen, exposing its confirm action.
 */
package com.fenretia.wallet.prepaid.ui.pin.info

import app.mvp.MvpPresenter

interface PrepaidCardSetPinInfoPresenter : MvpPresenter<PrepaidCardSetPinInfoView> {

    fun onConfirmClick()
}
