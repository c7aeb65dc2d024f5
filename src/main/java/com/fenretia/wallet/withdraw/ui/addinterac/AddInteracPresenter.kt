package com.fenretia.wallet.withdraw.ui.addinterac

import app.mvp.MvpPresenter

/**
 * Receives view events. The email arrives both on every edit and on submit.
 */
interface AddInteracPresenter : MvpPresenter<AddInteracView> {
    fun init()
    fun onCheckedChanged(isChecked: Boolean)
    fun updateEmail(value: String?)
    fun submitEmail(emailInput: String)
    fun onPartSelected()
    fun onLearnMoreRequested()
    fun onContactUsRequested()
}
