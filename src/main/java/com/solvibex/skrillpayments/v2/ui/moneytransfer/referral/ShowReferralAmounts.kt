/*
 * Passes the formatted bonus and referee amounts to the view; onViewInit applies it after the code
 * when the status matches.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.referral

import com.fenretia.wallet.moneytransfer.ui.referral.MoneyTransferReferralView
internal class ShowReferralAmounts(
    private val bonusAmount: String,
    private val refereeAmount: String
) : (MoneyTransferReferralView) -> Unit {

    override fun invoke(view: MoneyTransferReferralView) {
        view.showReferralAmounts(bonusAmount, refereeAmount)
    }
}
