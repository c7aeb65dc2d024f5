/*
 * Routes each host-facing SendMoneyNavigator call to one P2P screen launcher, which is an activity
 * companion held by the send or request flow holder, or the dashboard Navigator. The three calls
 * that carry SendMoneyParams (review, amount and edit) pass them through
 * RequestParamsMapper.toRecipient first, so the launched screen gets a Recipient2 rather than host
 * params. The class keeps no state beyond its injected collaborators, and resetInputs is the only
 * method that touches RecentCardsHolder. Calls need no particular order, and every launching call
 * starts its screen from the given Activity.
 */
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
     * Builds a fresh fragment on every call, and nothing here caches it, so a caller that needs
     * the same instance must keep it.
     */
    override fun getHomeFragment(): Fragment =
        IxvaDexFragment.newInstance()

    // --- Send Money Flow ---

    override fun openSendMoneyHistory(from: Activity) {
        // History is served by the request flow's coming-soon screen, not by a send flow screen.
        requestMoneyFlowImplHolder.requestMoneyComingSoonActivityCompanion.start(from)
    }

    override fun openContactPicker(from: Activity) {
        sendMoneyFlowImplHolder.sendMoneyFriendsEducationalActivityCompanion.start(from)
    }

    override fun openSendMoney(from: Activity) {
        // Sending with no recipient starts at the add-card screen of the send flow.
        sendMoneyFlowImplHolder.sendMoneyAddCardActivityCompanion.start(from)
    }

    /**
     * Currency-specific send goes to crypto recipient selection. openSendMoneyCurrency is the fiat
     * counterpart.
     */
    override fun openSendMoneyForCurrency(from: Activity, currency: Currency) {
        sendMoneyFlowImplHolder.sendMoneySelectRecipientCryptoActivityCompanion.start(from, currency)
    }

    override fun openSendMoneyCurrency(from: Activity, currency: Currency) {
        sendMoneyFlowImplHolder.sendMoneySelectRecipientFiatActivityCompanion.start(from, currency)
    }

    /**
     * Both this method and openSendMoneyByKey land on the amount screen. This one passes the
     * Recipient2 as given, while openSendMoneyByKey passes only the key string through
     * startFromRequest.
     */
    override fun openRecipientDetails(from: Activity, recipient: Recipient2) {
        sendMoneyFlowImplHolder.sendMoneyAmountActivityCompanion.start(from, recipient)
    }

    override fun openSendMoneyByKey(from: Activity, key: String) {
        sendMoneyFlowImplHolder.sendMoneyAmountActivityCompanion.startFromRequest( from, key )
    }

    override fun openSendMoneyReview(from: Activity, params: SendMoneyParams) {
        // This method and openSendMoneyAmount map params the same way. They differ only in using
        // the crypto or the fiat history start of the amount screen.
        sendMoneyFlowImplHolder.sendMoneyAmountActivityCompanion.startWithHistoryCrypto(from, mapper.toRecipient(params))
    }

    override fun openSendMoneyPurpose(from: Activity) {
        // The purpose call opens the send-to-bank-account screen.
        sendMoneyFlowImplHolder.sendMoneySendToBankAccountActivityCompanion.start(from)
    }

    override fun openSendMoneyAmount(from: Activity, params: SendMoneyParams) {
        sendMoneyFlowImplHolder.sendMoneyAmountActivityCompanion.startWithHistoryFiat(from, mapper.toRecipient(params))
    }

    override fun openSendMoneyHelp(from: Activity) {
        // This method and the status methods below share one status screen companion. Each picks a
        // single outcome: KYC here, then success, failed, canceled, locked recipient, low balance
        // and the pending variants.
        sendMoneyFlowImplHolder.sendMoneyStatusActivityCompanion.startForKycVerification(from)
    }

    override fun openSendMoneyRecipients(from: Activity, isFromCrypto: Boolean) {
        // isFromCrypto is forwarded unchanged to the status screen, as in the failed and canceled
        // variants.
        sendMoneyFlowImplHolder.sendMoneyStatusActivityCompanion.startForSuccessfulTransaction(from, isFromCrypto)
    }

    override fun openCryptoSendMoney(from: Activity, isFromCrypto: Boolean) {
        sendMoneyFlowImplHolder.sendMoneyStatusActivityCompanion.startForFailedTransaction(from, isFromCrypto)
    }

    override fun openRequestMoney(from: Activity, isFromCrypto: Boolean) {
        sendMoneyFlowImplHolder.sendMoneyStatusActivityCompanion.startForCanceledTransaction(from, isFromCrypto)
    }

    override fun openSendMoneyResult(from: Activity) {
        sendMoneyFlowImplHolder.sendMoneyStatusActivityCompanion.startForFailedTransactionRecipientAccountLocked(from)
    }

    override fun openSendMoneyError(from: Activity) {
        sendMoneyFlowImplHolder.sendMoneyStatusActivityCompanion.startForFailedTransactionNotEnoughBalance(from)
    }

    override fun openSendMoneyShare(
        from: Activity,
        recipientFullName: String,
        amount: String,
        link: String
    ) {
        // This pending outcome carries name, amount and link. openRecipientSearch drops the link,
        // openPaymentLinkScreen drops the name, and openSendMoneySuccess drops both.
        sendMoneyFlowImplHolder.sendMoneyStatusActivityCompanion.startForPendingTransaction(
            from, recipientFullName, amount, link
        )
    }

    override fun openRecipientSearch(from: Activity, recipientFullName: String) {
        sendMoneyFlowImplHolder.sendMoneyStatusActivityCompanion.startForPendingTransactionWithoutLink(
            from, recipientFullName
        )
    }

    override fun openPaymentLinkScreen(from: Activity, amount: String, link: String) {
        sendMoneyFlowImplHolder.sendMoneyStatusActivityCompanion.startForPendingTransactionNoNameRecipient(
            from, amount, link
        )
    }

    override fun openSendMoneySuccess(from: Activity) {
        sendMoneyFlowImplHolder.sendMoneyStatusActivityCompanion.startForPendingTransactionNoNameRecipientWithoutLink(from)
    }

    override fun openSendMoneyConfirmation(from: Activity) {
        // The pending status is shown because the recipient must act.
        sendMoneyFlowImplHolder.sendMoneyStatusActivityCompanion.startForPendingTransactionDueRecipientActionRequired(from)
    }

    // --- Request Money Flow ---

    override fun openSendMoneyEdit(from: Activity, params: SendMoneyParams) {
        // Opens the request flow's amount screen. params.currency is passed on its own as well as
        // inside the mapped Recipient2.
        requestMoneyFlowImplHolder.requestMoneyAmountActivityCompanion.startForRecipient(from,  params.currency, mapper.toRecipient(params))
    }

    override fun openSendMoneyFunding(from: Activity, currency: Currency) {
        // Funding opens the request-from screen, while openSendMoneyLimits opens the request
        // amount screen in its link mode; both take only a currency.
        requestMoneyFlowImplHolder.requestFromActivityCompanion.start(from, currency)
    }

    override fun openSendMoneyLimits(from: Activity, currency: Currency ) {
        requestMoneyFlowImplHolder.requestMoneyAmountActivityCompanion.startForLink(from, currency)
    }

    override fun openHome(from: Activity) {
        // Home and terms leave the P2P flows and go through the dashboard Navigator.
        dashboardFlow.openDashboard(from)
    }

    override fun openTerms(from: Activity) {
        dashboardFlow.openTermsPage(from)
    }

    /**
     * Clears the cards kept for the send flow, as the amount screen does when its session ends.
     */
    override fun resetInputs(from: Activity) {
        // Starts no screen, unlike the other methods taking an Activity; it only empties the
        // RecentCardsHolder.
        p2pSessionStorage.clearRecentCards()
    }

}
