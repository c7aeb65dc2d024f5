/*
 * Passes the raw result code received for request 1001 in onActivityResult to the view.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.fenretia.wallet.activation.ui.sca.ScaView
internal class ShowResultCodeAction(private val resultCode: Int) : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.showResultCode(resultCode)
    }
}
