/*
 * Calls showDefaultState; onStatusCodeReceived applies it when the status code matches the
 * expected constant.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.referral

import com.fenretia.wallet.moneytransfer.ui.referral.MoneyTransferReferralView
internal object ShowRafSuccessState : (MoneyTransferReferralView) -> Unit {

    override fun invoke(view: MoneyTransferReferralView) {
        view.showDefaultState()
    }
}
