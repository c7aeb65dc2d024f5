/*
 * Singleton action that hides the keyboard first and then the progress indicator.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ApplyHideKeyboardAndProgress: (PasswordLoginView) -> Unit {
    override fun invoke(ui: PasswordLoginView) {
        ui.hideKeyboard()
        ui.hideProgress()
    }
}
