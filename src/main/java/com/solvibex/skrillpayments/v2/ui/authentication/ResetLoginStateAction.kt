/*
 * Singleton command that first hides the login view's errors and then resets its login state, in
 * that order.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ResetLoginStateAction : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.hideErrors()
        view.resetLoginState()
    }
}
