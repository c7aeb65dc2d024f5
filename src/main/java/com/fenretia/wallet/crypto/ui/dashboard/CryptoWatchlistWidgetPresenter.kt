/*
 * Presenter for a crypto watchlist widget. init loads the account, crypto currencies, disclaimers
 * and a sorted watchlist in the background, maps them to items and pushes them to the view, or
 * shows a load failure. Sort changes record a usage event and call init again. Chart and see-more
 * taps first run requiredActionsInteractor.check(). When it returns true, the request goes to a
 * regulatory dialog, and onRegulatoryResult resumes the saved action after the dialog returns. All
 * view updates go through applyOnView.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import account.AccountRepository
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryAction
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryRequest
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryResult
import com.fenretia.wallet.crypto.ui.search.CryptoSortingUiModelsGenerator
import com.fenretia.wallet.shared.currency.repository.model.Currency
import cryptomodel.CryptoDisclaimerType
import cryptomodel.CryptoSortType
import session.CurrencyRepository
import app.crypto.model.CryptoDisclaimer
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import interactor.RequiredActionsInteractor
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import mapper.CryptoFavouriteMapper
import app.auth3.ModelProvider as PresenterFacade
import app.crypto.repository.CryptoDisclaimersRepository
import app.crypto.repository.CryptoExchangeOptionsRepository
import app.crypto.repository.CryptoMarketRepository
import watchlist.CryptoWatchlistItem

class CryptoWatchlistWidgetPresenter(
    private val cryptoSortingUiModelsGenerator: CryptoSortingUiModelsGenerator,
    private val cryptoUsageEventInteractor: CryptoUsageEventInteractor,
    private val cryptoFavouriteMapper: CryptoFavouriteMapper,
    private val cryptoMarketRepository: CryptoMarketRepository,
    private val cryptoDisclaimersRepository: CryptoDisclaimersRepository,
    private val cryptoExchangeOptionsRepository: CryptoExchangeOptionsRepository,
    private val accountRepository: AccountRepository,
    private val currencyRepository: CurrencyRepository,
    private val requiredActionsInteractor: RequiredActionsInteractor,
    presenterFacade: PresenterFacade
) : BasePresenter<CryptoWatchlistWidgetView>(presenterFacade),
    CryptoWatchlistWidgetPresenterContract {

    override fun init(sortType: CryptoSortType) {
        // Loading is shown before any fetch starts. Only the success path in showWatchlist calls
        // hideLoading; the failure branch calls only showLoadFailure.
        applyOnView { showLoading() }
        launchInBackground(
            job = {
                runCatching {
                    // coroutineScope waits for both async children, and a failure in one cancels
                    // the other before the error reaches runCatching.
                    coroutineScope {
                        // Currencies and disclaimers load in parallel with the account and
                        // watchlist fetches. The watchlist must wait for the account because it
                        // needs the account's currency id.
                        val cryptoCurrenciesDeferred = async { loadCryptoCurrencies() }
                        val account = accountRepository.fetchAccount()
                        val disclaimersDeferred = async { cryptoDisclaimersRepository.fetchDisclaimers() }
                        val fiatCurrency = account.currency
                        val watchlist = cryptoMarketRepository
                            .fetchWatchlist(
                                currencyId = account.currency.id,
                                sortType = sortType
                            )
                        // The mapper is the first point that awaits the currency list, so the
                        // watchlist fetch overlaps with that load.
                        val watchlistItems = cryptoFavouriteMapper
                            .map(
                                watchlist = watchlist,
                                fiatCurrency = fiatCurrency,
                                cryptoCurrencies = cryptoCurrenciesDeferred.await(),
                                sortType = sortType
                            )

                        // Disclaimers are awaited last, only once the items are ready to show.
                        showWatchlist(
                            watchlistItems = watchlistItems,
                            disclaimers = disclaimersDeferred.await()
                        )
                    }
                }.onFailure {
                    applyOnView { showLoadFailure() }
                }
            }
        )
    }

    override fun onSortTypeSelected(selectedSortType: CryptoSortType, alreadySelected: Boolean) {
        // Tapping the sort type that is already selected does nothing.
        if (!alreadySelected) {
            val sortingUiModels = cryptoSortingUiModelsGenerator.generate(selectedSortType)
            applyOnView {
                showSortedWatchlist(sortingUiModels)
            }
        }
    }

    override fun onFavouriteClicked(
        baseCurrencyId: String,
        quoteCurrencyId: String
    ) {
        // The analytics event and usage event are recorded before the check, so a tap is counted
        // even when the regulatory dialog blocks the chart.
        val event = AnalyticsEvent.Builder()
            .name("fx_dashboard_chart_tapped")
            .param("currency", baseCurrencyId)
            .build()
        analyticsTracker().track(event)
        cryptoUsageEventInteractor.onChartTapped(baseCurrencyId)
        launchInBackground(
            job = {
                if (requiredActionsInteractor.check()) {
                    applyOnView {
                        // Both currency ids are stored in RegulatoryAction.ChartDialog so that
                        // handleRegulatoryState can reopen the same chart later.
                        showRegulatoryDialog(
                            RegulatoryRequest(
                                RegulatoryAction.ChartDialog(baseCurrencyId, quoteCurrencyId)
                            )
                        )
                    }
                } else {
                    applyOnView { showChartDialog(baseCurrencyId, quoteCurrencyId) }
                }
            }
        )
    }

    override fun onSortChanged(sortType: CryptoSortType, sortName: String, selected: Boolean) {
        cryptoUsageEventInteractor.onSortChanged(sortType)
        // When selected is false, only the usage event is recorded.
        if (selected) {
            applyOnView {
                clearSortedState()
                applySortChange(sortName)
                updateSortLabel(sortName)
                showSortType(sortType)
            }
            // Reloads with the new sort type, which shows loading and fetches the whole watchlist
            // again.
            init(sortType)
        }
    }

    override fun onSeeMoreClick() {
        cryptoUsageEventInteractor.onSeeMoreClicked()
        launchInBackground(
            job = {
                if (requiredActionsInteractor.check()) {
                    // See-more uses RegulatoryAction.Error as its marker. handleRegulatoryState
                    // maps Error back to showSeeMoreFallback.
                    applyOnView { showRegulatoryDialog(RegulatoryRequest(RegulatoryAction.Error)) }
                } else {
                    applyOnView { showSeeMoreFallback() }
                }
            }
        )
    }

    override fun onRegulatoryResult(result: RegulatoryResult) {
        when (result) {
            // None needs no follow-up, so no view call is made.
            RegulatoryResult.None -> Unit
            is RegulatoryResult.Action -> result.action.handleRegulatoryState()
        }
    }

    private fun showWatchlist(
        watchlistItems: List<CryptoWatchlistItem>,
        disclaimers: List<CryptoDisclaimer>
    ) {
        // An empty watchlist shows the empty state and skips the indicative notice. hideLoading
        // runs in both cases.
        if (watchlistItems.isNotEmpty()) {
            applyOnView { setWatchlistItems(watchlistItems) }
            showFirstIndicativeNotice(disclaimers)
        } else {
            applyOnView { showEmptyWatchlist() }
        }
        applyOnView { hideLoading() }
    }

    private fun RegulatoryAction.handleRegulatoryState() {
        when (this) {
            is RegulatoryAction.ChartDialog -> {
                applyOnView { showChartDialog(baseCurrencyId, quoteCurrencyId) }
            }
            // Same fallback the see-more path shows when no regulatory action is required.
            RegulatoryAction.Error -> {
                applyOnView { showSeeMoreFallback() }
            }
            // the remaining actions need no handling here
            else -> Unit
        }
    }

    private fun showFirstIndicativeNotice(disclaimers: List<CryptoDisclaimer>) {
        // Only the first disclaimer of the past-performance type is used. If there is none, or its
        // text is null, no notice is shown.
        disclaimers
            .firstOrNull { it.type == CryptoDisclaimerType.PAST_PERFORMANCE_NOT_INDICATIVE }
            ?.text
            ?.let {
                applyOnView {
                    showIndicativeNotice(it)
                }
            }
    }

    private suspend fun loadCryptoCurrencies(): List<Currency> {
        // The keys of the exchange options select which currencies to fetch, so the mapper
        // receives only those currencies.
        val cryptoExchangeOptions = cryptoExchangeOptionsRepository.fetchExchangeOptions()
        return currencyRepository.fetchCurrencies(cryptoExchangeOptions.keys)
    }

}
