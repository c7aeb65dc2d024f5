/*
 * Shows the code-sent description for an SMS challenge, inserting the challenge's email field with
 * a didnt_receive_code link; posted only when challenge data exists.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.solvibex.skrillpayments.R
import n30.ScaChallengeData
import com.fenretia.wallet.activation.ui.sca.ScaView
internal class ShowSmsCodeSentAction(private val scaChallenge: ScaChallengeData) : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.showDescription(
            R.string.mobile_verification_code_has_been_sent_text,
            scaChallenge.email,
            R.string.didnt_receive_code
        )
    }
}
