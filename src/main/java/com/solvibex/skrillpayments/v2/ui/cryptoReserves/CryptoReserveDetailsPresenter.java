/*
 * Loads and changes one reserve for the details screen: its currency, its transaction history,
 * deletion and the active flag. Each change is a repository call on the io scheduler, and its
 * result reaches the view on the main thread. Deletion takes two steps: requestDelete asks the
 * view for confirmation, and the view calls deleteReserveRemote only when the user confirms. The
 * presenter also formats the accumulated amount and the next-buy text for the view.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoReserves;

import android.content.Context;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.core.common.rx.SchedulerProvider;
import session.CurrencyRepository;
import com.solvibex.skrillpayments.core.data.repository.ReserveRepository;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.reserves.CryptoReserve;
import com.solvibex.skrillpayments.v2.data.model.transactions.MobileTransactionHistory;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.DateFormatter;
import com.fenretia.wallet.utils.DecimalFormatter;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CryptoReserveDetailsPresenter
        extends BasePresenter<CryptoReserveDetailsView>
        implements CryptoReserveDetailsContract {

    private final CurrencyRepository currencyRepository;
    private final ReserveRepository reserveRepository;

    CryptoReserveDetailsPresenter(@NonNull SchedulerProvider schedulerProvider,
                                  @NonNull CurrencyRepository currencyRepository,
                                  @NonNull ReserveRepository reserveRepository) {
        super(schedulerProvider);
        this.currencyRepository = currencyRepository;
        this.reserveRepository = reserveRepository;
    }

    /**
     * Builds and logs an analytics event that carries only a name.
     */
    private void trackEvent(@NonNull String eventName) {
        final AnalyticsTracker tracker = getAnalyticsTracker();
        final AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder();
        eventBuilder.setName(eventName);
        tracker.logEvent(eventBuilder.build());
    }

    @Override
    public void loadCurrency(@NonNull String currencyId) {
        withView(MvpView::showLoading);

        addDisposable(currencyRepository.getCurrency(currencyId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onCurrencyLoaded, this::onError));
    }

    @Override
    public void loadTransactions(long reserveId) {
        withView(MvpView::showLoading);

        // The view calls this from onResume, so it runs again each time the screen comes back.
        addDisposable(reserveRepository.getReserveTransactions(reserveId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onTransactionsLoaded, this::onError));
    }

    @Override
    public void requestDelete(long reserveId) {
        // Only opens the confirmation; nothing is deleted until the view calls
        // deleteReserveRemote.
        getView().showDeleteDialog(reserveId);
    }

    @Override
    @NonNull
    public String formatAccumulated(@NonNull Currency currency, @NonNull BigDecimal amount) {
        // For example, a currency with id "BTC" and 8 decimal places gives "BTC " followed by the
        // amount formatted to 8 places.
        final String amountFormatted = DecimalFormatter.formatDecimal(amount, currency.getDecimalPlaces());
        return String.format("%s %s", currency.getId(), amountFormatted);
    }

    @Override
    @NonNull
    public String getNextBuyText(@NonNull Context context, @NonNull CryptoReserve reserve) {
        // The next execution time is formatted as a date and inserted into the next-buy string
        // resource.
        final String nextDate = DateFormatter.formatDate(reserve.getNextExecutionTime().getTime());
        return context.getString(R.string.crypto_reserves_next_buy_on, nextDate);
    }

    @Override
    public void deleteReserveRemote(long reserveId) {
        withView(MvpView::showLoading);
        // Logged when the delete is sent, before the server answers.
        trackEvent("crypto_reserves_manage_reserve_deleted");

        addDisposable(reserveRepository.deleteReserve(reserveId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onReserveDeleted, this::onError));
    }

    @Override
    public void toggleActive(long reserveId, boolean isActive) {
        trackEvent("crypto_reserves_manage_reserve_toggled");

        // Shows the loading indicator only if the update takes longer than a second.
        addDisposable(io.reactivex.Completable.ambArray(
                io.reactivex.Completable.timer(1L, TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnComplete(this::showLoading)
                        .andThen(io.reactivex.Completable.never()),
                reserveRepository.setReserveActive(reserveId, isActive, false))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> onActiveUpdated(isActive), this::onError));
    }

    /**
     * Closing the screen is the only success feedback shown.
     */
    private void onReserveDeleted() throws Exception {
        withView(view -> {
            view.hideLoading();
            view.close();
        });
    }

    private void onCurrencyLoaded(Currency currency) throws Exception {
        withView(view -> {
            view.hideLoading();
            view.showCurrency(currency);
        });
    }

    private void onTransactionsLoaded(List<MobileTransactionHistory> transactions) throws Exception {
        withView(view -> {
            view.showTransactions(transactions);
            view.hideLoading();
        });
    }

    private void showLoading() throws Exception {
        withView(MvpView::showLoading);
    }

    /**
     * Passes the confirmed flag to the view, then hides the loading indicator whether or not the
     * timer showed it.
     */
    private void onActiveUpdated(boolean isActive) throws Exception {
        withView(view -> {
            view.onActiveChanged(isActive);
            view.hideLoading();
        });
    }
}
