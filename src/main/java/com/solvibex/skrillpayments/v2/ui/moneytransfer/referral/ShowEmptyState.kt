/*
 * A singleton that calls showDefaultState; onViewInit applies it when the discount info or the key
 * is null.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.referral

import com.fenretia.wallet.moneytransfer.ui.referral.MoneyTransferReferralView
internal object ShowEmptyState : (MoneyTransferReferralView) -> Unit {

    override fun invoke(view: MoneyTransferReferralView) {
        view.showDefaultState()
    }
}
