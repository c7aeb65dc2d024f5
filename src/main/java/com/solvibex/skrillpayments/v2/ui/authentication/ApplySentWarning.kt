/*
 * Shows a sent password reset's message as a warning, always with the flag true; the result must
 * be Result.Sent.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor
internal class ApplySentWarning(private val result: ResetPasswordInteractor.Result) : (PasswordLoginView) -> Unit {
    override fun invoke(ui: PasswordLoginView) = ui.setWarning(true, (result as ResetPasswordInteractor.Result.Sent).message())
}
