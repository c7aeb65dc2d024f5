/*
 * Drives a crypto market widget. On start it checks maintenance status and hides the widget if
 * maintenance is active; otherwise it loads the wallet currencies, fetches coins for the stored
 * chart period in the account currency, maps them to list items and shows the widget. Changing the
 * period is a two-step flow: the header icon loads the period options, and picking one reloads the
 * list, saves the period and updates the header. Coin and "view all" taps open screens and record
 * trade interaction events. The first load and each period change share one list-building path.
 */
package com.fenretia.wallet.crypto.ui.widget

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.TradeInteraction
import com.fenretia.wallet.business.events.model.TradeInteractionActionDetailType
import com.fenretia.wallet.business.events.model.TradeInteractionActionType
import com.fenretia.wallet.business.events.model.TradeOrderSource
import com.fenretia.wallet.shared.currency.repository.model.Currency
import accountdata.AccountRepository
import app.crypto.repository.ChartPeriod
import com.fenretia.wallet.crypto.domain.repository.CryptoDataStore
import app.crypto.repository.CryptoMaintenanceRepository
import com.fenretia.wallet.crypto.domain.repository.CryptoWidgetRepository
import cryptomapper.CryptoCoinsMapper
import cryptomodel.CryptoCoinItem
import cryptoresources.R
import cryptowidget.CryptoWidgetContract
import cryptowidget.CryptoWidgetView
import session.CurrencyRepository
import app.auth3.ModelProvider as PresenterFacade

class CryptoWidgetPresenter(
    private val dataStore: CryptoDataStore,
    private val widgetRepository: CryptoWidgetRepository,
    private val accountRepository: AccountRepository,
    private val cryptoCoinsMapper: CryptoCoinsMapper,
    private val currencyRepository: CurrencyRepository,
    private val cryptoMaintenanceRepository: CryptoMaintenanceRepository,
    presenterFacade: PresenterFacade
) : BasePresenter<CryptoWidgetView>(presenterFacade), CryptoWidgetContract {
    override fun init() {
        launchOnUi {
            // The maintenance check runs first, and the early return skips currency loading, so
            // nothing else is set on the view.
            if (cryptoMaintenanceRepository.getMaintenanceStatus().isUnderMaintenance) {
                screen {
                    hideWidget()
                }
                return@launchOnUi
            }

            // The same currency list goes to the mapper and to the view; the period-change handler
            // gets its currency list as an argument instead of loading it again.
            val cryptoCurrencies: List<Currency> = currencyRepository.getCurrencies(wallets = true)
            // This runs before showWidget, so the widget appears with coins and header already
            // set.
            updateWidgetData(cryptoCurrencies)

            screen {
                setCryptoCurrencies(cryptoCurrencies)
                showWidget()
            }
        }
    }

    /**
     * Any error passed here hides the whole widget instead of showing a partial state.
     */
    override fun onError(throwable: Throwable) = screen {
        hideWidget()
    }

    override fun onCoinClicked(item: CryptoCoinItem) {
        screen {
            openCoinDetails(item)
        }
        trackCoinSelected(item)
    }

    override fun onSectionHeaderIconClicked() {
        launchOnBg {
            // There is no failure branch, so if reading the period or loading options throws, no
            // options are shown.
            runCatching {
                val selectedPeriod = dataStore.getSelectedChartPeriod()
                widgetRepository.getChartPeriodOptions(selectedPeriod)
            }.onSuccess { coins ->
                screen {
                    showChartPeriodOptions(coins)
                }
            }
        }
    }

    override fun onViewAllClicked() {
        screen {
            openCryptoDashboard()
        }
        trackDashboardNavigation()
    }

    override fun onBottomSheetItemClicked(chartPeriod: ChartPeriod, cryptoCurrencies: List<Currency>) {
        launchOnBg {
            runCatching {
                // The list is rebuilt before the period is saved, so if fetching coins throws, the
                // stored period and header stay unchanged.
                updateWidgetList(chartPeriod.range, cryptoCurrencies)
                dataStore.saveChartPeriod(chartPeriod)
            }.onSuccess {
                showChartPeriod(chartPeriod.range)
            }
        }
    }

    private fun showChartPeriod(selectedPeriod: String) {
        // Only the day range gets the 24h header; every other string, including ranges it does not
        // recognize, falls back to the 7d header.
        val selectionHeaderId = when (selectedPeriod) {
            ChartPeriod.DAY.range -> R.string.crypto_widget_market_trend_section_24h
            else -> R.string.crypto_widget_market_trend_section_7d
        }

        screen {
            setSectionHeader(selectionHeaderId)
        }
    }

    private fun trackDashboardNavigation() {
        tracker.trackEvent(
            TradeInteraction(
                orderSource = TradeOrderSource.CRYPTO_WIDGET,
                actionType = TradeInteractionActionType.SELECT,
                actionDetailType = TradeInteractionActionDetailType.NAVIGATION,
                interactionValue = "Crypto Dashboard"
            ), "TradeInteraction"
        )
    }

    /**
     * Uppercases the coin symbol for the event value, so "btc" is sent as "BTC".
     */
    private fun trackCoinSelected(item: CryptoCoinItem) {
        tracker.trackEvent(
            TradeInteraction(
                orderSource = TradeOrderSource.CRYPTO_WIDGET,
                actionType = TradeInteractionActionType.SELECT,
                actionDetailType = TradeInteractionActionDetailType.COIN,
                interactionValue = item.symbol.uppercase()
            ), "TradeInteraction"
        )
    }

    private suspend fun updateWidgetData(cryptoCurrencies: List<Currency>) {
        // The stored period is a range string, and that string is passed on both for fetching
        // coins and for picking the header.
        val selectedChartPeriod = dataStore.getSelectedChartPeriod()

        updateWidgetList(selectedChartPeriod, cryptoCurrencies)
        showChartPeriod(selectedChartPeriod)
    }

    private suspend fun updateWidgetList(selectedChartPeriod: String, cryptoCurrencies: List<Currency>) {
        // Coins are priced in the account's currency, and the same currency id is passed to the
        // view.
        val account = accountRepository.getAccount()
        val selectedCurrency = account.currency
        val coins = widgetRepository.getCoins(selectedCurrency.currencyId, selectedChartPeriod)
        val cryptoItems = cryptoCoinsMapper.mapToCoinItems(coins, selectedCurrency, cryptoCurrencies)

        screen {
            setSelectedCurrency(selectedCurrency.currencyId)
            // The list always ends with a banner item
            showCoins(cryptoItems + CryptoCoinItem(isBannerShown = true))
        }
    }
}
