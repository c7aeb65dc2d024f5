/*
 * Handles the educational screen's close action by asking the view to close, and reports analytics
 * for the screen. attachView asks the tracker to track the screen when the view is a
 * LifecycleOwner, and each onViewStarted also logs an event under the same name.
 */
package com.solvibex.skrillpayments.v2.ui.exchange;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;

public class ExchangeEducationalPresenter extends BasePresenter<ExchangeEducationalView> implements ExchangeEducationalPresenterApi {

    ExchangeEducationalPresenter(@NonNull final AnalyticsHub tracker) {
        super(tracker);
    }

    @Override
    public void onCloseClicked() {
        withView(ExchangeEducationalView::closeScreen);
    }

    @Override
    public void attachView(@NonNull final ExchangeEducationalView view) {
        super.attachView(view);
        // Views that are not LifecycleOwners are attached without screen tracking.
        if (view instanceof LifecycleOwner) {
            getTracker()
                    .trackScreen("fx_edu_screen_displayed", (LifecycleOwner) view);
        }
    }

    @Override
    public void onViewStarted(@NonNull final LifecycleOwner owner) {
        super.onViewStarted(owner);
        AnalyticsTracker tracker = getTracker();
        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder();
        eventBuilder.setEventName("fx_edu_screen_displayed");
        tracker.logEvent(eventBuilder.build());
    }
}
