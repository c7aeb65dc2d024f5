/*
 * Success screen shown after a reserve is created, reusing the shared transaction-success view.
 * start configures it with the caller's title, an OK button and no secondary button, then launches
 * it through MvpActivity.startWithConfig. Pressing continue only closes the screen.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoReserves;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.v2.ui.common.MvpActivity;
import com.solvibex.skrillpayments.v2.ui.common.TransactionSuccessfulView;

public class CreateReserveSuccessActivity extends MvpActivity<TransactionSuccessfulView,
        CreateReserveSuccessPresenter> {

    public static void start(@NonNull Activity from, @StringRes int titleRes) {
        final TransactionSuccessfulView.ScreenConfig.Builder configBuilder =
                new TransactionSuccessfulView.ScreenConfig.Builder();
        configBuilder.setTitle(titleRes);
        configBuilder.setButtonText(R.string.ok);
        configBuilder.hideSecondaryButton();

        MvpActivity.startWithConfig(configBuilder.build(), from, CreateReserveSuccessActivity.class);
    }

    @Override
    @NonNull
    protected Class<CreateReserveSuccessPresenter> getPresenterClass() {
        return CreateReserveSuccessPresenter.class;
    }

    @Override
    public void onContinue() {
        finish();
    }
}
