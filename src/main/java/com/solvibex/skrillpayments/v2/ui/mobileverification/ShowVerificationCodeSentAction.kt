/*
 * Shows the registration code-sent description with the given text and a didnt_receive_code link;
 * used for SCA registration only when the presenter's value is non-null.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.solvibex.skrillpayments.R
import com.fenretia.wallet.activation.ui.sca.ScaView
internal class ShowVerificationCodeSentAction(private val message: String) : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.showDescription(
            R.string.mobile_verification_code_has_been_sent_for_registration_text,
            message,
            R.string.didnt_receive_code
        )
    }
}
