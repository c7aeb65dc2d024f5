/*
 * A singleton that calls showRetry; onRetryClicked applies it without reloading any data.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.referral

import com.fenretia.wallet.moneytransfer.ui.referral.MoneyTransferReferralView
internal object ShowRetryState : (MoneyTransferReferralView) -> Unit {

    override fun invoke(view: MoneyTransferReferralView) {
        view.showRetry()
    }
}
