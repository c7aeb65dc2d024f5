/*
 * Presenter calls the add-Pix screen makes, where init must precede onPixKeyChanged and
 * onTermsChecked.
 */
package com.fenretia.wallet.withdraw.ui.pix

import app.mvp.MvpPresenter

interface AddPixPresenterContract : MvpPresenter<AddPixView> {

    fun onInfoClicked()
    fun onPixKeyChanged(value: String?)
    fun onContinueButtonClicked(pixKey: String)
    fun init()

    fun onTermsChecked(isChecked: Boolean)

}
