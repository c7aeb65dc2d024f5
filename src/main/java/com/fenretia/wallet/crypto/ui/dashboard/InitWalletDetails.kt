/*
 * Starts six concurrent loads in the given scope, checks balances for the base currency and BTC,
 * then collects the selected-period flow with a CryptoDetailsLoader built from the still-pending
 * Deferred results. The function suspends for as long as that collection runs.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun InitWalletDetails(
    release: CoroutineScope,
    presenter: CryptoDetailsPresenter,
    baseCurrencyName: String,
    quoteCurrencyName: String
) {
    // Each async starts at once in release, so these loads overlap; none is awaited here.
    val baseCurrencyFetcher = release.async {
        LoadBaseWalletCurrency(presenter)
    }
    val baseCurrencyResponseFetcher = release.async {
        BaseCurrencyFetcher(presenter, baseCurrencyName)
    }

    val quoteCurrencyFetcher = release.async {
        LoadQuoteCurrency(presenter, quoteCurrencyName)
    }

    val cryptoExchangeFetcher = release.async {
        ExchangeRateFetcher(presenter, baseCurrencyName, quoteCurrencyName)
    }

    val cryptoMaintenanceResponseFetcher = release.async {
        LoadMaintenance(presenter, baseCurrencyName)
    }

    val featuresFetcher = release.async {
        DisclaimerContentFetcher(presenter)
    }

    // These two balance checks run one after the other on the calling coroutine while the async
    // loads proceed; BTC is always checked, whatever the base currency.
    val currencyHasBalance = presenter.callLoadHasBalance(baseCurrencyName)
    val btcHasBalance = presenter.callLoadHasBalance("BTC")
    val periodChangedFlow = presenter.getSelectedPeriodFlow()

    periodChangedFlow.collect(
        CryptoDetailsLoader(
        presenter,
        release,
        baseCurrencyFetcher,
        baseCurrencyResponseFetcher,
        quoteCurrencyFetcher,
        cryptoExchangeFetcher,
        cryptoMaintenanceResponseFetcher,
        featuresFetcher,
        currencyHasBalance,
        btcHasBalance,
        baseCurrencyName,
        quoteCurrencyName
    ))
}
