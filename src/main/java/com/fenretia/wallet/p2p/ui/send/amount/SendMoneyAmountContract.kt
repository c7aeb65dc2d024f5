/*
 * Presenter side of the send-amount screen, driven by the activity. The activity owns the
 * recipient and sender state and passes its current values as arguments on each call. The
 * presenter answers through SendMoneyAmountView and does not read that state back.
 */
package com.fenretia.wallet.p2p.ui.send.amount

import app.mvp.MvpPresenter
import app.p2p.recipient.Recipient2
import app.p2p.recipient.TransactionPurposeTranslated
import app.p2p.recipient.TransferPurpose
import app.p2p.sender.AccountBalance
import app.purpose.SelectionResult
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.p2p.ui.currency.RecipientCurrencyResult

internal interface SendMoneyAmountContract : MvpPresenter<SendMoneyAmountView> {

    fun onTransactionPurposeSelected(result: SelectionResult)

    fun onCurrencySelected(currency: Currency?, recipient: Recipient2?)

    fun onContinueClicked(recipient: Recipient2?)

    fun setTransactionPurposes(
        transactionPurposes: List<TransferPurpose>,
        selectedTransactionPurpose: TransactionPurposeTranslated?
    )

    fun onRecipientCurrencySelected(activityResult: RecipientCurrencyResult, senderData: AccountBalance?, recipient: Recipient2?)

    /**
     * initiatorKey is the requester key from a money request, or null when a recipient was given
     * instead.
     */
    fun onViewResumed(senderData: AccountBalance?, recipient: Recipient2?, initiatorKey: String?)

    fun onViewDestroyed()
}
