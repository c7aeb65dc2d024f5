/*
 * Shows a rejected login's title, message, reason and details; any other result type makes the
 * cast throw.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
import login.LoginResult

internal class ApplyRejection(private val result: LoginResult) : (PasswordLoginView) -> Unit {
    override fun invoke(ui: PasswordLoginView) {
        (result as LoginResult.Rejected).apply {
            ui.showRejection(title(), message(), reason(), details())
        }
    }
}
