/*
 * Hides loading once the SCA code is accepted, before the presenter posts ScaFinishAction.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.fenretia.wallet.activation.ui.sca.ScaView
internal object ScaVerifiedAction : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.hideLoading()
    }
}
