/*
 * Shows the message of a login result, which must be LoginResult.Notice or the cast throws.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
import login.LoginResult

internal class ApplyNotice(private val result: LoginResult) :  (PasswordLoginView) -> Unit {
    override fun invoke(ui: PasswordLoginView) = ui.showNotice((result as LoginResult.Notice).message())
}
