/*
 * Calls showDefaultState, as ShowEmptyState does; onViewInit applies it when the bonus amount is
 * null.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.referral

import com.fenretia.wallet.moneytransfer.ui.referral.MoneyTransferReferralView
internal object ShowNoDiscountError : (MoneyTransferReferralView) -> Unit {

    override fun invoke(view: MoneyTransferReferralView) {
        view.showDefaultState()
    }
}
