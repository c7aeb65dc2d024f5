/*
 * Singleton action that hides the keyboard, the same view call as ApplyHideKeyboardOnly.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ApplyHideKeyboard : (PasswordLoginView) -> Unit {
    override fun invoke(ui: PasswordLoginView) = ui.hideKeyboard()
}
