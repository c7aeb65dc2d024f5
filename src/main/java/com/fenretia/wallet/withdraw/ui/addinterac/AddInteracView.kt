/*
 * Commands the presenter sends to the screen. The showLoading and hideLoading it calls come in
 * through ProgressErrorView.
 */
package com.fenretia.wallet.withdraw.ui.addinterac

import app.auth3.ProgressErrorView

interface AddInteracView : ProgressErrorView {

    fun setSubmitEnabled(isEnabled: Boolean)
    fun showEmailError(error: String?)
    fun openTermsPage(countryId: String?)
    fun closeScreen()
    fun openHelpCenter()
    fun showContactUsDialog(title: String, message: String)
    fun showOkDialog(title: String, message: String)
    fun showAccountHolderInfo()
}
