/*
 * Singleton action that closes the given password login view.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ApplyClose : (PasswordLoginView) -> Unit {
    override fun invoke(ui: PasswordLoginView) = ui.close()
}
