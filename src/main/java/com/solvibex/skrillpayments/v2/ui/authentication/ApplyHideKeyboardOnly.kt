/*
 * Singleton action that only hides the keyboard and leaves progress untouched.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ApplyHideKeyboardOnly: (PasswordLoginView) -> Unit {
    override fun invoke(ui: PasswordLoginView) = ui.hideKeyboard()
}
