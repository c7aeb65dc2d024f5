/*
 * Shows the referral key; onViewInit applies it first once the discount info, the key and the
 * bonus are all present.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.referral

import com.fenretia.wallet.moneytransfer.ui.referral.MoneyTransferReferralView
internal class ShowReferralCode(private val key: String) : (MoneyTransferReferralView) -> Unit {

    override fun invoke(view: MoneyTransferReferralView) {
        view.showReferralCode(key)
    }
}
