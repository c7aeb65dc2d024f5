/*
 * Singleton command that, when invoked on a login view, tells it to show recovery.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ShowRecoveryAction : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.showRecovery()
    }
}
