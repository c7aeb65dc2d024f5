/*
 * Lists the commands the presenter issues to the transfer screen: card visibility and content, a
 * requirement disclaimer, progress, and navigation to deposit, withdraw, money transfer, request,
 * send, levels and KYC. TransferActivity implements it.
 */
package com.solvibex.skrillpayments.v2.ui.transfers

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.vip.levels.RequirementAction
import com.fenretia.wallet.commons.api.model.Currency
import kyc2.KycConfiguration
import kyc2.KycRequirement

interface TransferView : ProgressErrorView {

    /**
     * Both ids are string resources, and the highlight text is formatted into the disclaimer.
     */
    fun showRequirementDisclaimer(@StringRes disclaimerResId: Int, @StringRes highlightResId: Int, requirement: RequirementAction)

    fun launchKyc(configuration: KycConfiguration, startingPoint: KycRequirement)

    fun startDeposit()

    fun startWithdraw()

    fun openMoneyTransfer()

    fun openRequestFrom(currency: Currency)

    fun openSendMoney(currency: Currency)

    fun openRequestMoneyComingSoon()

    fun openLevels()

    fun clearFirstCard()

    fun hideFirstCard()

    fun showFirstCard()

    fun showSecondCard()

    fun hideSecondCard()

    override fun showProgress()

    override fun hideProgress()

    fun setFirstCardTags(vararg tagTexts: String)

}
