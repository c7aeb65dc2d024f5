/*
 * Loads the occupation list for the occupation search screen from the KYC repository.
 * loadOccupations shows loading, fetches on the IO scheduler and delivers on the main thread,
 * where loading is hidden and the list shown. Failures go to the inherited handleError. The
 * subscription is registered through addDisposable.
 */
package com.solvibex.skrillpayments.v2.ui.search;

import androidx.annotation.NonNull;

import analytics.AnalyticsHub;
import com.fenretia.wallet.risk.domain.repository.KycRepository;
import com.fenretia.wallet.mvp.MvpView;

import java.util.List;

public class OccupationSearchPresenter extends SearchPresenter<OccupationSearchView>
    implements OccupationSearchContract {

    private final KycRepository dataSource;

    OccupationSearchPresenter(@NonNull AnalyticsHub tracker, @NonNull KycRepository dataSource) {
        super(tracker);

        this.dataSource = dataSource;
    }

    private void onOccupationsLoaded(List occupations) throws Exception {
        runOnView(view -> {
            view.hideLoading();
            view.showOccupations(occupations);
        });
    }

    @Override
    public void loadOccupations() {
        runOnView(MvpView::showLoading);

        addDisposable(dataSource.getOccupations()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::onOccupationsLoaded, this::handleError));
    }
}
