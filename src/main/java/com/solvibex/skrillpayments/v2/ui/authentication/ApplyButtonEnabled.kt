/*
 * Enables the login button only when the valid validation state is not locked.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
import interactor.Validation

internal class ApplyButtonEnabled(private val state: Validation.State) : (PasswordLoginView) -> Unit {
    /**
     * The state must be Validation.Valid, or the cast throws.
     */
    override fun invoke(ui: PasswordLoginView) = ui.setButtonEnabled(!(state as Validation.Valid).isLocked())
}
