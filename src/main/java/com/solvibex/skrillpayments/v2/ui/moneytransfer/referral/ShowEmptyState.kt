package com.solvibex.skrillpayments.v2.ui.moneytransfer.referral

import moneytransferreferral.MoneyTransferReferralView

/**
 * Applied when the discount info or key is missing, and renders the view's default state.
 */
internal object ShowEmptyState : (MoneyTransferReferralView) -> Unit {

    override fun invoke(view: MoneyTransferReferralView) {
        view.showDefaultState()
    }
}
