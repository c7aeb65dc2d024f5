/*
 * Singleton action that hides the loading state; ApplyShowLoading is its counterpart.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ApplyHideLoading: (PasswordLoginView) -> Unit {
    override fun invoke(ui: PasswordLoginView) = ui.hideLoading()
}
