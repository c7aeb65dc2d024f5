/*
 * Loads the crypto account and its reserves for the reserves list, and routes taps to navigation.
 * onResume shows loading and fetches the account, wraps it in a ReservesSnapshot, then fetches the
 * reserves and stores them on the same snapshot. The work runs on the io scheduler and results
 * arrive on the main thread, where showReserves gives the list and account to the view and sets
 * the empty state. Tap handlers log an analytics event and then call the view's navigation method.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoReserves;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.core.data.repository.AccountRepository;
import com.solvibex.skrillpayments.core.data.repository.ReserveRepository;
import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import wallet.model.WalletAccount;
import com.solvibex.skrillpayments.v2.data.model.reserves.CryptoReserve;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder;

import io.reactivex.SingleSource;
import io.reactivex.Flowable;

import java.util.List;

public class CryptoReservesPresenter extends BasePresenter<CryptoReservesView> implements CryptoReservesPresenterContract {

    private final ReserveRepository reservesRepository;
    private final AccountRepository walletRepository;

    CryptoReservesPresenter(@NonNull AnalyticsHub tracker, @NonNull ReserveRepository reservesRepository,
                            @NonNull AccountRepository walletRepository) {
        super(tracker);
        this.reservesRepository = reservesRepository;
        this.walletRepository = walletRepository;
    }

    private void trackEvent(@NonNull String event) {
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder();
        builder.setEventName(event);
        getAnalyticsTracker().logEvent(builder.build());
    }

    /**
     * The fetched list is flattened into single items and collected back into a list. The list is
     * then stored on the snapshot passed in, and that same snapshot is returned, so the chain's
     * result carries both the account and the reserves.
     */
    private SingleSource loadReserves(ReservesSnapshot endpoint) throws Exception {
        return reservesRepository.getReserves()
            .flatMapPublisher(Flowable::fromIterable)
            .toList()
            .map(endpoint::setReserves);
    }

    private void showReserves(ReservesSnapshot reservesSnapshot) throws Exception {
        ifViewAttached(view -> {
            view.hideLoading();
            view.showReserves(reservesSnapshot.reserves, reservesSnapshot.account);
            // An empty list turns the empty state on, and a non-empty one hides it.
            view.setEmptyState(reservesSnapshot.reserves.isEmpty());
        });
    }

    @Override
    public void onCreateTapped(@NonNull String analyticsKey) {
        trackEvent(analyticsKey);
        getView().openCreateReserve();
    }

    @Override
    public void onReserveTapped(@NonNull CryptoReserve reserve, @NonNull Currency currency) {
        trackEvent("crypto_reserve_details_screen");
        getView().openReserveDetails(reserve, currency);
    }

    @Override
    public boolean onMenuItemSelected(int menuItemId) {
        // Only the info action is handled here. Returning false lets the activity fall back to its
        // default menu handling.
        if (menuItemId == R.id.action_open_crypto_reserves_info) {
            trackEvent("crypto_reserves_info_icon_initiated");
            getView().openInfo();
            return true;
        }

        return false;
    }

    @Override
    public void onResume() {
        ifViewAttached(MvpView::showLoading);

        // A new subscription is added on each resume. An error from either the account fetch or
        // the reserves fetch goes to handleError, and the view is not updated.
        addDisposable(walletRepository.getCryptoAccount()
            .map(ReservesSnapshot::new)
            .flatMap(this::loadReserves)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::showReserves, this::handleError));
    }

    /**
     * Mutable holder that carries the account from the first fetch into the reserves step.
     * reserves stays null until setReserves is called.
     */
    static final class ReservesSnapshot {
        List<CryptoReserve> reserves;
        WalletAccount account;

        ReservesSnapshot(WalletAccount account) {
            this.account = account;
        }

        /**
         * Returns this, so the method can serve directly as the map function in loadReserves.
         */
        CryptoReservesPresenter.ReservesSnapshot setReserves(List<CryptoReserve> reserves) {
            this.reserves = reserves;
            return this;
        }
    }
}
