/*
 * Singleton action that puts the login view into its loading state.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ApplyShowLoading: (PasswordLoginView) -> Unit {
    override fun invoke(ui: PasswordLoginView) = ui.showLoading()
}
