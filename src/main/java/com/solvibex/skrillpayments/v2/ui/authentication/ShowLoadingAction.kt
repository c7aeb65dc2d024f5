/*
 * Singleton command that, when invoked on a login view, tells it to show loading.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ShowLoadingAction : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.showLoading()
    }
}
