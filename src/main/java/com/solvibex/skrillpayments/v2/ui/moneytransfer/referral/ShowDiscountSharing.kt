/*
 * Carries the key, the customer's first name and two preformatted amounts to showDiscountSharing;
 * onShareDiscount builds it when the privacy-notice flag is true.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.referral

import com.fenretia.wallet.moneytransfer.ui.referral.MoneyTransferReferralView
internal class ShowDiscountSharing(
    private val key: String,
    private val customerName: String,
    private val refereeAmount: String,
    private val referrerAmount: String
) : (MoneyTransferReferralView) -> Unit {

    override fun invoke(view: MoneyTransferReferralView) {
        view.showDiscountSharing(key, customerName, refereeAmount, referrerAmount)
    }
}
