/*
 * Singleton action that tells the login view to finish.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ApplyFinish : (PasswordLoginView) -> Unit {
    override fun invoke(ui: PasswordLoginView) = ui.finish()
}
