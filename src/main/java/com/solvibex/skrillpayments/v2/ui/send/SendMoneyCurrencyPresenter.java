/*
 * Supplies the currency list for the send-money currency picker. loadCurrencies shows loading and
 * fetches currencies from the repository with false as its argument. It sorts them with
 * CurrencyComparator, then switches to the main thread to hide loading and show them. Errors go to
 * handleError. Selecting an item does not use the base Parcelable return; it asks the view to
 * return the item cast to Currency.
 */
package com.solvibex.skrillpayments.v2.ui.send;

import androidx.annotation.NonNull;

import analytics.AnalyticsHub;
import session.CurrencyRepository;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.ui.search.SearchPresenter;
import com.fenretia.wallet.mvp.MvpView;

import java.util.Collections;
import java.util.List;

public class SendMoneyCurrencyPresenter extends SearchPresenter<SendMoneyCurrencyView>
    implements SendMoneyCurrencyContract {

    private final CurrencyRepository dataSource;

    SendMoneyCurrencyPresenter(@NonNull AnalyticsHub tracker, @NonNull CurrencyRepository dataSource) {
        super(tracker);

        this.dataSource = dataSource;
    }

    // Sorts the loaded currencies in place before they are shown
    static List sortCurrencies(List currencies) throws Exception {
        // Collections.sort is stable, so currencies the comparator treats as equal keep the
        // repository's order. An unmodifiable list would make it throw
        // UnsupportedOperationException.
        Collections.sort(currencies, new CurrencyComparator());
        return currencies;
    }

    private void onCurrenciesLoaded(List currencies) throws Exception {
        runOnView(view -> {
            view.hideLoading();
            view.showCurrencies(currencies);
        });
    }

    @Override
    public void onItemSelected(@NonNull Object item) {
        runOnView(view -> view.returnCurrency((Currency) item));
    }

    @Override
    public void loadCurrencies() {
        runOnView(MvpView::showLoading);

        // subscribeOn moves the whole upstream chain to the IO scheduler, the map included, so
        // sorting never runs on the main thread.
        addDisposable(dataSource.getCurrencies(false)
            .map(SendMoneyCurrencyPresenter::sortCurrencies)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::onCurrenciesLoaded, this::handleError));
    }
}
