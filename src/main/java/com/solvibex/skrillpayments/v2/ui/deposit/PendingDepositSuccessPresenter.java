/*
 * Presenter for the pending-deposit result screen; it only forwards the analytics hub to
 * TransactionSuccessfulPresenter, so all of its behaviour comes from that shared base class.
 */
package com.solvibex.skrillpayments.v2.ui.deposit;

import androidx.annotation.NonNull;

import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.v2.ui.common.TransactionSuccessfulPresenter;
import com.solvibex.skrillpayments.v2.ui.common.TransactionSuccessfulPresenterApi;
import com.solvibex.skrillpayments.v2.ui.common.TransactionSuccessfulView;

public class PendingDepositSuccessPresenter extends TransactionSuccessfulPresenter<TransactionSuccessfulView>
        implements TransactionSuccessfulPresenterApi<TransactionSuccessfulView> {

    public PendingDepositSuccessPresenter(@NonNull AnalyticsHub tracker) {
        super(tracker);
    }
}
