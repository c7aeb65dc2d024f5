/*
 * Declares the summary screen's presenter contract on the shared money-transfer presenter base,
 * typed to SummaryView; most actions receive the current MoneyTransferData as an argument, while
 * continue, back and retry take no arguments.
 */
package com.fenretia.wallet.moneytransfer.ui.summary

import app.moneytransfer.base.MoneyTransferPresenter as MoneyTransferPresenter2
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.Recipient
import com.fenretia.wallet.moneytransfer.data.network.model.SummaryResponse

interface SummaryPresenter : MoneyTransferPresenter2<SummaryView> {

    /**
     * The recipient is nullable, so implementations must handle a missing recipient.
     */
    fun showRecipientDetails(
        moneyTransferData: MoneyTransferData,
        recipient: Recipient?
    )

    /**
     * summaryData is nullable, so a missing summary response reaches the presenter as null rather
     * than being filtered out earlier.
     */
    fun showSummary(moneyTransferData: MoneyTransferData, summaryData: SummaryResponse?)

    fun onContinueClicked()

    fun onFieldChanged(fieldName: String, value: String, moneyTransferData: MoneyTransferData)

    fun onConsentChanged(
        isChecked: Boolean,
        key: String,
        messageKey: String,
        moneyTransferData: MoneyTransferData
    )

    fun applyPromoCode(moneyTransferData: MoneyTransferData, promoCode: String)

    fun onTermsAccepted(moneyTransferData: MoneyTransferData)

    fun onBackClicked()

    /**
     * Re-declared from the base presenter so the summary presenter must supply its own retry
     * behaviour.
     */
    override fun onRetry()

}
