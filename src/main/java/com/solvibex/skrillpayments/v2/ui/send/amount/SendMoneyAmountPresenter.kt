/*
 * Drives the send-amount screen: it makes sure accounts are loaded, picks a wallet account for the
 * transfer, gives sender and recipient data to the view, and then shows a crypto or fiat amount
 * fragment. prepareScreen loads accounts off the main thread. loadWalletAccount then resolves the
 * account, falling back to loadSingleAccount. prepareTransfer builds the SenderData that
 * showAmountScreen uses to choose the fragment, and onCurrencyResult reuses showAmountScreen after
 * the recipient currency changes. Every view call goes through withView, and each subscription is
 * passed to addDisposable.
 */
package com.solvibex.skrillpayments.v2.ui.send.amount

import android.app.Activity
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.account.AccountRepository
import com.solvibex.skrillpayments.v2.data.model.Currency
import wallet.model.WalletAccount
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.send.amount.content.RecipientData
import com.solvibex.skrillpayments.v2.ui.send.amount.content.SenderData

/**
 * SendMoneyAmount View Presenter Implementation.
 *
 * @see SendMoneyAmountPresenter2
 */
class SendMoneyAmountPresenter(
    tracker: Tracker,
    private val accountRepository: AccountRepository
) : BasePresenter<SendMoneyAmountView>(tracker), SendMoneyAmountPresenter2 {

    override fun onCurrencyResult(
        requestCode: Int,
        resultCode: Int,
        senderData: SenderData?,
        recipientData: RecipientData,
        newRecipientCurrency: Currency?
    ) {
        // Cancelled or failed results are dropped, and of the OK results only request code 1
        // (recipient currency selected) is handled.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // recipient currency selected
                1 -> {
                    // Without a known sender or a returned currency nothing is updated, so the
                    // screen keeps its current fragment.
                    if (senderData != null && newRecipientCurrency != null) {
                        val newRecipientData = recipientData.copy(currency = newRecipientCurrency)
                        withView { it.setRecipientData(newRecipientData) }
                        showAmountScreen(senderData, newRecipientData)
                    }
                }
                else -> {
                    // ignore
                }
            }
        }
    }

    override fun prepareScreen(senderData: SenderData?, recipientData: RecipientData) {
        // The lookup currency comes from the sender when one exists, else from the recipient; e.g.
        // a sender in EUR and a recipient in USD looks up the EUR account.
        val recipientCurrencyId = senderData?.currency?.id ?: recipientData.currency.id
        withView { it.showLoading() }
        // Accounts load on the IO scheduler and are observed on the main thread, so
        // loadWalletAccount and the view calls it triggers run on the UI thread; failures go to
        // handleError.
        val disposable = accountRepository.loadAccounts()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { loadWalletAccount(recipientCurrencyId, recipientData) },
                { handleError(it) }
            )
        addDisposable(disposable)
    }

    private fun loadWalletAccount(currencyId: String, recipientData: RecipientData) {
        val account = accountRepository.getAccountByCurrency(currencyId)
        // If no loaded account matches the currency, a single account is fetched instead and used
        // as the sender, whatever its currency.
        if (account != null) {
            prepareTransfer(account, recipientData)
        } else {
            val disposable = accountRepository.loadSingleAccount()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { prepareTransfer(it, recipientData) },
                    { handleError(it) }
                )
            addDisposable(disposable)
        }
    }

    private fun prepareTransfer(walletAccount: WalletAccount, recipientData: RecipientData) {
        // The account id is passed as a Long and the available balance as its string form.
        val senderData = SenderData(
            walletAccount.id.toLong(),
            walletAccount.currency,
            walletAccount.available.toString()
        )
        // Loading is hidden only here, once an account is resolved, so the view holds the same
        // sender and recipient that the fragment receives.
        withView {
            it.hideLoading()
            it.setRecipientData(recipientData)
            it.setSenderData(senderData)
        }
        showAmountScreen(senderData, recipientData)
    }

    private fun showAmountScreen(senderData: SenderData, recipientData: RecipientData) {
        // A crypto sender currency gets the crypto fragment and every other currency gets the fiat
        // one; the recipient's currency plays no part in the choice.
        if (senderData.currency.isCrypto) {
            withView { it.showCryptoAmountFragment(senderData, recipientData) }
        } else {
            withView { it.showFiatAmountFragment(senderData, recipientData) }
        }
    }

    companion object
}
