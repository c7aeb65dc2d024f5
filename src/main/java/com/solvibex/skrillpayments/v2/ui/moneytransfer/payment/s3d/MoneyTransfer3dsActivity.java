/*
 * Hosts a 3-D Secure challenge page in a full-screen WebView and reports the outcome to the screen
 * that started it. onCreate builds the WebView and then passes the SendDirectResponse from the
 * intent, along with the WebView's user agent, to the presenter. The presenter answers through
 * setCookie2 and postData to submit the redirect form. Every page start is reported back through
 * onPageLoaded so the presenter can spot the return URL and call onSendSuccess, which finishes
 * with RESULT_OK. All cookies are wiped when the activity is destroyed.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.payment.s3d;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvibex.skrillpayments.R;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.v2.data.model.moneytransfer.SendDirectResponse;
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferBaseActivity;
import com.fenretia.wallet.gui.components.dialog.AlertDialogFragment;

/**
 * The screen where 3DS will be verified.
 */
public class MoneyTransfer3dsActivity extends MoneyTransferBaseActivity<MoneyTransfer3dsView, MoneyTransfer3dsPresenterContract> implements MoneyTransfer3dsView {

    /**
     * Assigned only in setupWebView. postData dereferences it, so presenter callbacks must not
     * arrive before onCreate has run setupWebView.
     */
    private WebView webView;

    /**
     * Builds a pending intent that opens this screen for the given response.
     *
     * @param context            is the context.
     * @param sendDirectResponse is the response.
     */
    @NonNull
    public static PendingIntent buildResultPendingIntent(@NonNull final Context context,
                                                         @NonNull final SendDirectResponse sendDirectResponse) {
        // The extra key must match the one onCreate reads back.
        Intent intent = new Intent(context, MoneyTransfer3dsActivity.class);
        intent.putExtra("EXTRA_SEND_DIRECT_RESPONSE", sendDirectResponse);
        // Request code 0 with FLAG_UPDATE_CURRENT means a later call for this activity replaces
        // the extras of an existing matching pending intent instead of adding a new one.
        // FLAG_IMMUTABLE keeps the holder from altering the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, null);
        return pendingIntent;
    }

    /**
     * Clears every cookie in the process-wide CookieManager, including the access-token cookie set
     * through setCookie2. flush persists the removal, and the null callback means completion is
     * not observed.
     */
    private void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView = new WebView(this, null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(false);
        // Zoom stays available while the page is shown at its own width, since wide viewport and
        // overview mode are off.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // onPageStarted fires as navigation begins, so the presenter sees the return URL before
        // that page has finished loading.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                getPresenter().onPageLoaded(url);
            }
        });
        setContentView(webView);
    }

    @NonNull
    @Override
    protected Class<MoneyTransfer3dsPresenterContract> getPresenterClass() {
        return MoneyTransfer3dsPresenterContract.class;
    }

    @Override
    public void showError() {
        // Closing the dialog finishes the activity without calling setResult, so the caller
        // receives the default RESULT_CANCELED.
        AlertDialogFragment.newInstance(this, R.string.error, R.string.please_try_again_later, this::finish)
            .show(getSupportFragmentManager(), "ok_dialog");
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    @Override
    public void setCookie2(@NonNull final String url,
                           @NonNull final String cookie) {
        // The presenter calls this before postData, so the cookie is already stored for the term
        // URL when the form is posted.
        CookieManager.getInstance().setCookie(url, cookie);
    }

    @Override
    public void onSendSuccess(@NonNull SendDirectResponse sendDirectResponse) {
        // Returns the activity's own intent, so the caller gets back the same SendDirectResponse
        // extra it supplied. The argument itself is not read.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void postData(@NonNull String url,
                         @NonNull byte[] postData) {
        // The body is the url-encoded form that the presenter built, sent as a POST.
        webView.postUrl(url, postData);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the presenter call, because it creates the WebView whose user agent is
        // read and which postData later uses.
        setupWebView();
        final Intent intent = getIntent();
        if (intent != null) {
            SendDirectResponse sendDirectResponse = intent.getParcelableExtra("EXTRA_SEND_DIRECT_RESPONSE");
            getPresenter().processDirectResponse(sendDirectResponse, webView.getSettings().getUserAgentString());
        }
    }

    @Override
    protected void onDestroy() {
        // Cookies are cleared before super.onDestroy, so the token cookie does not outlive this
        // screen.
        clearCookies();
        super.onDestroy();
    }

}
