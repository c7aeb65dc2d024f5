/*
 * Presenter for the reserve success screen. It only passes the scheduler provider up, so all of
 * its behavior comes from TransactionSuccessfulPresenter.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoReserves;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.core.common.rx.SchedulerProvider;
import com.solvibex.skrillpayments.v2.ui.common.TransactionSuccessfulContract;
import com.solvibex.skrillpayments.v2.ui.common.TransactionSuccessfulPresenter;
import com.solvibex.skrillpayments.v2.ui.common.TransactionSuccessfulView;

public class CreateReserveSuccessPresenter extends
        TransactionSuccessfulPresenter<TransactionSuccessfulView> implements
        TransactionSuccessfulContract<TransactionSuccessfulView> {

    public CreateReserveSuccessPresenter(@NonNull SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
    }

}
