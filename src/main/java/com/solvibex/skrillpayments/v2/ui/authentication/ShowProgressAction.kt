/*
 * Singleton command whose invocation calls the view's updateLoadingState, the same call that
 * HideProgressAction makes.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ShowProgressAction : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.updateLoadingState()
    }
}
