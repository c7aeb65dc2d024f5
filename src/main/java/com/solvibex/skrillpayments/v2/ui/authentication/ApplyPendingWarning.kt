/*
 * Shows the message of a pending validation state as a warning.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
import interactor.Validation

internal class ApplyPendingWarning(private val state: Validation.State) : (PasswordLoginView) -> Unit {
    override fun invoke(ui: PasswordLoginView) {
        (state as Validation.Pending).apply {
            // The warning flag is true while the pending state is unresolved; the cast requires
            // Validation.Pending.
            ui.setWarning(!isResolved(), message())
        }
    }
}
