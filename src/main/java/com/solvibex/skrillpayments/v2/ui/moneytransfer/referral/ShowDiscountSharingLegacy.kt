/*
 * Takes the same four values as ShowDiscountSharing but calls showDiscountSharingLegacy;
 * onShareDiscount picks it when the privacy-notice flag is not true.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.referral

import com.fenretia.wallet.moneytransfer.ui.referral.MoneyTransferReferralView
internal class ShowDiscountSharingLegacy(
    private val key: String,
    private val customerName: String,
    private val refereeAmount: String,
    private val referrerAmount: String
) : (MoneyTransferReferralView) -> Unit {

    override fun invoke(view: MoneyTransferReferralView) {
        view.showDiscountSharingLegacy(key, customerName, refereeAmount, referrerAmount)
    }
}
