/*
 * Shows the deposit failure screen and reports how it was left through its activity result:
 * RESULT_OK by default or after going to deposit, and 17 after back or close, which
 * DepositConfirmationPresenter.retryOnResult answers by reloading the preview.
 */
package com.solvibex.skrillpayments.v2.ui.deposit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.v2.ui.common.TransactionFailedActivity;
import com.solvibex.skrillpayments.v2.ui.common.TransactionFailedListener;
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity;

public class DepositFailedActivity extends TransactionFailedActivity<Object, DepositFailedPresenter> implements TransactionFailedListener {

    public static void start(@NonNull Activity activity) {
        Intent failedIntent = new Intent(activity,
                DepositFailedActivity.class
        );
        // NEW_TASK allows starting from any Activity context, and CLEAR_TOP removes activities
        // above an existing instance instead of stacking a second one.
        failedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        activity.startActivity(failedIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so leaving by any path other than back or close reports RESULT_OK.
        setResult(RESULT_OK);
    }

    @Override
    @NonNull
    protected Class<DepositFailedPresenter> getPresenterClass() {
        return DepositFailedPresenter.class;
    }

    @Override
    public void onNavigateToDeposit() {
        MultiCurrencyDashboardActivity.launchWithNavigationItemAndFlags(
                R.id.action_deposit,
                this,
                4
        );
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(17);
        super.onBackPressed();
    }

    @Override
    public void onClose() {
        setResult(17);
        finish();
    }
}
