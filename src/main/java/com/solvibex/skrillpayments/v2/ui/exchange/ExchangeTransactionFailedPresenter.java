/*
 * Adds exchange-specific analytics to the shared transaction-failed presenter. Each override
 * delegates to the superclass first and then logs an fx_failure event, so the inherited retry,
 * dashboard and start behaviour is kept. Screen tracking on bind happens only for views that are
 * LifecycleOwners.
 */
package com.solvibex.skrillpayments.v2.ui.exchange;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.solvibex.skrillpayments.core.network.repository.RemoteConfigRepository;
import analytics.AnalyticsHub;
import session.SessionStorage;
import com.solvibex.skrillpayments.v2.ui.common.TransactionFailedActions;
import com.solvibex.skrillpayments.v2.ui.common.TransactionFailedPresenter;
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder;

public class ExchangeTransactionFailedPresenter extends TransactionFailedPresenter<ExchangeTransactionFailedView> implements TransactionFailedActions {

    ExchangeTransactionFailedPresenter(@NonNull AnalyticsHub tracker,
                                       @NonNull SessionStorage sessionStorage,
                                       @NonNull RemoteConfigRepository remoteConfigRepository) {
        super(tracker, sessionStorage, remoteConfigRepository);
    }

    @Override
    public void onRetryTapped() {
        // The inherited retry handling runs first, and the event is logged after it returns.
        super.onRetryTapped();
        AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder();
        eventBuilder.setName("fx_failure_retry_tapped");
        getTracker().logEvent(eventBuilder.build());
    }

    @Override
    public void onDashboardTapped() {
        // The inherited dashboard handling runs first, then the tap is logged.
        super.onDashboardTapped();
        AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder();
        eventBuilder.setName("fx_failure_dashboard_tapped");
        getTracker().logEvent(eventBuilder.build());
    }

    // region View bind methods

    @Override
    public void bindView(@NonNull ExchangeTransactionFailedView view) {
        super.bindView(view);
        if (view instanceof LifecycleOwner) {
            getTracker().trackScreen("fx_failure_screen_displayed", (LifecycleOwner) view);
        }
    }

    // endregion

    @Override
    public void onViewStarted(@NonNull LifecycleOwner view) {
        // The name matches the one passed to trackScreen in bindView. One report is tied to the
        // view's lifecycle, the other is a plain logged event.
        super.onViewStarted(view);
        AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder();
        eventBuilder.setName("fx_failure_screen_displayed");
        getTracker().logEvent(eventBuilder.build());
    }
}
