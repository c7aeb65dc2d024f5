/*
 * Shows the error of a failed password reset; the result must be Result.Failed, or the cast
 * throws.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor
internal class ApplyResetError(private val result: ResetPasswordInteractor.Result) : (PasswordLoginView) -> Unit {
    override fun invoke(ui: PasswordLoginView) = ui.showError((result as ResetPasswordInteractor.Result.Failed).error())
}
