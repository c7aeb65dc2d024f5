/*
 * Shows an explanatory screen before an exchange, with its layout actions bound to the presenter.
 * It reports RESULT_OK to the caller whether it is closed through the presenter or with back.
 */
package com.solvibex.skrillpayments.v2.ui.exchange;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.databinding.ActivityExchangeEducationalScreenBinding;
import com.solvibex.skrillpayments.utils.KeyboardUtils;
import com.solvibex.skrillpayments.core.DeviceSecurityChecker;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;

public class ExchangeEducationalActivity extends BaseMvpActivity<ExchangeEducationalView, ExchangeEducationalPresenterApi> implements ExchangeEducationalView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExchangeEducationalScreenBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_exchange_educational_screen);
        binding.setActions(getPresenter());

        View imageWithDescriptionTemplateView = findViewById(R.id.image_with_description_template);
        // The template view gets the keyboard setup from KeyboardUtils and a top padding from
        // resources; setPadding also zeroes its left, right and bottom padding.
        KeyboardUtils.setupView(imageWithDescriptionTemplateView);

        imageWithDescriptionTemplateView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.template_view_padding_top), 0, 0);

        // A device security check runs each time the screen is created.
        new DeviceSecurityChecker(getApplicationContext()).check();
    }

    @NonNull
    @Override
    protected Class<ExchangeEducationalPresenterApi> getPresenterClass() {
        return ExchangeEducationalPresenterApi.class;
    }

    @Override
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    @Override
    public void closeScreen() {
        // Both exits set RESULT_OK, so the caller cannot tell a close tap from back navigation.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }
}
