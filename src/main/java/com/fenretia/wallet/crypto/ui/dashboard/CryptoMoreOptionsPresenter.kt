/*
 * Drives the crypto "more options" drawer. It builds the list of actions for the screen that
 * opened it, then sends each tapped action either straight to its destination or first through the
 * regulatory screen when enforced regulatory actions are pending. When approval comes back through
 * onRegulatoryResult, its flow tag picks the destination to reopen. Sending with no balance shows
 * a dialog whose positive button starts the buy path. That path asks the regulatory interactor for
 * a KYC action and can be re-entered from onKycResult or onConsentUpdated. View changes go through
 * applyOnView, and repository work runs inside launchTask or launchSuspend.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import app.auth3.ModelProvider
import app.crypto.favourite.ActionItem
import app.crypto.interactor.KycAction
import app.crypto.interactor.GetRegulatoryActionInteractor as RegulatoryActionInteractor
import app.fxrate.StringIds
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.domain.repository.CryptoRegulatoryRepository
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryFlow
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryResult
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import java.math.BigDecimal
import session.FlowValidator
import session.SessionStorage
import session.WalletAccountRepository
import session.WalletAccountSource
import wallet.model.TransactionCategory
import wallet.model.WalletAccount

class CryptoMoreOptionsPresenter(
    private val resources: Resources,
    private val walletAccountRepository: WalletAccountSource,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val cryptoRegulatoryRepository: CryptoRegulatoryRepository,
    private val sessionStorage: SessionStorage,
    private val disabledFlowsProvider: FlowValidator,
    private val getRegulatoryActionInteractor: RegulatoryActionInteractor,
    presenterFacade: ModelProvider
) : BasePresenter<CryptoMoreOptionsView>(presenterFacade), CryptoMoreOptionsContract {
    /**
     * This is a getter, so the flow check runs again on every read rather than once when the
     * presenter is built.
     */
    private val isCryptoTransactionsEnabled get() = disabledFlowsProvider.isFlowEnabled(TransactionCategory.CRYPTO_TRANSACTIONS)
    /**
     * Send is offered only when crypto transactions are enabled and the customer's profile has
     * isCryptoP2pEnabled set to true. A missing customer or missing settings compares as not true,
     * so it counts as disabled.
     */
    private val isScheduledSendEnabled: Boolean
        get() = isCryptoTransactionsEnabled && sessionStorage.customer?.profileSettings?.isCryptoP2pEnabled == true

    /**
     * Example: from DETAILS with scheduled send enabled, the result is [Alert(currency),
     * Send(currency, hasBalance)]. From DASHBOARD with it disabled, the result is [VaultAction,
     * StatsAction, Alert(currency)]. Send is always appended last.
     */
    private fun buildOptions(startedFrom: CryptoMoreOptionsActivity.MoreOptionsSource, currency: Currency?, hasBalance: Boolean): List<ActionItem> {
        val baseList = when (startedFrom) {
            CryptoMoreOptionsActivity.MoreOptionsSource.DASHBOARD -> listOf(
                ActionItem.VaultAction,
                ActionItem.StatsAction,
                ActionItem.Alert(currency)
            )
            CryptoMoreOptionsActivity.MoreOptionsSource.DETAILS -> listOf(
                ActionItem.Alert(currency)
            )
        }
        return if (isScheduledSendEnabled) {
            baseList + ActionItem.Send(currency, hasBalance)
        } else {
            baseList
        }
    }

    override fun loadOptions(
        currency: Currency?,
        hasBalance: Boolean,
        startedFrom: CryptoMoreOptionsActivity.MoreOptionsSource
    ) {
        val options = buildOptions(startedFrom, currency, hasBalance)
        applyOnView { showOptions(options) }
    }

    /**
     * Besides its name, this performs the navigation for the tapped item: VaultAction leads to
     * recurring orders and StatsAction to limit orders. Only the Send branch records an analytics
     * event.
     */
    override fun trackOptionSelected(option: ActionItem, startedFrom: CryptoMoreOptionsActivity.MoreOptionsSource) {
        when (option) {
            ActionItem.VaultAction -> handleRecurringOrdersOption()
            ActionItem.StatsAction -> handleLimitOrdersOption()
            is ActionItem.Alert -> handlePriceAlertsOption(option)
            is ActionItem.Send -> handleSendAction(option, startedFrom)
        }
    }

    /**
     * Turns the flow tag that travelled through the regulatory screen back into its destination.
     * Intro opens search, Review opens recurring orders and Confirmation opens limit orders.
     * Welcome, CurrencyPair and the end states navigate nowhere.
     */
    private fun handleRegulatoryFlow(requestedFlow: RegulatoryFlow) {
        when (requestedFlow) {
            RegulatoryFlow.Intro -> applyOnView { openSearch() }
            RegulatoryFlow.Welcome -> return
            is RegulatoryFlow.CurrencyPair -> return
            is RegulatoryFlow.CryptoSend -> applyOnView { openSendMoney(requestedFlow.currency) }
            is RegulatoryFlow.PriceAlert -> applyOnView { openAlerts(requestedFlow.currencyId) }
            RegulatoryFlow.Review -> applyOnView { openRecurringOrders() }
            RegulatoryFlow.Confirmation -> applyOnView { openLimitOrders() }
            RegulatoryFlow.Cancelled -> return
            RegulatoryFlow.Completed -> return
            RegulatoryFlow.Rejected -> return
        }
    }

    /**
     * A skipped result does nothing, so the user stays on the drawer.
     */
    override fun onRegulatoryResult(result: RegulatoryResult) {
        when (result) {
            is RegulatoryResult.Approved -> handleRegulatoryFlow(result.requestedFlow)
            RegulatoryResult.Skipped -> return
        }
    }

    /**
     * Any enforced regulatory action pending sends the user through the regulatory screen first, tagged
     * with Review so the approval result reopens recurring orders.
     */
    private fun handleRecurringOrdersOption() {
        launchTask {
            val hasRegulatoryConsents = cryptoRegulatoryRepository.getEnforcedOnlyRegulatoryActions().isNotEmpty()
            if (hasRegulatoryConsents) {
                applyOnView {
                    launchRegulatory(RegulatoryActivityInput(RegulatoryFlow.Review))
                }
            } else {
                applyOnView { openRecurringOrders() }
            }
        }
    }

    /**
     * Follows the same check as recurring orders but tags the request Confirmation, so an approval
     * reopens limit orders.
     */
    private fun handleLimitOrdersOption() {
        launchTask {
            val hasRegulatoryConsents = cryptoRegulatoryRepository.getEnforcedOnlyRegulatoryActions().isNotEmpty()
            if (hasRegulatoryConsents) {
                applyOnView {
                    launchRegulatory(RegulatoryActivityInput(RegulatoryFlow.Confirmation))
                }
            } else {
                applyOnView {
                    openLimitOrders()
                }
            }
        }
    }

    /**
     * The selected currency may be null; its id then passes through as null to both the regulatory
     * tag and openAlerts.
     */
    private fun handlePriceAlertsOption(option: ActionItem.Alert) {
        launchTask {
            val hasRegulatoryConsents = cryptoRegulatoryRepository.getEnforcedOnlyRegulatoryActions().isNotEmpty()
            if (hasRegulatoryConsents) {
                applyOnView {
                    launchRegulatory(RegulatoryActivityInput(RegulatoryFlow.PriceAlert(option.selectedCurrency?.id)))
                }
            } else {
                applyOnView { openAlerts(option.selectedCurrency?.id) }
            }
        }
    }

    /**
     * The analytics event fires only for taps from the dashboard. With a balance the user goes to
     * openSend. Without a balance, a known currency gets a dialog naming its ticker and no
     * currency gets a generic one. Both dialogs use SEND_DIALOG_ID, so their positive button leads
     * to buying.
     */
    private fun handleSendAction(option: ActionItem.Send, startedFrom: CryptoMoreOptionsActivity.MoreOptionsSource) {
        if (startedFrom == CryptoMoreOptionsActivity.MoreOptionsSource.DASHBOARD) {
            analyticsTracker.trackEvent("crypto_dashboard_more_drawer_send_tapped")
        }
        val selectedCurrency = option.selectedCurrency
        if (option.hasBalance) {
            openSend(selectedCurrency)
        } else if (selectedCurrency != null) {
            // Without a balance, offer to buy crypto instead of sending
            val title = resources.getString(StringIds.sendNoBalanceTitle, selectedCurrency.tickerOrCurrencyId)
            val message = resources.getString(StringIds.sendNoBalanceMessage, selectedCurrency.tickerOrCurrencyId)
            applyOnView {
                showErrorDialog(title = title, actionText = message, dialogId = SEND_DIALOG_ID)
            }
        } else {
            val title = resources.getString(StringIds.sendNoCryptoTitle)
            val message = resources.getString(StringIds.sendNoCryptoMessage)
            applyOnView {
                showErrorDialog(title = title, actionText = message, dialogId = SEND_DIALOG_ID)
            }
        }
    }

    /**
     * Dialog ids not listed here are ignored.
     */
    override fun onDialogPositive(currency: Currency?, dialogId: Int) {
        when (dialogId) {
            SEND_DIALOG_ID -> onBuyCryptoClicked(currency)
            KYC_PENDING_DIALOG_ID -> applyOnView { openDashboard() }
        }
    }

    /**
     * Accounts are sorted by currency name, falling back to ticker or id, and the first crypto
     * account with available above zero wins. Example: "Bitcoin" with 0 and "Ether" with 0.5 gives
     * Ether. If no account qualifies, first throws NoSuchElementException.
     */
    private suspend fun loadFirstCryptoWalletAccount(): WalletAccount {
        return walletAccountRepository.getAll()
            .sortedBy { it.currency.name ?: it.currency.tickerOrCurrencyId }
            .first { it.currency.isCrypto && it.available > BigDecimal.ZERO }
    }

    /**
     * The account is looked up by currency id. A null currency or id, or a failed lookup, falls
     * back to the first funded crypto account. The chosen account is saved as current before
     * either navigation branch runs.
     */
    private fun openSend(currency: Currency?) {
        applyOnView { showLoading() }
        launchSuspend {
            var walletAccount: WalletAccount? =
                currency?.id?.let { currencyId -> walletAccountRepository.fetchWalletAccountByCurrency(currencyId) }

            if (walletAccount == null) {
                walletAccount = loadFirstCryptoWalletAccount()
            }
            currentWalletAccountRepository.saveWalletAccount(walletAccount)
            applyOnView { hideLoading() }
            val hasRegulatoryConsents = cryptoRegulatoryRepository.getEnforcedOnlyRegulatoryActions().isNotEmpty()
            // The var is copied into a val because a captured, reassigned var cannot be smart-cast
            // to non-null inside the view lambdas.
            val selectedWalletAccount = walletAccount
            if (hasRegulatoryConsents) {
                applyOnView {
                    launchRegulatory(RegulatoryActivityInput(RegulatoryFlow.CryptoSend(selectedWalletAccount.currency)))
                }
            } else {
                applyOnView { openSendMoney(selectedWalletAccount.currency) }
            }
        }
    }

    /**
     * A null action from the interactor means nothing blocks buying: a known currency opens the
     * exchange calculator and no currency opens search. StartTaxId with a null taxIdAction shows
     * nothing.
     */
    private fun onBuyCryptoClicked(currency: Currency?) {
        applyOnView { showLoading() }
        launchSuspend {
            when (val kycAction = getRegulatoryActionInteractor()) {
                KycAction.HasRequiredAction -> applyOnView {
                    launchRegulatory(RegulatoryActivityInput(RegulatoryFlow.Intro))
                }
                is KycAction.StartKyc -> applyOnView { launchKyc(kycAction.kycConfiguration) }
                KycAction.ShowKycPending -> applyOnView { showPendingDialog(KYC_PENDING_DIALOG_ID) }
                KycAction.StartConsent -> applyOnView { launchConsent() }
                is KycAction.StartTaxId -> applyOnView { kycAction.taxIdAction?.let { showTaxIdAction(it) } }
                null -> if (currency != null) {
                    applyOnView { openExchangeCalculator(currency.id) }
                } else {
                    applyOnView {
                        openSearch()
                    }
                }
            }
        }
        applyOnView { hideLoading() }
    }

    /**
     * Completed retries the buy path with the same currency. InProgress shows the pending dialog,
     * whose positive button opens the dashboard. Failure, cancel and verification errors end
     * silently.
     */
    override fun onKycResult(result: KycActivityResult, currency: Currency?) {
        when (result) {
            KycActivityResult.Completed -> {
                applyOnView { onBuyCryptoClicked(currency) }
            }
            KycActivityResult.InProgress -> {
                applyOnView { showPendingDialog(KYC_PENDING_DIALOG_ID) }
            }
            KycActivityResult.Failed -> return
            KycActivityResult.Canceled -> return
            KycActivityResult.NetverifyError -> return
        }
    }

    /**
     * Only a successful consent update retries the buy path; a failure leaves the user where they
     * are.
     */
    override fun onConsentUpdated(isSuccessful: Boolean, currency: Currency?) {
        if (isSuccessful) {
            onBuyCryptoClicked(currency)
        }
    }

    companion object {
        /**
         * The two ids must differ because onDialogPositive uses them to tell the send dialog from
         * the KYC pending dialog.
         */
        @VisibleForTesting
        const val SEND_DIALOG_ID = 321

        @VisibleForTesting
        const val KYC_PENDING_DIALOG_ID = 322
    }
}
