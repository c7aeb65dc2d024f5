/*
 * Enables or disables the view's submit control according to whether the code field passes the
 * presenter's six-character check.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.fenretia.wallet.activation.ui.sca.ScaView

internal class SetSubmitEnabledAction(
    private val valid: Boolean,
    private val value: String,
) : (ScaView) -> Unit {

    override fun invoke(view: ScaView) {
        view.setSubmitEnabled(valid)
    }
}
