/*
 * Singleton command that, when invoked with a login view, asks that view to clear its input
 * fields.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ClearInputFieldsAction : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.clearInputFields()
    }
}
