/*
 * Presents the crypto limit-order list: it loads crypto currencies and TRADE triggers
 * concurrently, filters the triggers by an optional currency id, sorts them newest first, maps
 * them to UI models and pushes the result to the view. Toggling or deleting an order first calls
 * the triggers repository and then reloads the list through the same path, so the view shows
 * refreshed data after each completed change. Creating an order first asks the regulatory
 * interactor for a pending action and routes to consent, tax id, KYC, pending or regulatory
 * screens. Only when no action is pending does it track the tap and ask the view whether the sheet
 * is added, and that answer comes back through onSheetAddedChecked.
 */
package com.fenretia.wallet.crypto.ui.limitorders

import app.auth3.ModelProvider as PresenterFacade
import app.crypto.CryptoTriggerMapper
import app.crypto.interactor.KycAction
import app.crypto.interactor.GetRegulatoryActionInteractor as RegulatoryActionInteractor
import app.crypto2.CryptoTriggerUiModel
import app.money.format.ItemSelectionFilter
import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.TradeOrderSource
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.data.network.model.CryptoTriggerResponse
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import com.fenretia.wallet.crypto.domain.repository.CryptoTriggersRepository
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryFlow
import kyc2.KycRequirement
import session.CurrencyRepository
import session.WalletAccountSource
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class CryptoLimitOrdersPresenterImpl constructor(
    private val cryptoTriggersRepository: CryptoTriggersRepository,
    private val currencyRepository: CurrencyRepository,
    private val walletAccountRepository: WalletAccountSource,
    private val cryptoUsageEventInteractor: CryptoUsageEventInteractor,
    private val getRegulatoryActionInteractor: RegulatoryActionInteractor,
    private val cryptoTriggerUiMapper: CryptoTriggerMapper,
    private val cryptoOrdersHelper: ItemSelectionFilter,
    presenterFacade: PresenterFacade
) : BasePresenter<CryptoLimitOrdersView>(presenterFacade),
    CryptoLimitOrdersPresenter {

    override fun loadOrders(selectedCurrencyId: String?) {
        // The view call happens at once on the caller, while the list itself arrives later, when
        // reloadOrders finishes inside the launched coroutine.
        applyOnView { hideLoading() }
        launchCoroutine {
            reloadOrders(selectedCurrencyId)
        }
    }

    // The sheet's first option is a buy order, the second a sell order.
    override fun onFirstOptionSelected(selectedCurrencyId: String?) {
        applyOnView { openBuyOrderScreen(selectedCurrencyId) }
    }

    override fun onSecondOptionSelected(selectedCurrencyId: String?, quoteCurrencyId: String?) {
        applyOnView { openSellOrderScreen(selectedCurrencyId, quoteCurrencyId) }
    }

    override fun onCreateOrderClicked() {
        handleVerificationActions()
    }

    /**
     * A successful KYC result runs the verification check again, so any further pending step such
     * as consent or tax id is handled before the order flow continues; a failed result does
     * nothing.
     */
    override fun onKycResult(isSuccessful: Boolean) {
        if (isSuccessful) {
            handleVerificationActions()
        }
    }

    /**
     * Nothing is deleted here: the view is only asked to confirm, and the deletion happens later
     * through deleteOrder with the same id.
     */
    override fun cancelOrder(orderId: Long) {
        applyOnView { showDeleteConfirmation(orderId) }
    }

    /**
     * Reached only from handleVerificationActions when the interactor returns null; the view
     * reports back through onSheetAddedChecked.
     */
    private fun onSetOrderTapped() {
        AnalyticsTracker.track(analyticsTracker(), "crypto_limit_manage_set_order_tapped")
        applyOnView { checkSheetAdded() }
        cryptoUsageEventInteractor.trackOrderInitiated(TradeOrderSource.WATCHLIST)
    }

    override fun onOrderSelected(cryptoOrder: CryptoTriggerUiModel, currencyId: String?) {
        applyOnView { hideLoading() }
        AnalyticsTracker.track(
            analyticsTracker(),
            "crypto_limit_manage_order_toggled"
        )
        launchCoroutine {
            // The UI model's current isActive value is sent unchanged as the trigger status; no
            // inversion happens here.
            cryptoTriggersRepository.updateTrigger(cryptoOrder.id, cryptoOrder.isActive)
            // Runs only after the status update returns, so the forced fetch sees balances
            // affected by the toggle. forceFreshData = true skips any cached accounts.
            walletAccountRepository.getAll(forceFreshData = true)

            reloadOrders(currencyId)
        }
    }

    override fun onSheetAddedChecked(isAdded: Boolean) {
        // The sheet shows only when it is not already added.
        if (!isAdded) {
            applyOnView { showConfirmationSheet() }
        }
    }

    override fun deleteOrder(orderId: Long, currencyId: String?) {
        applyOnView { hideLoading() }
        AnalyticsTracker.track(
            analyticsTracker(),
            "crypto_limit_manage_order_deleted"
        )
        launchCoroutine {
            // The calls run in sequence, so if deleteTrigger throws, reloadOrders is skipped and
            // the list keeps its old rows.
            cryptoTriggersRepository.deleteTrigger(orderId)

            reloadOrders(currencyId)
        }
    }

    private fun handleVerificationActions() {
        launchTask {
            // A failure from the interactor goes to handleError instead of escaping the coroutine.
            runCatching {
                getRegulatoryActionInteractor()
            }.onSuccess { action ->
                when (action) {
                    KycAction.StartConsent -> applyOnView { openConsentScreen() }
                    is KycAction.StartTaxId -> applyOnView {
                        // A StartTaxId whose taxIdAction is null opens nothing, leaving the user
                        // on the current screen.
                        action.taxIdAction?.let {
                            openTaxIdScreen(it)
                        }
                    }
                    is KycAction.StartKyc -> applyOnView {
                        // No specific requirement is derived here; UNKNOWN is passed together with
                        // the action's configuration.
                        startKyc(action.kycConfiguration, KycRequirement.UNKNOWN)
                    }

                    KycAction.ShowKycPending -> applyOnView { showKycPendingDialog() }

                    KycAction.HasRequiredAction -> applyOnView {
                        openRegulatoryScreen(
                            RegulatoryActivityInput(RegulatoryFlow.Confirmation)
                        )
                    }

                    // No regulatory action pending: continue to order creation
                    null -> onSetOrderTapped()
                }
            }.onFailure {
                handleError(it)
            }
        }
    }

    private suspend fun reloadOrders(selectedCurrencyId: String?) {
        // Both requests start before either is awaited. If one fails, coroutineScope cancels the
        // other and rethrows to the caller, so showOrders is not reached and the view keeps its
        // previous list.
        coroutineScope {
            val cryptoCurrencies = async {
                currencyRepository.loadCurrencies(
                    isCryptoOnly = true
                )
            }
            val triggers = async {
                cryptoTriggersRepository.getTriggers("TRADE")
            }

            // Awaiting the currencies first does not make the two calls run one after the other,
            // because both are already running.
            val currencies: List<Currency> = cryptoCurrencies.await()
            val cryptoTriggerResponse: List<CryptoTriggerResponse> = triggers.await()

            showOrders(currencies, cryptoTriggerResponse, selectedCurrencyId)
        }
    }

    private fun showOrders(
        cryptoCurrencies: List<Currency>,
        cryptoTriggerResponse: List<CryptoTriggerResponse>,
        selectedCurrencyId: String?
    ) {
        // Filtering matches each trigger's baseCurrency against selectedCurrencyId, and only the
        // triggers that pass are sorted. For example, triggers created at t1 < t2 < t3 come out in
        // the order t3, t2, t1.
        val filteredTriggers = cryptoOrdersHelper.filterBySelectedId(
            items = cryptoTriggerResponse,
            selectedCurrencyId = selectedCurrencyId,
            selector = CryptoTriggerResponse::baseCurrency
        ).sortedWith(TriggerResponseComparator())

        // The mapper receives the full crypto currency list, not just the selected one, so each
        // trigger can be paired with its currency data.
        val orderItems: List<CryptoTriggerUiModel> = cryptoTriggerUiMapper.map(
            cryptoTriggers = filteredTriggers,
            cryptoCurrencies = cryptoCurrencies
        )

        // The list is replaced as a whole, so no stale rows remain. The empty state follows the
        // mapped items, not the raw responses.
        applyOnView {
            showOrders(orderItems)
            setNoOrdersVisible(orderItems.isEmpty())
        }
    }

    // Newest orders first
    private class TriggerResponseComparator : Comparator<CryptoTriggerResponse> {
        /**
         * The arguments are swapped so the larger createdDate sorts first. compareValues treats
         * null as smallest, so with the swap, any trigger with a null createdDate ends up last.
         */
        override fun compare(o: CryptoTriggerResponse, o1: CryptoTriggerResponse): Int =
            compareValues(o1.createdDate, o.createdDate)
    }
}
