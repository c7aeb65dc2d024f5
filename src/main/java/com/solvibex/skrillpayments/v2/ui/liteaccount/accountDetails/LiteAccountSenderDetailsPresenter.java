/*
 * Serves as the presenter for the lite account sender details screen, adding nothing beyond
 * passing the analytics provider to BasePresenter.
 */
package com.solvibex.skrillpayments.v2.ui.liteaccount.accountDetails;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.core.integrations.analytics.AnalyticsProvider;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;

public class LiteAccountSenderDetailsPresenter extends BasePresenter<Object> implements LiteAccountSenderDetailsContract {

    LiteAccountSenderDetailsPresenter(@NonNull AnalyticsProvider analytics) {
        super(analytics);
    }

}
