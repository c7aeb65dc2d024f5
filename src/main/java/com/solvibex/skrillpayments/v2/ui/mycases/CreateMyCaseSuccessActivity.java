/*
 * Shows a centred confirmation screen after a case is created, built on BaseMvpActivity with
 * CreateMyCaseSuccessView as its presenter class and PIN as its auth step. Callers start it
 * through launch, which packs five resource ids into fixed extra keys. The primary button closes
 * the screen and the secondary button does nothing.
 */
package com.solvibex.skrillpayments.v2.ui.mycases;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.auth3.NextStep;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.ActivityCallbacks;

public class CreateMyCaseSuccessActivity extends BaseMvpActivity<Object, CreateMyCaseSuccessView> implements ActivityCallbacks {
    @NonNull
    @Override
    protected Class<CreateMyCaseSuccessView> getPresenterClass() {
        return CreateMyCaseSuccessView.class;
    }

    @Override
    public int getContentGravity() {
        return Gravity.CENTER;
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    @Override
    public void onPrimaryClick() {
        // Finishing returns to whatever activity is below this one in the back stack.
        finish();
    }

    @Override
    public void onSecondaryClick() {
        // no action
    }

    public static void launch(@DrawableRes final int resId,
                              @DrawableRes final int backgroundResId,
                              @StringRes final int title,
                              @StringRes final int buttonText,
                              @ColorRes final int statusBarColor,
                              @NonNull final Context context) {
        // Every argument is a resource id, not a resolved value, each stored under its own fixed
        // extra key.
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_IMAGE_RES_ID", resId);
        bundle.putInt("EXTRA_BACKGROUND_RES_ID", backgroundResId);
        bundle.putInt("EXTRA_TITLE_RES_ID", title);
        bundle.putInt("EXTRA_PRIMARY_BUTTON_TEXT_RES_ID", buttonText);
        bundle.putInt("EXTRA_STATUS_BAR_COLOR_ID", statusBarColor);
        Intent intent = new Intent(context, CreateMyCaseSuccessActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if an instance already runs in the task, the activities
        // above it are removed instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
