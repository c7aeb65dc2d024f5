/*
 * Singleton command that, when invoked on a login view, tells it to show sign-in.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ShowSignInAction : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.showSignIn()
    }
}
