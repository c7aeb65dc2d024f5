/*
 * Singleton command that, when invoked on a login view, tells it to show the retry dialog.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ShowRetryDialogAction : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.showRetryDialog()
    }
}
