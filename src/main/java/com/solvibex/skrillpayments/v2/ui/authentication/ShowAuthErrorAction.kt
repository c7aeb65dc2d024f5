/*
 * Command that pairs a string with a recipient-repository result. When invoked, it casts the
 * result to AuthError, which must hold or the cast throws, and shows the string together with that
 * error's title, message and action label.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
import transfer.MoneyTransferRecipientRepository

internal class ShowAuthErrorAction(
    val value: String,
    val result: MoneyTransferRecipientRepository.Result,
) : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.showAuthError(
            value,
            (result as MoneyTransferRecipientRepository.Result.AuthError).title,
            result.message,
            result.actionLabel,
        )
    }
}
