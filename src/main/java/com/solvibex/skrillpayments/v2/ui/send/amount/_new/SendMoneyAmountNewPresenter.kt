/*
 * Drives the send-money amount screen. Once a recipient is chosen, it shows a progress dialog and
 * loads wallet accounts on the io scheduler, handling the results on the main thread. It then
 * resolves the sender account by currency id, or falls back to a single loaded account when no
 * match exists. The sender and recipient are pushed to the view before dispatchSendSetup routes to
 * the crypto-wallet flow or the account-or-card flow. A recipient-currency choice, requested by
 * resetAmount, re-enters the same routing with the recipient copied under the new currency.
 */
package com.solvibex.skrillpayments.v2.ui.send.amount._new

import android.app.Activity.RESULT_OK
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.repository.AccountRepository
import com.solvibex.skrillpayments.v2.data.model.Currency
import wallet.model.WalletAccount
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.send.amount.content.RecipientData
import com.solvibex.skrillpayments.v2.ui.send.amount.content.SenderData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SendMoneyAmountNewPresenter(
    private val accountRepository: AccountRepository,
    tracker: Tracker
) : BasePresenter<SendMoneyAmountNewView>(tracker),
    SendMoneyAmountNewContract {

    companion object {
        /**
         * Request code sent with openRecipientCurrencySelection and matched in
         * onRecipientCurrencyResult; results carrying any other code are ignored.
         */
        private const val REQUEST_CURRENCY_CHOOSE = 1
    }

    override fun onRecipientCurrencyResult(
        requestCode: Int,
        resultCode: Int,
        senderData: SenderData?,
        recipientData: RecipientData,
        newRecipientCurrency: Currency?
    ) {
        // All four checks must pass; a cancelled choice, a missing sender or a null currency
        // leaves the view untouched and starts no flow.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CURRENCY_CHOOSE && senderData != null && newRecipientCurrency != null) {
            val updatedRecipient = recipientData.copy(currency = newRecipientCurrency)

            runOnView { updateRecipient(updatedRecipient) }

            dispatchSendSetup(senderData, updatedRecipient)
        }
    }

    override fun resetAmount() {
        runOnView { openRecipientCurrencySelection(REQUEST_CURRENCY_CHOOSE) }
    }

    override fun onRecipientSelected(senderData: SenderData?, recipientData: RecipientData) {
        // Without a sender currency, fall back to the recipient's currency id
        val senderCurrencyId = senderData?.currency?.id ?: recipientData.currency?.id.orEmpty()

        runOnView {
            showProgressDialog()

            displayReceipientInfo(recipientData.recipientName)
        }

        // The success callback does not read the loaded list; completion only triggers the lookup
        // in onWalletsLoaded, and any failure goes to handleError.
        val disposable = accountRepository.loadWalletAccounts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onWalletsLoaded(senderCurrencyId, recipientData) }, { handleError(it) })

        addDisposable(disposable)
    }

    private fun onWalletsLoaded(senderCurrencyId: String, recipientData: RecipientData) {
        // When this returns null, the single-account load below supplies the sender instead.
        val senderAccount = accountRepository.findWalletAccount(senderCurrencyId)

        if (senderAccount != null) {
            proceedWithAccount(senderAccount, recipientData)
        } else {
            val disposable = accountRepository.loadWalletAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { proceedWithAccount(it, recipientData) },
                    { handleError(it) }
                )

            addDisposable(disposable)
        }
    }

    private fun proceedWithAccount(walletAccount: WalletAccount, recipientData: RecipientData) {
        val senderData = SenderData(
            walletAccount.id.toLong(),
            walletAccount.currency,
            walletAccount.available.toString()
        )

        runOnView {
            hideProgressDialog()

            updateRecipient(recipientData)
            updateSender(senderData)
        }

        // Routing uses the freshly built senderData, so the wallet account's currency decides the
        // flow.
        dispatchSendSetup(senderData, recipientData)
    }

    private fun dispatchSendSetup(senderData: SenderData, recipientData: RecipientData) {
        // Only the sender currency decides: a crypto currency opens presentSendToCryptoWallet and
        // any other opens presentSendToExistingAccountOrCard, whatever the recipient's currency
        // is.
        if (senderData.currency.isCrypto) {
            runOnView { presentSendToCryptoWallet(senderData, recipientData) }
        } else {
            runOnView { presentSendToExistingAccountOrCard(senderData, recipientData) }
        }
    }

}
