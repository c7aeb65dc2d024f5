/*
 * Drives the send-money amount screen by working out which wallet account funds a transfer,
 * pushing the sender and recipient to the view, and opening crypto or fiat amount entry. A
 * recipient either arrives directly or is rebuilt from a money request fetched by its key. Both
 * paths meet in loadRecipientAccountData, which looks up an account by currency and falls back to
 * the current wallet account. Currency, purpose and continue actions update the view through
 * runOnView, and a successful recipient-currency result also redraws the amount content.
 */
package com.fenretia.wallet.p2p.ui.send.amount

import session.CurrencyRepository
import session.WalletAccountRepository
import session.WalletAccountSource
import android.content.res.Resources
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.p2p.api.model.Name
import com.fenretia.wallet.p2p.ui.currency.RecipientCurrencyResult as CurrencyActivityResult
import app.p2p.error.P2pErrorHandler
import app.auth3.ModelProvider as PresenterFacade
import app.purpose.ItemSelectorConfig
import app.purpose.SelectionMode
import app.purpose.SelectionResult
import app.purpose.SelectorItem
import app.p2p.repository.RecentCardsHolder
import app.p2p.repository.RequestMoneyRepository
import app.transaction.TransactionPurposeMapper
import app.p2p.recipient.Contact
import app.p2p.recipient.Recipient2
import app.p2p.recipient.TransactionPurposeTranslated
import app.p2p.recipient.TransferPurpose
import app.p2p.sender.AccountBalance
import app.resource.ResourceIdsSecondary
import wallet.model.WalletAccount

internal class SendMoneyAmountPresenter(
    private val walletAccountRepository: WalletAccountSource,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val requestMoneyRepo: RequestMoneyRepository,
    private val currencyRepository: CurrencyRepository,
    private val p2pSessionStorage: RecentCardsHolder,
    presenterFacade: PresenterFacade,
    private val sendMoneyErrorHandler: P2pErrorHandler,
    private val transactionPurposeMapper: TransactionPurposeMapper,
    private val resources: Resources,
) : BasePresenter<SendMoneyAmountView>(presenterFacade), SendMoneyAmountContract {

    override fun onViewResumed(
        senderData: AccountBalance?,
        recipient: Recipient2?,
        initiatorKey: String?
    ) {
        // A recipient takes precedence over initiatorKey, and when both are null nothing is
        // loaded.
        when {
            recipient != null -> launchCoroutine { loadRecipientAccountData(senderData, recipient) }
            initiatorKey != null -> fetchInitiatorData(initiatorKey)
        }
    }

    private fun fetchInitiatorData(initiatorKey: String) {
        launchCoroutine {
            try {
                // Any exception from this call or from the currency lookup is caught below and
                // routed to the error handler.
                val requestMoneyResponse = requestMoneyRepo.getRequestKeys(initiatorKey)
                runOnView {
                    // The request id is given to the view before the currency lookup, so the view
                    // holds it even when the general error is shown.
                    setRequestMoneyId(requestMoneyResponse.id)
                }
                // If no currency matches the request's currency id, the elvis shows a general
                // error and no recipient is built.
                currencyRepository.getCurrencyById(requestMoneyResponse.currency)
                    ?.let {
                        // The rebuilt recipient is reached by email, named after the initiator,
                        // and carries the requested currency and amount.
                        val recipient = Recipient2(
                            contact = Contact(requestMoneyResponse.initiatorEmail, Contact.ContactType.EMAIL),
                            name = Name.newInstance(
                                displayName = requestMoneyResponse.initiatorName
                            ),
                            currency = it,
                            amount = requestMoneyResponse.amount
                        )
                        // Passing a null sender makes the account lookup use the recipient's
                        // currency id.
                        loadRecipientAccountData(null, recipient)
                    } ?: runOnView { showGeneralError() }
            } catch (e: Throwable) {
                // The failure goes to the P2P error handler together with a callback that hides
                // loading and a fallback to the presenter's own handleError.
                sendMoneyErrorHandler.handleError(e, { runOnView { hideLoading() } }) { handleError(e) }
            }
        }
    }

    override fun onContinueClicked(recipient: Recipient2?) {
        // Crypto recipients go to currency search and fiat recipients to the contact selector,
        // while a null recipient or currency ignores the click.
        when (recipient?.currency?.isCrypto) {
            true -> runOnView { openCurrencySearch() }
            false -> runOnView {
                openRecipientContactSelector(recipient.contact)
            }
            null -> {
            }
        }
    }

    private suspend fun loadRecipientAccountData(senderData: AccountBalance?, recipient: Recipient2) {
        // The sender's currency wins when a sender exists, for example a sender in currency 5 with
        // a recipient in currency 7 looks up currency 5.
        val currencyId = senderData?.currency?.id ?: recipient.currency.id
        runOnView {
            setRecipient(recipient)
            showRecipientTitle(recipient.displayName)
        }

        // A null result means there is no account in that currency and triggers the fallback
        // below.
        val walletAccount = walletAccountRepository.fetchWalletAccountByCurrency(currencyId)
        onWalletAccountsSuccess(walletAccount, recipient)
    }

    private suspend fun onWalletAccountsSuccess(
        walletAccount: WalletAccount?,
        recipient: Recipient2
    ) {
        // Without an account in the requested currency, the current wallet account is used
        if (walletAccount != null)
            // When neither lookup finds an account, only the recipient set earlier is shown and no
            // amount content appears.
            handleWalletAccount(walletAccount, recipient)
        else
            currentWalletAccountRepository.getWalletAccount()?.let { handleWalletAccount(it, recipient) }
    }

    private fun handleWalletAccount(
        walletAccount: WalletAccount,
        recipient: Recipient2
    ) {
        // The account id becomes a Long and the available balance a string for the view's balance
        // model.
        val senderData = AccountBalance(
            walletAccount.id.toLong(),
            walletAccount.currency,
            walletAccount.available.toString()
        )
        runOnView {
            // Clearing the sender, then setting the recipient, then the new sender means the
            // recipient is never set while an earlier sender is still held.
            setSenderData(null)
            setRecipient(recipient)
            setSenderData(senderData)
        }
        showSenderAndRecipient(senderData, recipient)
    }

    private fun showSenderAndRecipient(
        senderData: AccountBalance,
        recipient: Recipient2
    ) {
        // The sender's currency, not the recipient's, picks between the crypto and fiat layouts.
        if (senderData.currency.isCrypto) {
            runOnView { showCryptoAmountContent(senderData, recipient) }
        } else {
            runOnView { showFiatAmountContent(senderData, recipient) }
        }
    }

    override fun onCurrencySelected(currency: Currency?, recipient: Recipient2?) {
        if (currency != null && recipient != null) {
            // Only the currency changes, and the sender is cleared here without being reloaded or
            // redrawn.
            val newRecipient = recipient.copy(currency = currency)
            runOnView {
                setRecipient(newRecipient)
                setSenderData(null)
            }
        }
    }

    override fun setTransactionPurposes(
        transactionPurposes: List<TransferPurpose>,
        transactionPurposeTranslated: TransactionPurposeTranslated?
    ) {
        // An existing purpose becomes the single preselected item; without one the selector starts
        // empty.
        val preselectedItems = transactionPurposeTranslated
            ?.let { listOf(SelectorItem(transactionPurposeTranslated.id, transactionPurposeTranslated.title)) }
            ?: emptyList()
        // The mapper's translated purposes are reduced to id and title pairs for the selector.
        val purposeShowItems = transactionPurposeMapper.buildPurposeItems(transactionPurposes).let { mapTransactionPurposes(it) }
        val itemSelectorConfig = ItemSelectorConfig(
            screenTitle = resources.getString(ResourceIdsSecondary.transactionPurposeTitle),
            items = purposeShowItems,
            selectionMode = SelectionMode.SINGLE_SELECTION,
            preselectedItems = preselectedItems
        )
        runOnView { openTransactionPurposeSelector(itemSelectorConfig) }
    }

    private fun mapTransactionPurposes(items: List<TransactionPurposeTranslated>) =
        items.map { SelectorItem(it.id, it.title) }

    override fun onViewDestroyed() {
        // Recent cards in session storage are dropped once the view is destroyed.
        p2pSessionStorage.clearRecentCards()
    }

    override fun onTransactionPurposeSelected(result: SelectionResult) {
        // Only single results are applied, matching the single-selection config; other result
        // types are ignored.
        if (result is SelectionResult.SingleResult) {
            runOnView {
                setTransactionPurpose(
                    TransactionPurposeTranslated(
                        result.selectedItem.id,
                        result.selectedItem.title
                    )
                )
            }
        }
    }

    override fun onRecipientCurrencySelected(
        activityResult: CurrencyActivityResult,
        senderData: AccountBalance?,
        recipient: Recipient2?
    ) {
        when (activityResult) {
            // Cancel or failure leaves the recipient and sender unchanged.
            CurrencyActivityResult.Canceled, CurrencyActivityResult.Failed -> Unit
            is CurrencyActivityResult.Success -> {
                // Both the sender and the recipient must be present, otherwise the selected
                // currency is dropped.
                if (senderData != null && recipient != null) {
                    val newRecipient = recipient.copy(
                        currency = activityResult.currency
                    )
                    runOnView { setRecipient(newRecipient) }
                    // Unlike onCurrencySelected, the existing sender is kept and the amount
                    // content is redrawn for the new currency.
                    showSenderAndRecipient(senderData, newRecipient)
                }
            }
        }
    }
}
