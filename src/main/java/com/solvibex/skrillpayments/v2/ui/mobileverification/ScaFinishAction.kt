/*
 * Closes the view through finishWithResult(1001, true) after the SCA registration code is
 * accepted.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.fenretia.wallet.activation.ui.sca.ScaView
internal object ScaFinishAction : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.finishWithResult(1001, true)
    }
}
