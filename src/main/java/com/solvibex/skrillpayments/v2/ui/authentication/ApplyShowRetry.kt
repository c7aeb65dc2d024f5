/*
 * Singleton action that shows the retry option on the login view.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ApplyShowRetry : (PasswordLoginView) -> Unit {
    override fun invoke(ui: PasswordLoginView) = ui.showRetry()
}
