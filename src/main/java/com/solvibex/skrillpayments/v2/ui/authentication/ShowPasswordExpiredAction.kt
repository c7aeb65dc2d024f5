/*
 * Singleton command that, when invoked on a login view, tells it to show the password-expired
 * state.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ShowPasswordExpiredAction : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.showPasswordExpired()
    }
}
