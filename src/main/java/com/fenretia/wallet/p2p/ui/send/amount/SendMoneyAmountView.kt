/*
 * Lists what the presenter can ask of the send-amount screen. It can store state in the activity,
 * show the fiat or crypto amount content, open the currency, purpose and recipient-currency
 * pickers, and navigate away. Stored values come back to the presenter on the next onViewResumed,
 * and progress and errors go through ProgressErrorView.
 */
package com.fenretia.wallet.p2p.ui.send.amount

import app.auth3.ProgressErrorView
import app.p2p.recipient.Contact
import app.p2p.recipient.Recipient2
import app.p2p.recipient.TransactionPurposeTranslated
import app.p2p.sender.AccountBalance
import app.purpose.ItemSelectorConfig

internal interface SendMoneyAmountView : ProgressErrorView {

    fun showRecipientTitle(recipientTitle: String)

    fun setRequestMoneyId(requestMoneyId: String)

    fun setSenderData(senderData: AccountBalance?)

    fun setTransactionPurpose(transactionPurposeTranslated: TransactionPurposeTranslated)

    fun openCurrencySearch()

    fun showFiatAmountContent(senderData: AccountBalance, recipient: Recipient2)

    fun setRecipient(recipient: Recipient2?)

    fun showCryptoAmountContent(senderData: AccountBalance, recipient: Recipient2)

    fun navigateToDashboard()

    fun startSendMoneyFlow()

    fun showConfirmationDialog()

    fun openTransactionPurposeSelector(itemSelectorConfigUiModel: ItemSelectorConfig)

    fun openRecipientContactSelector(recipientContact: Contact)
}
