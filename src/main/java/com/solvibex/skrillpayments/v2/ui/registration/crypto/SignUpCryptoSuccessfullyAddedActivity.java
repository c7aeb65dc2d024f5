/*
 * Success screen shown after a crypto step of sign-up. start packs five resource ids into extras
 * under fixed keys and launches the activity with FLAG_ACTIVITY_CLEAR_TOP. The primary button and
 * the back key both forward to the presenter, which calls openDashboard to open the multi-currency
 * dashboard. The screen reports itself as step 1 of 1.
 */
package com.solvibex.skrillpayments.v2.ui.registration.crypto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.auth3.NextStep;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity;

public class SignUpCryptoSuccessfullyAddedActivity extends BaseMvpActivity<SignUpCryptoView, SignUpCryptoPresenterApi>
        implements SignUpCryptoView {

    public static void start(
            @DrawableRes int mainImageId,
            @DrawableRes int backgroundImageId,
            @ColorRes int statusBarColorId,
            @StringRes int titleStringId,
            @StringRes int primaryBTStringId,
            Context context) {
        final Bundle bundle = new Bundle();

        bundle.putInt("EXTRA_IMAGE_RES_ID", mainImageId);
        bundle.putInt("EXTRA_BACKGROUND_RES_ID", backgroundImageId);
        bundle.putInt("EXTRA_STATUS_BAR_COLOR_ID", statusBarColorId);
        bundle.putInt("EXTRA_TITLE_RES_ID", titleStringId);
        bundle.putInt("EXTRA_PRIMARY_BUTTON_TEXT_RES_ID", primaryBTStringId);

        final Intent intent = new Intent(context, SignUpCryptoSuccessfullyAddedActivity.class);

        // With CLEAR_TOP, if an instance of this activity is already in the task, the activities
        // above it are finished instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    protected Class<SignUpCryptoPresenterApi> getPresenterClass() {
        return SignUpCryptoPresenterApi.class;
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    /**
     * Together with getTotalSteps, this reports a flow of one step out of one.
     */
    @Override
    public int getCurrentStep() {
        return 1;
    }

    @Override
    public int getTotalSteps() {
        return 1;
    }

    @Override
    public void openDashboard() {
        MultiCurrencyDashboardActivity.startDashboard(this);
    }

    @Override
    public void onPrimaryButtonClicked() {
        getPresenter().onPrimaryClicked();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does not finish the activity by default; the
        // presenter opens the dashboard instead.
        getPresenter().onBackClicked();
    }
}
