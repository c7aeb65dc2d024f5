/*
 * Shows the shared transaction-result screen for a deposit that is still pending. The static start
 * method fills a result-screen config with the pending icon, title and description and hands it to
 * startScreen; the presenter adds no behaviour of its own.
 */
package com.solvibex.skrillpayments.v2.ui.deposit;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.v2.ui.common.MvpActivity;
import com.solvibex.skrillpayments.v2.ui.common.TransactionSuccessfulView;

public class PendingDepositSuccessActivity extends MvpActivity<TransactionSuccessfulView, PendingDepositSuccessPresenter> {

    @Override
    @NonNull
    protected Class<PendingDepositSuccessPresenter> getPresenterClass() {
        return PendingDepositSuccessPresenter.class;
    }

    /**
     * Left empty, so the done action triggers nothing on this screen.
     */
    @Override
    public void onDone() {
        //do nothing
    }

    public static void start(Activity context) {
        TransactionSuccessfulView.ScreenConfigBuilder.ResultScreenBuilder screenConfigBuilder = new TransactionSuccessfulView.ScreenConfigBuilder.ResultScreenBuilder();
        screenConfigBuilder.setIcon(R.drawable.ic_pending_transaction);
        screenConfigBuilder.setTitle(R.string.deposit_pending_message);
        screenConfigBuilder.setDescription(R.string.deposit_pending_description_message);

        startScreen(screenConfigBuilder.build(), context, PendingDepositSuccessActivity.class);
    }
}
