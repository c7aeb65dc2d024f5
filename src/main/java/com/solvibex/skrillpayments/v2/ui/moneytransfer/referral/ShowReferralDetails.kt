/*
 * Passes the formatted bonus, referee and referrer amounts plus the referee limit; onViewInit
 * applies it for non-matching status codes before fetching links.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.referral

import com.fenretia.wallet.moneytransfer.ui.referral.MoneyTransferReferralView
internal class ShowReferralDetails(
    private val bonusAmount: String,
    private val refereeAmount: String,
    private val referrerAmount: String,
    private val maxReferees: Int
) : (MoneyTransferReferralView) -> Unit {

    override fun invoke(view: MoneyTransferReferralView) {
        view.showReferralDetails(bonusAmount, refereeAmount, referrerAmount, maxReferees)
    }
}
