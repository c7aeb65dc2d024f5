/*
 * Singleton command whose invocation calls the view's updateLoadingState, the same call that
 * ShowProgressAction and ShowRetryAction make.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object HideProgressAction : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.updateLoadingState()
    }
}
