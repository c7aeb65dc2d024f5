/*
 * Shows a failed exchange. Layout and actions are inherited from TransactionFailedActivity, and
 * this class supplies its presenter. Close and dismiss just finish. The dashboard action opens the
 * crypto tab and then finishes, so this screen does not stay on the back stack.
 */
package com.solvibex.skrillpayments.v2.ui.exchange;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.v2.ui.common.TransactionFailedActivity;
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity;

public class ExchangeTransactionFailedActivity extends TransactionFailedActivity<ExchangeTransactionFailedView, ExchangeTransactionFailedPresenter> implements ExchangeTransactionFailedView {

    @NonNull
    @Override
    protected Class<ExchangeTransactionFailedPresenter> getPresenterClass() {
        return ExchangeTransactionFailedPresenter.class;
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void openDashboard() {
        MultiCurrencyDashboardActivity.launchAtNavigationItem(R.id.action_crypto, this);
        finish();
    }

    @Override
    public void dismiss() {
        finish();
    }

}
