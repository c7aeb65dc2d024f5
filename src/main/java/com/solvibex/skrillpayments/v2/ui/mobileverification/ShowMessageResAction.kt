/*
 * Shows a message given as a string resource id, such as the sms-sent or email-sent confirmation.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import androidx.annotation.StringRes
import com.fenretia.wallet.activation.ui.sca.ScaView
internal class ShowMessageResAction(@param:StringRes private val message: Int) : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.showMessage(message)
    }
}
