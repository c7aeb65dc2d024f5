/*
 * Presenter for an exchange screen with an instant-exchange tab and a rate-alerts tab. On init it
 * checks whether the rate-alert feature is enabled, treating any failure as disabled, and shows an
 * empty alert state if it is. Selecting the rate-alerts tab loads default currencies, the currency
 * list and wallet accounts concurrently. It then sorts base currencies so that currencies with a
 * wallet account come first, and hands the view a rate-alert configuration built from currency
 * ids. Every view update goes through applyOnView, and loading runs inside launchCoroutine.
 */
package com.fenretia.wallet.exchange.ui

import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.exchange.domain.interactor.GetDefaultCurrencyConfigurationInteractor
import exchange.rates.RalviLorEnabledInteractor
import ralvilor.RateAlertConfiguration as RateAlertConfiguration2
import session.CurrencyRepository
import session.WalletAccountSource
import wallet.model.WalletAccount
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ExchangePresenter(
    private val walletAccountRepository: WalletAccountSource,
    private val currencyRepository: CurrencyRepository,
    private val areRalviLorForExchangeEnabledInteractor: RalviLorEnabledInteractor,
    private val getDefaultCurrencyConfigurationInteractor: GetDefaultCurrencyConfigurationInteractor,
    presenterFacade: PresenterFacade
) : BasePresenter<ExchangeRalviLorView>(presenterFacade),
    ExchangeContract {

    override fun selectTab(position: Int) {
        // ExchangeTab.at throws NoSuchElementException for any position other than 0 or 1, because
        // first finds no matching entry.
        when (ExchangeTab.at(position)) {
            ExchangeTab.INSTANT_EXCHANGE -> {
                // The instant-exchange tab only puts the view in its loading state; nothing is
                // fetched here.
                applyOnView { it.showRalviLorLoading() }
            }
            ExchangeTab.RATE_ALERTS -> {
                // Each selection of the rate-alerts tab starts a new load, so switching back and
                // forth repeats all three fetches.
                loadRalviLor()
            }
        }
    }

    override fun init(configurationChanged: Boolean) {
        applyOnView { it.showRalviLorLoading() }
        launchCoroutine {
            applyOnView { it.showProgress() }
            // runCatching turns any error from the check into false, so a failure silently skips
            // the rate-alert setup instead of reaching handleError.
            val enabled = runCatching {
                areRalviLorForExchangeEnabledInteractor
                    .areRalviLorEnabled()
            }.getOrDefault(false)
            applyOnView { it.hideProgress() }

            if (enabled) {
                applyOnView { it.showRalviLorEmpty() }
                // This runs only when enabled and only after a configuration change, and removes
                // the alert at the rate-alerts tab position, 1.
                if (configurationChanged) applyOnView { it.removeRateAlert(ExchangeTab.RATE_ALERTS.position) }
            }
        }
    }

    private suspend fun loadCurrencyConfiguration(): CurrencyConfiguration {
        // The three loads run concurrently. If any one fails, coroutineScope cancels the others
        // and rethrows, and loadRalviLor passes the error to handleError.
        return coroutineScope {
            val defaultCurrencyConfigurationDeferred = async {
                getDefaultCurrencyConfigurationInteractor.invoke()
            }
            val currenciesDeferred = async { currencyRepository.loadCurrencies(false) }
            val walletAccountsDeferred = async { walletAccountRepository.fetchWalletAccounts() }

            val defaultCurrencyConfiguration = defaultCurrencyConfigurationDeferred.await()
            val currencies = currenciesDeferred.await()
            val walletAccounts = walletAccountsDeferred.await()
            // Only the base list is reordered; quote currencies keep the order the repository
            // returned.
            val sortedCurrencies = sortCurrencies(currencies, walletAccounts)

            CurrencyConfiguration(
                baseCurrencies = sortedCurrencies,
                quoteCurrencies = currencies,
                defaultBaseCurrency = defaultCurrencyConfiguration.currentWalletAccount.currency,
                defaultQuoteCurrency = defaultCurrencyConfiguration.quoteCurrency
            )
        }
    }

    private fun loadRalviLor() {
        launchCoroutine {
            runCatching {
                loadCurrencyConfiguration()
            }.onSuccess { currencyConfiguration ->
                applyOnView {
                    // Currencies reach the view only as ids, and mapping keeps the sorted base
                    // order.
                    it.showRateAlertConfiguration(
                        RateAlertConfiguration2(
                            ralviLorRepositoryMultibindingKey = "ExchangeRalviLorRepository",
                            baseCurrencies = currencyConfiguration.baseCurrencies.map { currency -> currency.id},
                            quoteCurrencies = currencyConfiguration.quoteCurrencies.map { currency -> currency.id},
                            defaultBaseCurrency = currencyConfiguration.defaultBaseCurrency.id,
                            defaultQuoteCurrency = currencyConfiguration.defaultQuoteCurrency.id
                        )
                    )
                }
            }.onFailure {
                handleError(it)
            }
        }
    }

    private fun sortCurrencies(
        currencies: List<Currency>,
        walletAccounts: List<WalletAccount>
    ): List<Currency> = currencies.sortedWith(WalletAccountOrderComparator(walletAccounts))

    private enum class ExchangeTab(val position: Int) {
        INSTANT_EXCHANGE(0), RATE_ALERTS(1);

        companion object {
            fun at(position: Int): ExchangeTab {
                return entries.first { it.position == position }
            }
        }
    }

    // Currencies that have a wallet account come first.
    private class WalletAccountOrderComparator(
        private val walletAccounts: List<WalletAccount>
    ) : Comparator<Currency> {

        /**
         * compareValues orders false before true, so the arguments are swapped to put account
         * currencies first. For example, if first has an account and second does not,
         * compareValues(false, true) is negative and first sorts earlier. Two currencies that both
         * have an account, or both lack one, compare as 0 and keep their relative order under the
         * stable sortedWith. Each comparison scans the wallet account list twice.
         */
        override fun compare(first: Currency, second: Currency): Int {
            val secondIsWalletAccount = walletAccounts.any { it.currency.id == second.id }
            val firstIsWalletAccount = walletAccounts.any { it.currency.id == first.id }
            return compareValues(secondIsWalletAccount, firstIsWalletAccount)
        }
    }

    /**
     * Holds full Currency objects between loading and the mapping to ids in loadRalviLor.
     */
    private data class CurrencyConfiguration(
        val baseCurrencies: List<Currency>,
        val quoteCurrencies: List<Currency>,
        val defaultBaseCurrency: Currency,
        val defaultQuoteCurrency: Currency
    )
}
