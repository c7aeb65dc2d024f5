package com.solvibex.skrillpayments.v2.ui.send.newContact

import com.fenretia.wallet.mvp.MvpView

/**
 * The new-contact screens (fiat and crypto) as the presenter's posted actions drive them: loading,
 * inline and dialog errors, messages, and the navigation to send or to the amount step.
 */
interface SendMoneyNewContactView : MvpView {
    fun clearErrors()

    fun showInlineError(messageRes: Int)

    fun showErrorDialog(titleRes: Int, messageRes: Int)

    fun showMessage(messageRes: Int)

    fun showInvalidContact()

    fun openSend()

    fun openAmount()
}
