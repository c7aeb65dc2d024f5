/*
 * Keeps the currencies and amount of a finished exchange so the new-exchange action can reopen the
 * calculator with them. Dashboard taps and back presses both lead to the dashboard, but only the
 * tap logs an event. readArguments must run before the secondary action; otherwise the calculator
 * receives null currencies and a zero amount.
 */
package com.solvibex.skrillpayments.v2.ui.exchange;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.v2.ui.common.KycAddressPresenterApi;
import com.solvibex.skrillpayments.v2.ui.common.TransactionSuccessfulPresenter;
import com.solvibex.skrillpayments.v2.ui.common.TransactionSuccessfulView;
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder;

public class ExchangeSuccessPresenter extends TransactionSuccessfulPresenter<ExchangeSuccessView> implements KycAddressPresenterApi {

    /**
     * These three fields are set only by readArguments and read only by openCalculator.
     */
    private String fromCurrency;
    private String toCurrency;
    private int fromAmount;

    ExchangeSuccessPresenter(@NonNull AnalyticsHub tracker) {
        super(tracker);
    }

    @Override
    public void onDashboardTapped() {
        withView(TransactionSuccessfulView::openDashboard);
        AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder();
        eventBuilder.setName("fx_success_dashboard_tapped");
        getTracker().logEvent(eventBuilder.build());
    }

    @Override
    public void onSecondaryActionTapped() {
        // The method reference lets withView supply the view, which openCalculator fills with the
        // stored arguments.
        withView(this::openCalculator);
        AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder();
        eventBuilder.setName("fx_success_new_exchange_tapped");
        getTracker().logEvent(eventBuilder.build());
    }

    /**
     * Does the same navigation as onDashboardTapped without an analytics event, for the activity's
     * back press.
     */
    public void navigateToDashboard() {
        withView(TransactionSuccessfulView::openDashboard);
    }

    @Override
    public void bindView(@NonNull ExchangeSuccessView view) {
        super.bindView(view);
        // Screen tracking needs a LifecycleOwner, so other view types skip it.
        if (view instanceof LifecycleOwner) {
            getTracker().trackScreen("fx_success_screen_displayed", (LifecycleOwner) view);
        }
    }

    public void readArguments(@NonNull ExchangeSuccessView.ExchangeSuccessArgs args) {
        this.fromCurrency = args.fromCurrency;
        this.toCurrency = args.toCurrency;
        this.fromAmount = args.fromAmount;
    }

    @Override
    public void onViewStarted(@NonNull LifecycleOwner lifecycleOwner) {
        super.onViewStarted(lifecycleOwner);
        AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder();
        eventBuilder.setName("fx_success_screen_displayed");
        getTracker().logEvent(eventBuilder.build());
    }

    private void openCalculator(ExchangeSuccessView view) {
        view.openExchangeCalculator(fromCurrency, toCurrency, fromAmount);
    }
}
