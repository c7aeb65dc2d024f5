/*
 * Shows a watchlist of favourite crypto pairs, with sorting and a regulatory check before certain
 * actions. A sort change starts a coroutine. It loads the tradable currencies and the disclaimers
 * in parallel, and meanwhile fetches the active wallet account and the market pairs in turn. It
 * maps these into favourite UI models and shows either the list plus the past-performance
 * disclaimer or an empty state. Tapping a pair or dismissing the sort sheet first asks for
 * enforced regulatory actions. When there are any, the regulatory flow opens, and an approved
 * result comes back through handleRequestedFlow.
 */
package com.fenretia.wallet.crypto.ui.dashboard.widget.watchlist

import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import com.fenretia.wallet.crypto.domain.repository.CryptoRegulatoryRepository
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryFlow
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryResult
import com.fenretia.wallet.crypto.ui.search.SortOptionsProvider as SortingUiModelsGenerator
import app.crypto.favourite.CryptoFavouriteUiModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.crypto.market.CryptoFavouritesMapper
import app.crypto.model.CryptoDisclaimer
import app.auth3.ModelProvider as PresenterFacade
import app.crypto.repository.CryptoDisclaimersRepository
import app.crypto.repository.CryptoExchangeOptionsRepository
import app.crypto.repository.CryptoMarketRepository
import session.CurrencyRepository
import session.WalletAccountSource as WalletAccountRepository
import app.sort.SortListener
import app.sort.SortView
import app.model4.RiskWarningType
import app.model4.SortOption

/**
 * Receives the sort view's callbacks as a SortListener, and every view update in this class goes
 * through applyOnView.
 */
internal class CryptoWatchlistWidgetPresenter(
    private val cryptoSortingUiModelsGenerator: SortingUiModelsGenerator,
    private val cryptoUsageEventInteractor: CryptoUsageEventInteractor,
    private val cryptoFavouriteMapper: CryptoFavouritesMapper,
    private val cryptoMarketRepository: CryptoMarketRepository,
    private val cryptoDisclaimersRepository: CryptoDisclaimersRepository,
    private val cryptoExchangeOptionsRepository: CryptoExchangeOptionsRepository,
    private val walletAccountRepository: WalletAccountRepository,
    private val currencyRepository: CurrencyRepository,
    private val cryptoRegulatoryRepository: CryptoRegulatoryRepository,
    presenterFacade: PresenterFacade
) : BasePresenter<SortView>(presenterFacade), SortListener {

    companion object

    /**
     * Used by onSortTypeChanged. The second argument grows by 0.3 * 400 = 120 per item and is
     * truncated by toLong, so 5 favourites pass 600 and 7 pass 840.
     */
    private fun showFavourites(
        favourites: List<CryptoFavouriteUiModel>,
        dislaimerList: List<CryptoDisclaimer>
    ) {
        if (favourites.isNotEmpty()) {
            applyOnView {
                showFavouriteCurrencies(
                    favourites,
                    (favourites.size * 0.3 * 400).toLong()
                )
            }
            showFirstDisclaimer(dislaimerList)
        } else {
            applyOnView { showEmptyState() }
        }
    }

    /**
     * Same branching as showFavourites, but it calls the view's one-argument showFavourites with
     * no size-derived value. sortItems uses it after a sort is applied.
     */
    private fun showSortedFavourites(
        favourites: List<CryptoFavouriteUiModel>,
        dislaimerList: List<CryptoDisclaimer>
    ) {
        if (favourites.isNotEmpty()) {
            applyOnView { showFavourites(favourites) }
            showFirstDisclaimer(dislaimerList)
        } else {
            applyOnView { showEmptyState() }
        }
    }

    /**
     * Only CurrencyPair and Welcome change the view. CurrencyPair reopens the pair that
     * onCurrencyPairSelected wrapped into the flow, and Welcome matches the flow started from
     * dismissSortSheet.
     */
    private fun handleRequestedFlow(requestedFlow: RegulatoryFlow) {
        when (requestedFlow) {
            is RegulatoryFlow.CurrencyPair -> {
                applyOnView {
                    showCurrencyPair(requestedFlow.baseCurrency, requestedFlow.quoteCurrency)
                }
            }

            RegulatoryFlow.Cancelled -> Unit
            RegulatoryFlow.Completed -> Unit
            RegulatoryFlow.Confirmation -> Unit
            is RegulatoryFlow.CryptoSend -> Unit
            RegulatoryFlow.Intro -> Unit
            is RegulatoryFlow.PriceAlert -> Unit
            RegulatoryFlow.Rejected -> Unit
            RegulatoryFlow.Review -> Unit
            RegulatoryFlow.Welcome -> applyOnView { hideLoading() }
        }
    }

    /**
     * The keys of the maintenance map act as the exclusion set, so currencies under maintenance
     * never reach the mapper.
     */
    private suspend fun loadCryptoCurrencies(): List<Currency> {
        val pairsInMaintenance = cryptoExchangeOptionsRepository
            .loadCryptoCurrenciesInMaintenance()
            .keys

        return currencyRepository.loadCurrenciesExcluding(pairsInMaintenance)
    }

    /**
     * Only the first disclaimer whose key is PAST_PERFORMANCE_NOT_INDICATIVE is shown. If there is
     * none, or its content is null, nothing is shown and no error follows.
     */
    private fun showFirstDisclaimer(disclaimersList: List<CryptoDisclaimer>) {
        disclaimersList
            .find { it.key == RiskWarningType.PAST_PERFORMANCE_NOT_INDICATIVE }
            ?.let { item ->
                item.content?.let { value ->
                    applyOnView {
                        showContent(value)
                    }
                }
            }
    }

    /**
     * coroutineScope passes a failure of either async child, or of the sequential calls, up to
     * runCatching, whose failure branch hides the progress indicator.
     */
    private fun sortItems(sortType: SortOption) {
        applyOnView { showProgress() }
        launchCoroutine {
            runCatching {
                coroutineScope {
                    // Both async loads start before the sequential calls below, so they overlap
                    // with the account fetch and the market query.
                    val cryptoCurrencies = async { loadCryptoCurrencies() }
                    val currency = walletAccountRepository.fetchActiveWalletAccount().currency
                    val disclaimersList = async { cryptoDisclaimersRepository.loadCryptoDisclaimers() }
                    // Needs currency.id from the account fetch above, so it has to run after it.
                    // The trailing positional false is omitted in onSortTypeChanged.
                    val favouriteCurrencyPairs =
                        cryptoMarketRepository.getCryptoMarketsIgnoringBalance(
                            baseWalletCurrency = currency.id,
                            sortType = sortType,
                            false
                        )

                    val favourites = cryptoFavouriteMapper.mapFavourites(
                        favouriteCurrencyPairs,
                        currency,
                        cryptoCurrencies.await(),
                        sortType
                    )

                    showSortedFavourites(favourites, disclaimersList.await())
                }
            }.onFailure {
                applyOnView { hideProgress() }
            }
        }
    }

    override fun showSortBottomSheet(
        selectedSortType: SortOption,
        cryptoSortingBottomSheetIsAdded: Boolean
    ) {
        // Options are built and pushed only when the sheet is not already added.
        if (!cryptoSortingBottomSheetIsAdded) {
            val options = cryptoSortingUiModelsGenerator.buildSortOptions(selectedSortType)
            applyOnView { showSortOptions(options) }
        }
    }

    override fun dismissSortSheet() {
        // The event is tracked before the regulatory check, whatever that check returns.
        cryptoUsageEventInteractor.trackMarketDataSelected()
        launchCoroutine {
            // If there are any enforced actions, the regulatory flow starts at Welcome, and its
            // approved result hides loading in handleRequestedFlow. If there are none, loading is
            // hidden at once.
            val requiredFlows = cryptoRegulatoryRepository.getEnforcedOnlyRegulatoryActions()
            if (requiredFlows.isNotEmpty()) {
                applyOnView { showRegulatoryConfig(RegulatoryActivityInput(RegulatoryFlow.Welcome)) }
            } else applyOnView { hideLoading() }
        }
    }

    override fun onCurrencyPairSelected(baseCurrencyId: String, quoteCurrencyId: String) {
        // Only the base currency id goes into the analytics event; the quote id is not recorded.
        analyticsTracker().track(
            AnalyticsTrackerEvent.Builder()
                .name("fx_dashboard_chart_tapped")
                .param("currency", baseCurrencyId)
                .build()
        )
        cryptoUsageEventInteractor.trackCoinSelected(baseCurrencyId)
        launchCoroutine {
            val requiredFlows = cryptoRegulatoryRepository.getEnforcedOnlyRegulatoryActions()
            // The selected pair is carried inside the CurrencyPair flow, so after approval
            // handleRequestedFlow opens the same pair the user tapped.
            if (requiredFlows.isNotEmpty()) {
                applyOnView {
                    showRegulatoryConfig(
                        RegulatoryActivityInput(
                            requestedFlow = RegulatoryFlow.CurrencyPair(
                                baseCurrencyId,
                                quoteCurrencyId
                            )
                        )
                    )
                }
            } else applyOnView { showCurrencyPair(baseCurrencyId, quoteCurrencyId) }
        }
    }

    override fun onSortApplied(
        sortType: SortOption,
        sortName: String,
        cryptoSortingBottomSheetIsAdded: Boolean
    ) {
        // Tracking runs even when the sheet flag is false. The view updates and the reload happen
        // only when it is true.
        cryptoUsageEventInteractor.trackSortSelected(sortType)
        if (cryptoSortingBottomSheetIsAdded) {
            applyOnView {
                // The header, label and selection are updated before sortItems starts loading, so
                // they show the new sort while progress is visible.
                hideSortOptions()
                showSortName(sortName)
                showViewByText(sortName)
                selectSortType(sortType)
            }

            sortItems(sortType)
        }
    }

    /**
     * Mirrors sortItems, but leaves out the positional false and ends in showFavourites, which
     * passes the size-derived value.
     */
    override fun onSortTypeChanged(sortType: SortOption) {
        applyOnView { showProgress() }
        launchCoroutine {
            runCatching {
                coroutineScope {
                    val cryptoCurrencies = async { loadCryptoCurrencies() }
                    val currency = walletAccountRepository.fetchActiveWalletAccount().currency
                    val disclaimersList = async { cryptoDisclaimersRepository.loadCryptoDisclaimers() }
                    val favouriteCurrencyPairs =
                        cryptoMarketRepository.getCryptoMarketsIgnoringBalance(
                            baseWalletCurrency = currency.id,
                            sortType = sortType
                        )

                    val favourites = cryptoFavouriteMapper.mapFavourites(
                        favouriteCurrencyPairs,
                        currency,
                        cryptoCurrencies.await(),
                        sortType
                    )

                    showFavourites(favourites, disclaimersList.await())
                }
            }.onFailure {
                applyOnView { hideProgress() }
            }
        }
    }

    override fun onRegulatoryResult(result: RegulatoryResult) {
        // Only Approved forwards its requestedFlow. Skipped leaves the view as it was.
        when (result) {
            is RegulatoryResult.Approved -> handleRequestedFlow(result.requestedFlow)
            RegulatoryResult.Skipped -> Unit
        }
    }
}
