/*
 * Wraps a login result as a view action that shows the block's title, message and details.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
import login.LoginResult

internal class ApplyBlocked(private val result: LoginResult) : (PasswordLoginView) -> Unit {
    override fun invoke(ui: PasswordLoginView) {
        (result as LoginResult.Blocked).apply {
            ui.showBlocked(title(), message(), details())
        }
    }
}
