/*
 * Offers resending the SMS plus the alternative option on the SCA registration screen, where the
 * presenter's alternative path opens the account page.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.solvibex.skrillpayments.R
import com.fenretia.wallet.activation.ui.sca.ScaView
internal object ShowResendSmsOptionsAction : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.showResendOptions(
            R.string.resend_sms,
            R.string.go_to_skrill_com
        )
    }
}
