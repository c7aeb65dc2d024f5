/*
 * Singleton action that shows the empty-password error on the login view.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ApplyEmptyPasswordError : (PasswordLoginView) -> Unit {
    override fun invoke(ui: PasswordLoginView) = ui.showEmptyPasswordError()
}
