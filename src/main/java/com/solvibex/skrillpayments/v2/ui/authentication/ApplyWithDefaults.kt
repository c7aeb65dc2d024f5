/*
 * Shows the stored message as text, always with messageType 3 passed as a named argument.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal class ApplyWithDefaults(private val message: String) : (PasswordLoginView) -> Unit {
    override fun invoke(ui: PasswordLoginView) = ui.showText(message, messageType = 3)
}
