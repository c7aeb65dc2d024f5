/*
 * Command that holds a message string and passes it to the view's showMessage when invoked.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal class ShowMessageAction(val value: String) : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.showMessage(value)
    }
}
