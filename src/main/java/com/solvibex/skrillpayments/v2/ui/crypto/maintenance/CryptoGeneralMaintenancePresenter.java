/*
 * Logs a crypto_general_maintenance_displayed analytics event each time the maintenance view
 * starts, on top of the base presenter's start handling; it keeps no state of its own.
 */
package com.solvibex.skrillpayments.v2.ui.crypto.maintenance;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;

public class CryptoGeneralMaintenancePresenter extends BasePresenter<Object>
        implements CryptoGeneralMaintenanceContract {

    CryptoGeneralMaintenancePresenter(@NonNull AnalyticsHub tracker) {
        super(tracker);
    }

    @Override
    public void onViewStarted(@NonNull LifecycleOwner lifecycleOwner) {
        // Runs the base start handling first; the event is then built with a name only and no
        // parameters.
        super.onViewStarted(lifecycleOwner);

        AnalyticsTracker tracker = getAnalyticsTracker();
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setEventName("crypto_general_maintenance_displayed");
        tracker.logEvent(builder.build());
    }
}
