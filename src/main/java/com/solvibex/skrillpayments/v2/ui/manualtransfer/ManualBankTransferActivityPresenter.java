package com.solvibex.skrillpayments.v2.ui.manualtransfer;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.core.tracking.common.Tracker;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;

/**
 * Presenter for the host activity. It adds nothing beyond BasePresenter.
 */
public class ManualBankTransferActivityPresenter
        extends BasePresenter<Object>
        implements ManualBankTransferContract {
    ManualBankTransferActivityPresenter(@NonNull Tracker tracker) {
        super(tracker);
    }
}
