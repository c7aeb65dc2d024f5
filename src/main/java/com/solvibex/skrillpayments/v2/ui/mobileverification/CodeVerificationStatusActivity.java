/*
 * Shows a fixed success status for a completed mobile code verification and reports RESULT_OK back
 * to the activity that started it for a result. The layout is data-bound to the presenter, whose
 * onContinueClicked calls back into onVerificationSucceeded, which sets the result and finishes.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.solvibex.skrillpayments.R;
import com.fenretia.wallet.activation.databinding.ActivityCodeVerificationStatusBinding;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;

/**
 * The verification status screen for code verification
 */

public class CodeVerificationStatusActivity extends BaseMvpActivity<CodeVerificationStatusView, CodeVerificationStatusContract> implements
        CodeVerificationStatusView {
    private ActivityCodeVerificationStatusBinding binding;

    /**
     * Fills the shared status view for the success case: the title is on, the description is
     * hidden, and the background and success image are shown. onCreate calls it once after the
     * binding exists, so binding must not be null here.
     */
    private void showSuccessState() {
        binding.statusView.setTitleText(getString(R.string.mobile_verification_successful_msg));
        binding.statusView.setTitleVisibility(true);
        binding.statusView.setDescVisibility(false);
        binding.statusView.setBackground(R.drawable.ic_onboarding_background_v2);
        binding.statusView.setBackgroundVisibility(true);
        binding.statusView.setImageView(R.drawable.ic_verification_success);
        binding.statusView.setImageVisibility(true);
    }

    /**
     * Starts the activity
     *
     * @param activity    calling component
     * @param requestCode identify the activity
     */
    static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CodeVerificationStatusActivity.class), requestCode);
    }

    @Override
    @NonNull
    protected Class<CodeVerificationStatusContract> getPresenterClass() {
        return CodeVerificationStatusContract.class;
    }

    @Override
    @NonNull
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    @Override
    public void onVerificationSucceeded() {
        // The caller sees RESULT_OK in its onActivityResult with the request code it passed to
        // startForResult; no result data is attached.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColor(R.color.secondary_80, true);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_code_verification_status);
        binding.setPresenter(getPresenter());
        showSuccessState();
    }
}
