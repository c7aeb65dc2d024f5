/*
 * Loads the wallet accounts and shows only those whose id is in the list the screen passed in,
 * with a loading indicator shown while the request runs.
 */
package com.solvibex.skrillpayments.v2.ui.search

import analytics.AnalyticsHub as Tracker
import session.CurrencyRepository
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Presents the wallet account currencies that are in the given list.
 */
class SmtCurrencySearchPresenter(
        tracker: Tracker,
        private val currencyRepo: CurrencyRepository
) : SearchPresenter<SmtCurrencySearchView>(tracker), SmtCurrencySearchActions {

    override fun onCleared() {

    }

    override fun loadCurrencies(currencies: List<String>) {
        updateView { it.showLoading() }
        // The accounts are flattened, filtered and collected back into one list in repository
        // order: for accounts EUR, GBP, USD and codes [USD, EUR], the view gets EUR, USD. Work
        // runs on the computation scheduler, view updates run on the main thread, and failures go
        // to onError.
        addDisposable(currencyRepo.loadWalletAccounts()
                .flatMapPublisher { Flowable.fromIterable(it) }
                .filter { currencies.contains(it.id) }
                .toList()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { updateView { it.hideLoading() } }
                .subscribe({ list ->
                    updateView {
                        it.hideLoading()
                        it.showCurrencies(list)
                    }
                }, this::onError))
    }
}
