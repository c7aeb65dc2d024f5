/*
 * Presenter with no behaviour of its own for an Object view; it only passes the analytics tracker
 * to BasePresenter.
 */
package com.solvibex.skrillpayments.v2.ui.manualtransfer;

import androidx.annotation.NonNull;

import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;

public class ManualBankTransferActivityPresenter
        extends BasePresenter<Object>
        implements ManualBankTransferContract {
    ManualBankTransferActivityPresenter(@NonNull AnalyticsHub tracker) {
        super(tracker);
    }
}
