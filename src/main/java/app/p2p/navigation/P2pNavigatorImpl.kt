package app.p2p.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import app.p2p.recipient.Recipient2
import app.ixlafen.RequestMoneyFlowImplHolder
import app.ixlafen.SendMoneyFlowImplHolder
import app.navigation.Navigator
import app.p2p.repository.RecentCardsHolder
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.p2p.ui.request.widget.IxvaDexFragment
import sendmoney.SendMoneyNavigator
import sendmoney.SendMoneyParams

/**
 * Implementation of SendMoneyNavigator that delegates to P2P feature flows.
 * Responsible for mapping SendMoneyParams to P2P internal types.
 */
internal class P2pNavigatorImpl(
    private val mapper: RequestParamsMapper,
    private val sendMoneyFlowImplHolder: SendMoneyFlowImplHolder,
    private val requestMoneyFlowImplHolder: RequestMoneyFlowImplHolder,
    private val dashboardFlow: Navigator,
    private val p2pSessionStorage: RecentCardsHolder
) : SendMoneyNavigator {

    /**
     * Built through newInstance on every call, so this navigator holds no fragment reference.
     */
    override fun getHomeFragment(): Fragment =
        IxvaDexFragment.newInstance()

    // --- Send Money Flow ---

    override fun startRequestEntry(from: Activity) {
        // Request entry starts at the coming-soon screen of the request flow.
        requestMoneyFlowImplHolder.requestMoneyComingSoonCompanion.start(from)
    }

    /**
     * Send entry starts at the friends educational screen rather than at recipient selection.
     */
    override fun startTransactionEntry(from: Activity) {
        sendMoneyFlowImplHolder.friendsEducationalCompanion.start(from)
    }

    override fun openSendMoney(from: Activity) {
        // Goes to the add-card step of the send flow.
        sendMoneyFlowImplHolder.addCardCompanion.start(from)
    }

    /**
     * Currency-specific send goes to crypto recipient selection. startCurrencyFlow is the fiat
     * counterpart.
     */
    override fun startSendForCurrency(from: Activity, currency: Currency) {
        sendMoneyFlowImplHolder.selectRecipientCryptoCompanion.start(from, currency)
    }

    override fun startCurrencyFlow(from: Activity, currency: Currency) {
        sendMoneyFlowImplHolder.selectRecipientFiatCompanion.start(from, currency)
    }

    override fun startFromRecipient(from: Activity, recipient: Recipient2) {
        sendMoneyFlowImplHolder.amountCompanion.start(from, recipient)
    }

    /**
     * The key is passed through untouched, and the amount screen resolves what it refers to.
     */
    override fun startFromRequest2(from: Activity, key: String) {
        sendMoneyFlowImplHolder.amountCompanion.startFromRequest( from, key )
    }

    override fun startCryptoHistory(from: Activity, params: SendMoneyParams) {
        // Params become a Recipient2 through the mapper. The fiat variant differs only in the
        // amount entry point it uses.
        sendMoneyFlowImplHolder.amountCompanion.startWithHistoryCrypto(from, mapper.toRecipient(params))
    }

    override fun startFiatFlow(from: Activity) {
        sendMoneyFlowImplHolder.sendToBankAccountCompanion.start(from)
    }

    override fun startFiatHistory(from: Activity, params: SendMoneyParams) {
        sendMoneyFlowImplHolder.amountCompanion.startWithHistoryFiat(from, mapper.toRecipient(params))
    }

    override fun startKycVerification(from: Activity) {
        sendMoneyFlowImplHolder.statusCompanion.startForKycVerification(from)
    }

    /**
     * isFromCrypto is forwarded unchanged so the status screen knows which flow finished.
     */
    override fun startSuccessfulTransaction(from: Activity, isFromCrypto: Boolean) {
        sendMoneyFlowImplHolder.statusCompanion.startForSuccessfulTransaction(from, isFromCrypto)
    }

    override fun startFailedTransaction(from: Activity, isFromCrypto: Boolean) {
        sendMoneyFlowImplHolder.statusCompanion.startForFailedTransaction(from, isFromCrypto)
    }

    override fun startCanceledTransaction(from: Activity, isFromCrypto: Boolean) {
        sendMoneyFlowImplHolder.statusCompanion.startForCanceledTransaction(from, isFromCrypto)
    }

    override fun startRecipientAccountLocked(from: Activity) {
        sendMoneyFlowImplHolder.statusCompanion.startForFailedTransactionRecipientAccountLocked(from)
    }

    override fun startNotEnoughBalance(from: Activity) {
        sendMoneyFlowImplHolder.statusCompanion.startForFailedTransactionNotEnoughBalance(from)
    }

    /**
     * This is one of four pending variants, covering each mix of known recipient name and
     * available link. Pick the one that matches the data at hand.
     */
    override fun startPendingTransaction(
        from: Activity,
        recipientFullName: String,
        amount: String,
        link: String
    ) {
        sendMoneyFlowImplHolder.statusCompanion.startForPendingTransaction(
            from, recipientFullName, amount, link
        )
    }

    override fun startPendingWithoutLink(from: Activity, recipientFullName: String) {
        sendMoneyFlowImplHolder.statusCompanion.startForPendingTransactionWithoutLink(
            from, recipientFullName
        )
    }

    override fun startPendingNoNameRecipient(from: Activity, amount: String, link: String) {
        sendMoneyFlowImplHolder.statusCompanion.startForPendingTransactionNoNameRecipient(
            from, amount, link
        )
    }

    override fun startPendingNoNameNoLink(from: Activity) {
        sendMoneyFlowImplHolder.statusCompanion.startForPendingTransactionNoNameRecipientWithoutLink(from)
    }

    override fun startPendingRecipientAction(from: Activity) {
        sendMoneyFlowImplHolder.statusCompanion.startForPendingTransactionDueRecipientActionRequired(from)
    }

    // --- Request Money Flow ---

    override fun startRequestForRecipient(from: Activity, params: SendMoneyParams) {
        // Currency is passed beside the mapped recipient, which also carries params.currency, so
        // the two always agree.
        requestMoneyFlowImplHolder.requestMoneyAmountCompanion.startForRecipient(from,  params.currency, mapper.toRecipient(params))
    }

    override fun startRequestForCurrency(from: Activity, currency: Currency) {
        requestMoneyFlowImplHolder.requestFromCompanion.start(from, currency)
    }

    override fun startLinkRequest(from: Activity, currency: Currency ) {
        requestMoneyFlowImplHolder.requestMoneyAmountCompanion.startForLink(from, currency)
    }

    override fun openHome(from: Activity) {
        dashboardFlow.openDashboard(from)
    }

    override fun openTerms(from: Activity) {
        dashboardFlow.openTermsPage(from)
    }

    /**
     * Clears the cards kept for the send flow, as the amount screen does when its session ends.
     */
    override fun resetInputs(from: Activity) {
        p2pSessionStorage.clearRecentCards()
    }

}
