/*
 * Fetches the external links for a country and passes the terms URL to the view. The request runs
 * on the IO scheduler, and its result comes back on the main thread, where the view callbacks run.
 */
package com.solvibex.skrillpayments.v2.ui.termsAndConditions;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.core.data.repository.ExternalLinksRepository;
import com.solvibex.skrillpayments.core.presentation.base.PresenterDependencies;
import com.solvibex.skrillpayments.v2.data.model.transactions.ExternalLinksResponse;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.fenretia.wallet.mvp.MvpView;

public class TermsAndConditionsPresenter
        extends BasePresenter<TermsAndConditionsView>
        implements TermsAndConditionsPresenterContract {

    private final ExternalLinksRepository repository;

    TermsAndConditionsPresenter(
            @NonNull PresenterDependencies tracker,
            @NonNull ExternalLinksRepository repository) {
        super(tracker);
        this.repository = repository;
    }

    /**
     * Runs on the main thread because of observeOn in loadTerms, so the view can be touched
     * directly.
     */
    private void onLinksLoaded(ExternalLinksResponse links) throws Exception {
        runOnView(view -> {
            view.hideLoading();
            view.showTerms(links.getTermsAndConditionsUrl());
        });
    }

    @Override
    public void loadTerms(@NonNull String countryId) {
        // Loading is shown before the request; onLinksLoaded hides it, and on a failure the error
        // handler does.
        runOnView(MvpView::showLoading);
        // The link set is requested under the fixed key "registration"; addDisposable registers
        // the subscription with the presenter so it can be disposed along with it.
        addDisposable(repository.getExternalLinks("registration", countryId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onLinksLoaded, throwable -> runOnView(view -> view.hideLoading())));
    }
}
