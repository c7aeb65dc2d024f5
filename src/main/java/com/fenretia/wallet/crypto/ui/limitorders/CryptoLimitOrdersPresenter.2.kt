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

    override fun init(selectedCurrencyId: String?) {
        applyOnView { hideLoading() }
        launchCoroutine {
            loadOrders(selectedCurrencyId)
        }
    }

    override fun onBaseCurrencySelected(selectedCurrencyId: String?) {
        applyOnView { setSelectedCurrency(selectedCurrencyId) }
    }

    override fun onCurrenciesChanged(selectedCurrencyId: String?, quoteCurrencyId: String?) {
        applyOnView { showSelectedCurrencies(selectedCurrencyId, quoteCurrencyId) }
    }

    override fun onVerificationRequested() {
        handleVerificationActions()
    }

    override fun onVerificationResult(isSuccessful: Boolean) {
        // A failed verification leaves the screen unchanged. Only a success re-checks for the next
        // required action.
        if (isSuccessful) {
            handleVerificationActions()
        }
    }

    override fun onOrderItemClicked(orderId: Long) {
        applyOnView { highlightOrderItem(orderId) }
    }

    /**
     * This is reached only when no regulatory action is pending, so analytics and order tracking
     * record only orders that can actually start.
     */
    private fun onSetOrderTapped() {
        AnalyticsTracker.track(getScreenName(), "crypto_limit_manage_set_order_tapped")
        applyOnView { openSetOrderScreen() }
        cryptoUsageEventInteractor.trackOrderInitiated(TradeOrderSource.WATCHLIST)
    }

    override fun onOrderStateChanged(cryptoOrder: CryptoTriggerUiModel, currencyId: String?) {
        applyOnView { hideLoading() }
        AnalyticsTracker.track(
            getScreenName(),
            "crypto_limit_manage_order_toggled"
        )
        launchCoroutine {
            cryptoTriggersRepository.updateTriggerStatus(cryptoOrder.triggerId, cryptoOrder.isActive)
            // Runs only after the status update returns, so the forced fetch sees balances
            // affected by the toggle. force = true skips any cached accounts.
            walletAccountRepository.fetchWalletAccounts(force = true)

            // The caller's currencyId is passed back in so the reloaded list keeps the same
            // base-currency filter.
            loadOrders(currencyId)
        }
    }

    override fun onWatchlistChanged(isAdded: Boolean) {
        // The prompt shows only when the currency is removed from the watchlist.
        if (!isAdded) {
            applyOnView { showWatchlistPrompt() }
        }
    }

    override fun onDeleteCryptoOrderConfirmed(orderId: Long, currencyId: String?) {
        applyOnView { hideLoading() }
        AnalyticsTracker.track(
            getScreenName(),
            "crypto_limit_manage_order_deleted"
        )
        launchCoroutine {
            cryptoTriggersRepository.deleteTrigger(orderId)

            loadOrders(currencyId)
        }
    }

    private fun handleVerificationActions() {
        launchSafely {
            // A failure from awaitAction goes to handleError instead of escaping launchSafely.
            runCatching {
                getRegulatoryActionInteractor.awaitAction()
            }.onSuccess { action ->
                when (action) {
                    KycAction.StartConsent -> applyOnView { openConsent() }
                    is KycAction.StartTaxId -> applyOnView {
                        // With a null taxIdAction, no screen is opened.
                        action.taxIdAction?.let {
                            openTaxId(it)
                        }
                    }
                    is KycAction.StartKyc -> applyOnView {
                        openKyc(action.kycConfiguration, KycRequirement.UNKNOWN)
                    }

                    KycAction.ShowKycPending -> applyOnView { showKycPending() }

                    KycAction.HasRequiredAction -> applyOnView {
                        openRegulatory(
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

    private suspend fun loadOrders(selectedCurrencyId: String?) {
        // Both requests run in parallel. If either fails, coroutineScope cancels the other and
        // rethrows, so showOrders is never called with partial data.
        coroutineScope {
            val cryptoCurrencies = async {
                currencyRepository.loadCurrencies(
                    onlyCurrentCustomerCurrencies = true
                )
            }
            val triggers = async {
                cryptoTriggersRepository.fetchTriggers("TRADE")
            }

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
        // Filtering is done by base currency, then sorting is applied to the filtered subset only.
        val filteredTriggers = cryptoOrdersHelper.filterBySelectedId(
            items = cryptoTriggerResponse,
            selectedCurrencyId = selectedCurrencyId,
            mapper = CryptoTriggerResponse::baseCurrency
        ).sortedWith(TriggerResponseComparator())

        val orderItems: List<CryptoTriggerUiModel> = cryptoTriggerUiMapper.mapTriggers(
            triggers = filteredTriggers,
            currencies = cryptoCurrencies
        )

        // The list is cleared before new items are set, so no stale rows remain. The empty state
        // follows the mapped items, not the raw responses.
        applyOnView {
            clearList()
            setOrders(orderItems)
            setEmptyState(orderItems.isEmpty())
        }
    }

    // Newest orders first
    private class TriggerResponseComparator : Comparator<CryptoTriggerResponse> {
        /**
         * Arguments are swapped so createdDate sorts descending. If createdDate is nullable,
         * compareValues ranks null lowest, so undated orders land last.
         */
        override fun compare(o: CryptoTriggerResponse, o1: CryptoTriggerResponse): Int =
            compareValues(o1.createdDate, o.createdDate)
    }
}
