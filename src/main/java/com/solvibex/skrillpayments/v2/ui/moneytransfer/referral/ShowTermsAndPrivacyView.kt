/*
 * Carries both links to showTermsAndPrivacy; it is built only when the privacy-notice flag is true
 * and both links are present.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.referral

import com.fenretia.wallet.moneytransfer.ui.referral.MoneyTransferReferralView
internal class ShowTermsAndPrivacyView(
    private val termsUrl: String,
    private val privacyUrl: String
) : (MoneyTransferReferralView) -> Unit {

    override fun invoke(view: MoneyTransferReferralView) {
        view.showTermsAndPrivacy(termsUrl, privacyUrl)
    }
}
