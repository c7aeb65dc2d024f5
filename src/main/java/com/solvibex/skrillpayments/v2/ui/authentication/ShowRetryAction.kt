/*
 * Singleton command that, when invoked on a login view, calls only that view's updateLoadingState
 * method.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ShowRetryAction : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.updateLoadingState()
    }
}
