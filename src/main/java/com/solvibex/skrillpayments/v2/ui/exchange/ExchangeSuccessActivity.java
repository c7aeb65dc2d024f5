/*
 * Shows the screen after a successful exchange. launch packs both currency codes, the amount and
 * the title, subtitle and action string resources into ExchangeSuccessArgs and starts this
 * activity. onStart reads those arguments back from the intent extras and passes them to the
 * presenter. The presenter's callbacks then return here to open the calculator with the same
 * values or to open the crypto tab of the dashboard.
 */
package com.solvibex.skrillpayments.v2.ui.exchange;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.v2.ui.common.MvpActivity;
import com.solvibex.skrillpayments.v2.ui.cryptoDashboard.calculator.ExchangeCalculatorActivity;
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity;

public class ExchangeSuccessActivity extends MvpActivity<ExchangeSuccessView, ExchangeSuccessPresenter> implements ExchangeSuccessView {

    /**
     * The amount is an int, so only whole amounts travel to the success screen and back to the
     * calculator.
     */
    public static void launch(Activity activity, String fromCurrency, String toCurrency, int fromAmount) {
        ExchangeSuccessArgs.ExchangeSuccessArgsBuilder builder = new ExchangeSuccessArgs.ExchangeSuccessArgsBuilder();
        builder.setFromCurrency(fromCurrency);
        builder.setToCurrency(toCurrency);
        builder.setFromAmount(fromAmount);
        builder.setTitleRes(R.string.exchange_success_transaction_successful_label);
        builder.setSubtitleRes(R.string.crypto_send_got_to_crypto_portfolio);
        builder.setActionRes(R.string.exchange_success_new_exchange_label);
        MvpActivity.startWithArgs(builder.build(), activity, ExchangeSuccessActivity.class);
    }

    @NonNull
    @Override
    protected Class<ExchangeSuccessPresenter> getPresenterClass() {
        return ExchangeSuccessPresenter.class;
    }

    @Override
    public void close() {
        // Intentionally left empty
    }

    @Override
    public void openExchangeCalculator(String fromCurrency, String toCurrency, int fromAmount) {
        ExchangeCalculatorActivity.start(this, fromCurrency, toCurrency, fromAmount);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does not pop this screen; it always goes
        // through the presenter to the dashboard.
        getPresenter().navigateToDashboard();
    }

    @Override
    public void openDashboard() {
        MultiCurrencyDashboardActivity.launchAtNavigationItem(R.id.action_crypto, this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The arguments are read again on every onStart, so the presenter's copy is refreshed each
        // time the activity becomes visible.
        ExchangeSuccessArgs args = ExchangeSuccessArgs.fromBundle(getIntent().getExtras());
        getPresenter().readArguments(args);
    }
}
