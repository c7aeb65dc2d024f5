/*
 * Singleton command that clears the view's existing errors first and then asks it to show the
 * login error.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ShowLoginErrorAction : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.hideErrors()
        view.showLoginError()
    }
}
