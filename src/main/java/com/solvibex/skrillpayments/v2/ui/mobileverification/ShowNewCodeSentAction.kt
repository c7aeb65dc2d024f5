/*
 * Shows the code-sent description for US verification, inserting the given text with a
 * send-new-code link; posted only when that text is non-null.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.solvibex.skrillpayments.R
import com.fenretia.wallet.activation.ui.sca.ScaView
internal class ShowNewCodeSentAction(private val message: String) : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.showDescription(
            R.string.mobile_verification_code_has_been_sent_text,
            message,
            R.string.mobile_verification_send_new_code_text
        )
    }
}
