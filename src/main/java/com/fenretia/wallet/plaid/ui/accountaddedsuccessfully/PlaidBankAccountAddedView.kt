/*
 * Screen actions the presenter drives: show the message with a label, animate, start verification,
 * or finish with a flag.
 */
package com.fenretia.wallet.plaid.ui.accountaddedsuccessfully

import app.auth3.ProgressErrorView

interface PlaidBankAccountAddedView : ProgressErrorView {
    fun finishWithResult(isMobileNumberVerified: Boolean)
    fun showSuccessScreen(buttonText: Int)
    fun startImageAnimation()
    fun launchMobileVerification()
}
