/*
 * Singleton command that, when invoked on a login view, shows the registration prompt through an
 * expression body.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ShowRegistrationPromptAction : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) = view.showRegistrationPrompt()
}
