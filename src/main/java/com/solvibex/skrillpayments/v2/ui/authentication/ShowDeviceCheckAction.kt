/*
 * Command that pairs a string with a recipient-repository result. When invoked, it casts the
 * result to DeviceCheck, which must hold or the cast throws, and shows the string together with
 * that result's title, message and action label.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
import transfer.MoneyTransferRecipientRepository

internal class ShowDeviceCheckAction(
    val value: String,
    val result: MoneyTransferRecipientRepository.Result,
) : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.showDeviceCheck(
            value,
            (result as MoneyTransferRecipientRepository.Result.DeviceCheck).title,
            result.message,
            result.actionLabel,
        )
    }
}
