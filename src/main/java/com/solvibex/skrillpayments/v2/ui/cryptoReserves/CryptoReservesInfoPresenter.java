/*
 * Drives the reserves introduction. It decides whether next advances or ends the flow, and it logs
 * analytics events by name. When the flow ends, it records in preferences that the introduction
 * was shown and then asks the view to close.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoReserves;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.core.AppPreferences;
import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder;

public class CryptoReservesInfoPresenter extends BasePresenter<CryptoReservesInfoView> implements CryptoReservesInfoPresenterContract {

    /**
     * Preferences store, used only in finishFlow to mark the introduction as shown.
     */
    private final AppPreferences accountRepository;

    CryptoReservesInfoPresenter(@NonNull AnalyticsHub tracker, @NonNull AppPreferences accountRepository) {
        super(tracker);
        this.accountRepository = accountRepository;
    }

    private void trackEvent(@NonNull String analyticsKey) {
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder();
        builder.setEventName(analyticsKey);
        getAnalyticsTracker().logEvent(builder.build());
    }

    @Override
    public void onNextClicked(int currentPage, int pageCount) {
        // With pageCount 3, pages 0 and 1 advance and page 2 finishes. Tapping next on page 1 also
        // logs the last-step event, because 1 == 3 - 2.
        if (currentPage < pageCount - 1) {
            // moving from the second to last page shows the last step
            if (currentPage == pageCount - 2) {
                trackEvent("crypto_reserves_info_last_step_displayed");
            }
            ifViewAttached(CryptoReservesInfoView::showNextPage);
        }
        else {
            finishFlow();
        }
    }

    private void finishFlow() {
        // The flag is recorded before the view closes, on both the close path and the final-next
        // path.
        accountRepository.setCryptoReservesInfoShown();
        ifViewAttached(CryptoReservesInfoView::closeFlow);
    }

    @Override
    public void onLearnMoreClicked() {
        trackEvent("crypto_reserves_info_learn_more_tapped");
        ifViewAttached(CryptoReservesInfoView::openLearnMore);
    }

    @Override public void onCloseClicked() {
        trackEvent("crypto_reserves_info_closed");
        finishFlow();
    }
}
