/*
 * Callbacks the referral presenter uses to drive the screen. One set fills content: key, bonus
 * summary, details and terms. The others start side effects: sharing, copying, opening the
 * dashboard, opening the details screen and closing. The activity implements all of them.
 */
package com.fenretia.wallet.moneytransfer.ui.referral

import app.moneytransfer.base.MoneyTransferView

internal interface MoneyTransferReferralView : MoneyTransferView {
    fun showReferralKey(key: String)

    fun showBonusAmounts(
        totalBonusAmount: String,
        bonusAmount: String
    )

    fun showReferralDetails(
        totalBonusAmount: String,
        bonusAmount: String,
        bonusThreshold: String,
        maxReferees: Int
    )

    fun showShareOptions(
        referralKey: String,
        referralName: String,
        amount: String,
        bonusThreshold: String
    )

    fun shareByEmail(
        referralKey: String,
        referralName: String,
        amount: String,
        bonusThreshold: String
    )

    fun openDashboard()

    fun showTermsLink()

    fun showTermsAndPrivacy()

    fun copyReferralKey()

    fun showShareScreen()

    fun closeScreen()
}
