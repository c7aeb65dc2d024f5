/*
 * Shows the email-code description using the challenge's email and a link text chosen by the
 * presenter: didnt_receive_code when the SCA flag is true, otherwise the send-new-code string.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import androidx.annotation.StringRes
import com.solvibex.skrillpayments.R
import n30.ScaChallengeData
import com.fenretia.wallet.activation.ui.sca.ScaView
internal class ShowEmailCodeSentAction(
    private val scaChallenge: ScaChallengeData,
    @param:StringRes private val linkTextRes: Int,
) : (ScaView) -> Unit {

    override fun invoke(view: ScaView) {
        view.showDescription(
            R.string.email_verification_code_enter_desc,
            scaChallenge.email,
            linkTextRes
        )
    }
}
