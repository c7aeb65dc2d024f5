/*
 * Hosts a full-screen WebView for the 3-D Secure step of a funds upload. createPendingIntent packs
 * the upload parameters and preview response into the launching intent, and onCreate reads them
 * back and hands them to the presenter, which posts the redirect form into the WebView.
 * Page-finished events and back presses go to the presenter, which answers through this class's
 * view methods; they set RESULT_OK with the payment option and instrument, or RESULT_CANCELED, and
 * finish. onStart and onStop are forwarded so the presenter can pause and resume its status
 * polling.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.c;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.core.network.error.ErrorType;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.v2.data.model.transactions.UploadFundsParameters;
import com.solvibex.skrillpayments.v2.data.model.transactions.UploadFundsResponse;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.faq.FaqActivity;
import com.fenretia.wallet.gui.components.dialogs.AlertDialogFragment;

public class UploadFunds3DSecureActivity extends BaseMvpActivity<UploadFunds3DSecureView, UploadFunds3DSecurePresenterContract> implements UploadFunds3DSecureView {

    /**
     * createPendingIntent writes these extra keys and onCreate reads them, so both must use the
     * same strings; otherwise onCreate finds null and never starts the flow.
     */
    private static final String EXTRA_KEY_DEPOSIT_PARAMS = "EXTRA_KEY_DEPOSIT_PARAMS";
    private static final String EXTRA_KEY_DEPOSIT_FUNDS_PREVIEW_RESPONSE = "EXTRA_KEY_DEPOSIT_FUNDS_PREVIEW_RESPONSE";

    /**
     * Created in onCreate. hideWebView checks it for null, but postUrl assumes onCreate has
     * already run.
     */
    private WebView webView;
    @Override
    @NonNull
    protected Class<UploadFunds3DSecurePresenterContract> getPresenterClass() {
        return UploadFunds3DSecurePresenterContract.class;
    }

    @Override
    @NonNull
    public NextStep getAuthType() {
        // Reports PIN as this screen's authentication type to the base activity.
        return NextStep.PIN;
    }

    @Override
    public void hideWebView() {
        super.hideWebView();
        if (webView != null) {
            // INVISIBLE keeps the view and its loaded page in place while the presenter polls;
            // only drawing stops.
            webView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void postUrl(@NonNull String url, @NonNull byte[] postData) {
        // Sends the body as a form POST. The presenter passes the UTF-8 bytes of the url-encoded
        // PaReq, TermUrl and MD string.
        webView.postUrl(url, postData);
    }

    /**
     * On API 25 and below the override is skipped when the activity's ui mode
     * already matches the application's.
     */
    @Override
    public void applyOverrideConfiguration(@NonNull Configuration overrideConfiguration) {
        // The override is skipped only when both tests hold, the old API level and equal ui modes;
        // on API 26 and above it is always applied.
        if (!(Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && getResources().getConfiguration().uiMode == getApplicationContext().getResources().getConfiguration().uiMode)) {
            super.applyOverrideConfiguration(overrideConfiguration);
        }
    }

    @NonNull
    public static PendingIntent createPendingIntent(@NonNull final Context context,
                                                    @NonNull final UploadFundsParameters uploadFundsParameters,
                                                    @NonNull final UploadFundsResponse previewResponse) {
        final Intent intent = new Intent(context, UploadFunds3DSecureActivity.class);
        intent.putExtra(EXTRA_KEY_DEPOSIT_FUNDS_PREVIEW_RESPONSE, previewResponse);
        intent.putExtra(EXTRA_KEY_DEPOSIT_PARAMS, uploadFundsParameters);
        // With request code 0 and FLAG_UPDATE_CURRENT, a later call replaces the extras of a
        // still-pending intent for this activity instead of creating a second one. FLAG_IMMUTABLE
        // stops the sender from altering those extras.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, null);
    }

    @Override
    public void cancel() {
        // Reached from onBackPressed through the presenter's onCancel, so back ends the screen
        // with RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void showErrorDialog() {
        // Shown when the redirect form cannot be encoded. OK finishes the activity without calling
        // setResult.
        AlertDialogFragment.createErrorDialog(this, R.string.error, R.string.please_try_again_later, this::finish)
                .show(getSupportFragmentManager(), "ok_dialog");
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the presenter's cancel path replaces the system back behaviour.
        getPresenter().onCancel();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.webView = new WebView(this, null);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // With wide viewport and overview mode off, pages lay out at device width; zoom controls
        // let the user enlarge them.
        this.webView.getSettings().setUseWideViewPort(false);
        this.webView.getSettings().setLoadWithOverviewMode(false);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                c.i(this, view, url);
                // Every finished page URL is passed to the presenter, which acts only when the URL
                // equals the TermUrl from the preview response.
                getPresenter().onPageLoaded(url);
            }
        });
        // The WebView is the whole content view; no layout resource is inflated.
        setContentView(webView);

        final Bundle extras = getIntent().getExtras();

        if (extras != null) {
            final UploadFundsParameters uploadFundsParameters = extras.getParcelable(EXTRA_KEY_DEPOSIT_PARAMS);
            final UploadFundsResponse depositFundFundsResponse = extras.getParcelable(EXTRA_KEY_DEPOSIT_FUNDS_PREVIEW_RESPONSE);
            // If either extra is missing, nothing is posted and the screen stays on an empty
            // WebView until back is pressed.
            if (uploadFundsParameters != null && depositFundFundsResponse != null) {
                getPresenter().startThreeDSecure(uploadFundsParameters,
                        depositFundFundsResponse);
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Forwarded after super so the presenter can restart polling that onStop paused.
        getPresenter().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        getPresenter().onStop();
    }

    @Override
    public void onSuccess(@NonNull final String paymentOption, @NonNull final String paymentInstrument) {
        hideProgress();
        final Intent output = new Intent();
        // Whoever receives this result must read it under these literal keys.
        output.putExtra("DepositActivity#INTENT_DATA_PAYMENT_OPTION", paymentOption);
        output.putExtra("DepositActivity#INTENT_DATA_PAYMENT_INSTRUMENT", paymentInstrument);
        setResult(RESULT_OK, output);
        finish();
    }

    @Override
    public void showErrorHelpDialog(@NonNull final ErrorType errorType) {
        hideProgress();
        // The result is set to canceled before the dialog appears, so both OK (finish) and Help
        // (openHelp) leave with RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        final AlertDialogFragment.DialogParams.DialogBuilder dialogBuilder = new AlertDialogFragment.DialogParams.DialogBuilder(this);
        dialogBuilder.setTitle(R.string.error);
        dialogBuilder.setMessage(R.string.something_went_wrong_tap_help_for_more_details);
        dialogBuilder.setPositiveButton(R.string.ok, this::finish);
        dialogBuilder.setNeutralButton(R.string.help, this::openHelp);

        AlertDialogFragment.createHelpDialog(dialogBuilder.build())
                .show(getSupportFragmentManager(), "help_dialog");
    }

    private void openHelp() {
        // Opens the FAQ screen and closes this one, so back from the FAQ does not return to the
        // 3-D Secure page.
        FaqActivity.start(this);
        finish();
    }
}
