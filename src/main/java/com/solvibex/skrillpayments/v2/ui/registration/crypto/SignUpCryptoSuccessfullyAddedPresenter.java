/*
 * Presenter for the crypto success screen. It logs "crypto_pending_receive_success_screen" each
 * time a view attaches, and it sends both the back and primary actions to the view's
 * openDashboard.
 */
package com.solvibex.skrillpayments.v2.ui.registration.crypto;

import androidx.annotation.NonNull;

import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;

public class SignUpCryptoSuccessfullyAddedPresenter extends BasePresenter<SignUpCryptoView> implements
        SignUpCryptoPresenterApi {

    SignUpCryptoSuccessfullyAddedPresenter(@NonNull AnalyticsHub tracker) {
        super(tracker);
    }

    @Override
    public void onBackClicked() {
        runOnView(SignUpCryptoView::openDashboard);
    }

    @Override
    public void onPrimaryClicked() {
        runOnView(SignUpCryptoView::openDashboard);
    }

    /**
     * Logs once per attach, after the base class has attached the view.
     */
    @Override
    public void attachView(@NonNull SignUpCryptoView view) {
        super.attachView(view);
        AnalyticsTracker tracker = getAnalyticsTracker();
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setEventName("crypto_pending_receive_success_screen");
        tracker.logEvent(builder.build());
    }
}
