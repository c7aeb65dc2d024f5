/*
 * Singleton action that calls showRetry, the same view call as ApplyShowRetry.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal object ApplyShowRetryAlt : (PasswordLoginView) -> Unit {
    override fun invoke(ui: PasswordLoginView) = ui.showRetry()
}
