/*
 * Asks the login view to start resolving the pending intent and passes requestCode through
 * unchanged.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import android.app.PendingIntent
import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal class ApplyPendingIntent(private val intent: PendingIntent, private val requestCode: Int) : (PasswordLoginView) -> Unit {
    override fun invoke(ui: PasswordLoginView) = ui.startResolution(intent, requestCode)
}
