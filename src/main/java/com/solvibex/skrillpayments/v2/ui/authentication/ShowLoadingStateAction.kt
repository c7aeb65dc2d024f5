/*
 * Singleton command that, when invoked on a login view, calls updateLoadingState, as
 * HideProgressAction also does.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ShowLoadingStateAction : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.updateLoadingState()
    }
}
