/*
 * Singleton action that forwards a successful login to the view's onLoginSuccess handler.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ApplyLoginSuccess : (PasswordLoginView) -> Unit {
    override fun invoke(ui: PasswordLoginView) = ui.onLoginSuccess()
}
