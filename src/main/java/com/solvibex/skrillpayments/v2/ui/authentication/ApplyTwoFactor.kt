/*
 * Opens two-factor input with the reason of an invalid validation state; other states make the
 * cast throw.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
import interactor.Validation

internal class ApplyTwoFactor(private val state: Validation.State) : (PasswordLoginView) -> Unit {
    override fun invoke(ui: PasswordLoginView) {
        (state as Validation.Invalid).apply {
            ui.showTwoFactor(reason())
        }
    }
}
