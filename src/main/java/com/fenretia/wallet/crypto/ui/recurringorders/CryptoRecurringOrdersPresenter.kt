/*
 * Presenter for the recurring-orders screen, driving a RecurringOrdersView through applyOnView and
 * reporting each user action to analytics. init either shows the one-time info screen or loads the
 * wallet account, recurring orders and currencies at the same time, then filters them by the
 * selected crypto currency, sorts them newest first, maps them to UI models and renders them.
 * Creating an order first asks the regulatory interactor for any pending KYC, consent, tax-id or
 * confirmation step, and opens the create screen only when none is returned. Toggling an order's
 * switch updates it through the repository and then patches the list the view already holds.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

import wallet.model.WalletAccount
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.TradeOrderSource
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.data.network.model.CryptoSolsaTia
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import com.fenretia.wallet.crypto.domain.repository.CryptoRecurringOrdersRepository
import com.fenretia.wallet.crypto.domain.repository.CryptoSharedPreferences
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryFlow
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kyc2.KycRequirement
import app.wallet.recurring.SolsaTiaItemMapper
import app.money.format.ItemSelectionFilter
import app.auth3.ModelProvider
import solsatia.CryptoSolsaTiaUiModel as SolsaTiaUiModel
import app.crypto.interactor.KycAction
import app.crypto.interactor.GetRegulatoryActionInteractor as RegulatoryActionInteractor
import session.CurrencyRepository
import session.WalletAccountSource

/**
 * Holds no mutable state of its own, so every screen refresh depends on the view's current list or
 * on a fresh init call.
 */
class CryptoRecurringOrdersPresenter(
    private val cryptoRecurringOrdersRepository: CryptoRecurringOrdersRepository,
    private val cryptoSolsaTiaMapper: SolsaTiaItemMapper,
    private val walletAccountRepository: WalletAccountSource,
    private val cryptoUsageEventInteractor: CryptoUsageEventInteractor,
    private val currencyRepository: CurrencyRepository,
    private val cryptoSharedPreferences: CryptoSharedPreferences,
    private val cryptoOrdersHelper: ItemSelectionFilter,
    private val getRegulatoryActionInteractor: RegulatoryActionInteractor,
    presenterFacade: ModelProvider
) : BasePresenter<RecurringOrdersView>(presenterFacade),
    RecurringOrdersPresenterContract {

    /**
     * Runs the same regulatory check as a completed action, with no completion flag to test.
     */
    override fun onRegulatoryRefresh(selectedCryptoCurrencyId: String?) {
        handleRegulatoryActions(selectedCryptoCurrencyId)
    }

    override fun onSolsaTiaClicked(solsaTia: SolsaTiaUiModel) {
        getAnalyticsTracker().trackEvent("crypto_recurring_details_screen")

        applyOnView {
            showSolsaTiaDetails(solsaTia, this)
        }
    }

    /**
     * The selected currency id is passed through unchanged to the filter.
     */
    override fun init(selectedCryptoCurrencyId: String?) {
        // The flag is written before the info screen is shown, so it appears only once per stored
        // preference, and that first call returns without loading any orders.
        if (!cryptoSharedPreferences.isReservesInfoScreenShown()) {
            cryptoSharedPreferences.setReservesInfoScreenShown(true)
            applyOnView {
                showOnboarding(this)
            }
            return
        }

        applyOnView {
            showLoading(this)
        }

        launchWithErrorHandling {
            // coroutineScope ties the three requests together: if one throws, the others are
            // cancelled and the error reaches launchWithErrorHandling, so the view never gets a
            // partial list.
            coroutineScope {
                val walletAccountAsync =
                    async { walletAccountRepository.fetchActiveWalletAccount() }
                val recurringOrdersAsync =
                    async { cryptoRecurringOrdersRepository.getRecurringOrders() }
                val currenciesAsync = async { currencyRepository.loadCurrencies(true) }

                // The awaits run one after another, but all three requests are already running, so
                // the wait is roughly that of the slowest.
                showRecurringOrders(
                    recurringOrders = recurringOrdersAsync.await(),
                    baseWalletAccount = walletAccountAsync.await(),
                    availableCryptoCurrencies = currenciesAsync.await(),
                    selectedCryptoCurrencyId = selectedCryptoCurrencyId
                )
            }
        }
    }

    override fun onRegulatoryActionCompleted(regulatoryActionCompleted: Boolean, selectedCryptoCurrencyId: String?) {
        if (regulatoryActionCompleted) {
            handleRegulatoryActions(selectedCryptoCurrencyId)
        }
    }

    /**
     * Each non-null KycAction opens its matching flow on the view.
     */
    private fun handleRegulatoryActions(selectedCryptoCurrencyId: String?) {
        launchCoroutine {
            runCatching { getRegulatoryActionInteractor.invoke() }
                .onSuccess { action ->
                    when (action) {
                        KycAction.StartConsent -> applyOnView {
                            startConsentFlow()
                        }

                        is KycAction.StartTaxId -> applyOnView {
                            // When the action carries no taxIdAction, nothing is opened.
                            action.taxIdAction?.let { data -> startTaxIdFlow(data) }
                        }

                        is KycAction.StartKyc -> applyOnView {
                            startTaldaVik(action.kycConfiguration, KycRequirement.UNKNOWN)
                        }

                        KycAction.ShowKycPending -> applyOnView {
                            showKycPending()
                        }

                        KycAction.HasRequiredAction -> applyOnView {
                            startRegulatoryFlow(RegulatoryActivityInput(RegulatoryFlow.Confirmation))
                        }

                        // A null action means no regulatory step is pending, so the user goes
                        // straight to creation; this branch needs no applyOnView because
                        // createSolsaTia does its own.
                        null -> createSolsaTia(selectedCryptoCurrencyId)
                    }
                }.onFailure { error ->
                    onError(error)
                }
        }
    }

    private fun showOnboarding(view: RecurringOrdersView) {
        view.showRecurringOrdersInfo()
    }

    private fun showLoading(view: RecurringOrdersView) {
        view.showProgress()
    }

    private fun hideLoading(view: RecurringOrdersView) {
        view.showProgress()
    }

    private fun showRecurringOrders(
        recurringOrders: List<CryptoSolsaTia>,
        baseWalletAccount: WalletAccount,
        availableCryptoCurrencies: List<Currency>,
        selectedCryptoCurrencyId: String?
    ) {
        // The filter matches on each order's cryptoCurrency, and the result is sorted newest first
        // before mapping.
        val renderRecurringOrders = cryptoOrdersHelper.filterBySelectedId(
            recurringOrders,
            selectedCryptoCurrencyId,
            CryptoSolsaTia::cryptoCurrency
        ).sortedWith(SolsaTiaDateComparator)

        // The account currency and the currency list are handed to the mapper, which builds the UI
        // models from them.
        val items = cryptoSolsaTiaMapper.toItems(
            cryptoRecurringOrders = renderRecurringOrders,
            baseWalletAccountCurrency = baseWalletAccount.currency,
            cryptoCurrencies = availableCryptoCurrencies
        )

        applyOnView {
            applyOrders(items, this)
        }
    }

    private fun showSolsaTiaDetails(solsaTia: SolsaTiaUiModel, view: RecurringOrdersView) {
        view.openSolsaTiaDetails(solsaTia)
    }

    private fun showReservesInfo(view: RecurringOrdersView) {
        view.showRecurringOrdersInfo()
    }

    // Newest orders first
    private object SolsaTiaDateComparator : Comparator<CryptoSolsaTia> {
        override fun compare(lhs: CryptoSolsaTia, rhs: CryptoSolsaTia): Int {
            // Reversing the ascending order puts later dates first: with createdOn values 5 and 9,
            // compare(9, 5) is negative, so 9 sorts ahead of 5.
            return compareBy<CryptoSolsaTia> { it.createdOn }.reversed().compare(lhs, rhs)
        }
    }

    /**
     * currentRecurringOrders is the view's list, which is patched rather than reloaded after the
     * update.
     */
    override fun onEnableSolsaTiaSwitchClicked(
        solsaTia: SolsaTiaUiModel,
        isActive: Boolean,
        currentRecurringOrders: List<SolsaTiaUiModel>
    ) {
        getAnalyticsTracker().trackEvent("crypto_recurring_manage_reserve_toggled")
        applyOnView {
            hideLoading(this)
        }

        launchWithErrorHandling {
            // This path always sends isBalanceBlocked as false.
            cryptoRecurringOrdersRepository.updateOrder(
                id = solsaTia.id,
                isActive = isActive,
                isBalanceBlocked = false
            )

            applyOnView {
                hideProgress()
            }

            // Reached only if updateOrder returned without throwing, so a failed update leaves the
            // view's list as it was.
            val recurringOrders =
                updateSolsaTiaActiveState(solsaTia.id, isActive, currentRecurringOrders)

            applyOnView {
                setRecurringOrders(recurringOrders)
            }
        }
    }

    private fun applyOrders(items: List<SolsaTiaUiModel>, view: RecurringOrdersView) {
        view.hideProgress()

        view.setRecurringOrders(items)

        // The empty state shows whenever filtering leaves no orders, for example when none match
        // the selected currency.
        view.showEmptyState(items.isEmpty())
    }

    /**
     * Only the order with the matching id is copied with the new flag: for ids [1, 2, 3] with id 2
     * and isActive false, only the second item changes; an unknown id leaves every item as it was.
     */
    private fun updateSolsaTiaActiveState(
        id: Long,
        isActive: Boolean,
        currentRecurringOrders: List<SolsaTiaUiModel>
    ): List<SolsaTiaUiModel> =
        currentRecurringOrders.map { order ->
            if (order.id == id) order.copy(isActive = isActive) else order
        }

    /**
     * Opens the same info screen that init shows on first launch.
     */
    override fun onReservesInfoIconClicked() {
        getAnalyticsTracker().trackEvent("crypto_reserves_info_icon_initiated")
        applyOnView {
            showReservesInfo(this)
        }
    }

    private fun createSolsaTia(selectedCryptoCurrencyId: String?) {
        getAnalyticsTracker().trackEvent("crypto_reserves_manage_create_tapped")
        // The order source is always reported as WATCHLIST here, whichever currency is selected.
        cryptoUsageEventInteractor.trackOrderInitiated(TradeOrderSource.WATCHLIST)
        applyOnView {
            showCreateScreen(selectedCryptoCurrencyId, this)
        }
    }

    private fun showCreateScreen(selectedCryptoCurrencyId: String?, recurringOrdersView: RecurringOrdersView) {
        recurringOrdersView.openCreateSolsaTia(selectedCryptoCurrencyId)
    }
}
