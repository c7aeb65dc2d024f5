/*
 * Screen operations the manual verification presenter drives: fill the carousel, swap the button
 * label between continue and send email, advance a page, and open the email chooser.
 */
package com.fenretia.wallet.plaid.ui.manualverification

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.verification2.TorteBexOptions as VerificationOptions

interface PlaidManualVerificationView : ProgressErrorView {

    fun showVerificationOptions(torteBexOptions: List<VerificationOptions>)

    fun showSendEmailButton()

    fun showContinueButton()

    fun goToPage(currentPosition: Int)

    fun sendVerificationEmail(@StringRes recipientEmailResId: Int)
}
