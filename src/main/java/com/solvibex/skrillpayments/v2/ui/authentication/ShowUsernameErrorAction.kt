/*
 * Command that holds a username error string and hands it to the view's showUsernameError when
 * invoked.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal class ShowUsernameErrorAction(val value: String) : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.showUsernameError(value)
    }
}
