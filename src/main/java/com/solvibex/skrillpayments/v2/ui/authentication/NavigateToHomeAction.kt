/*
 * Singleton command that, when invoked on a login view, tells it to navigate to home.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object NavigateToHomeAction : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.navigateToHome()
    }
}
