package com.solvibex.skrillpayments.v2.ui.moneytransfer.referral

import moneytransferreferral.MoneyTransferReferralView

/**
 * Always applied in onViewInit before the amounts or details command.
 */
internal class ShowReferralCode(private val key: String) : (MoneyTransferReferralView) -> Unit {

    override fun invoke(view: MoneyTransferReferralView) {
        view.showReferralCode(key)
    }
}
