/*
 * A singleton action that calls showCopiedCode; onCopyCodeClicked applies it before tracking its
 * event.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.referral

import com.fenretia.wallet.moneytransfer.ui.referral.MoneyTransferReferralView
internal object ShowCopiedCode : (MoneyTransferReferralView) -> Unit {

    override fun invoke(view: MoneyTransferReferralView) {
        view.showCopiedCode()
    }
}
