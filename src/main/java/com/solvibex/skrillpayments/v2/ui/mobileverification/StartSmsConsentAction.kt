/*
 * Starts the SMS consent intent for a result with request code 2001, which the presenter's
 * onActivityResult reads back to autofill.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import android.content.Intent
import com.fenretia.wallet.activation.ui.sca.ScaView
internal class StartSmsConsentAction(private val intent: Intent) : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.startForResult(intent, 2001)
    }
}
