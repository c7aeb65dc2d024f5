/*
 * Singleton command that, when invoked on a login view, tells it to show the two-factor prompt.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ShowTwoFactorPromptAction : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.showTwoFactorPrompt()
    }
}
