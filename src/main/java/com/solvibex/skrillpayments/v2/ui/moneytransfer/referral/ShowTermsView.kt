/*
 * Carries only the terms link; showTermsAndPrivacy uses it when the privacy-notice flag is not
 * true.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.referral

import com.fenretia.wallet.moneytransfer.ui.referral.MoneyTransferReferralView
internal class ShowTermsView(private val termsUrl: String) : (MoneyTransferReferralView) -> Unit {

    override fun invoke(view: MoneyTransferReferralView) {
        view.showTerms(termsUrl)
    }
}
