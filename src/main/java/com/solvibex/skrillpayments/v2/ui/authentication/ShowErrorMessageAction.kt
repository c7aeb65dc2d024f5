/*
 * Command that holds an error message string and hands it to the view's showErrorMessage when
 * invoked.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal class ShowErrorMessageAction(val value: String) : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.showErrorMessage(value)
    }
}
