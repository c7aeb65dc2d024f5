/*
 * Declares the commands the presenter issues to the account-closure screen, namely dialogs,
 * navigation and closing, plus the progress calls inherited from ProgressErrorView.
 */
package com.fenretia.wallet.userprofile.ui.accountclosure

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView

interface AccountClosureView : ProgressErrorView {

    fun showCloseAccountConfirmDialog()

    fun showContactUsDialog()

    fun showErrorDialog(@StringRes messageResId: Int)

    fun openHelpCenter()

    fun showAccountClosedDialog()

    fun openWebPage()

    fun closeScreen()

    fun navigateToLogin()
}
