/*
 * Shows a preview of an exchange before it is confirmed. The preview response and an exchange type
 * arrive as extras. onCreate hands them to the presenter, builds the terms text with two clickable
 * links, labels the spend and receive amounts according to the type, then tells the presenter the
 * screen is ready. The presenter drives the rest through the view methods: the rate and preview,
 * the confirm button's busy state, terms URLs, and navigation to success, failure, risk errors or
 * a minimum-value dialog.
 */
package com.solvibex.skrillpayments.v2.ui.exchange;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.databinding.ActivityExchangePreviewBinding;
import com.solvibex.skrillpayments.core.data.ApiException;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.v2.data.model.exchange.ExchangePreviewResponse;
import com.solvibex.skrillpayments.v2.data.model.me.transactionhistory.ExchangeRate;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.riskProvider.RiskProviderErrorActivity;
import com.fenretia.wallet.web.ui.WebActivity;
import com.fenretia.wallet.gui.components.dialog.ErrorDialogFragment;
import com.fenretia.wallet.utils.LimitValidator;

public class ExchangePreviewActivity extends BaseMvpActivity<ExchangePreviewView, ExchangePreviewActions> implements ExchangePreviewView {

    public static final String EXTRA_EXCHANGE_PREVIEW = "extra_exchange_preview";
    /**
     * Type 1 marks a buying exchange. Any other value, including the default 0 when the extra is
     * missing, is treated as not buying when the labels are chosen.
     */
    public static final String EXTRA_EXCHANGE_TYPE = "EXTRA_EXCHANGE_TYPE";
    private ActivityExchangePreviewBinding binding;
    /**
     * Null until the presenter calls setTermsUrls. The link handlers read these fields at click
     * time, so a click before that call passes null to onTermsClicked.
     */
    private String cryptoTermsUrl;
    private String tradingRiskTermsUrl;

    public static void start(@NonNull final Context context, @NonNull final ExchangePreviewResponse exchangePreviewResponse, int type) {
        context.startActivity(new Intent(context, ExchangePreviewActivity.class).putExtra(EXTRA_EXCHANGE_PREVIEW, exchangePreviewResponse).putExtra(EXTRA_EXCHANGE_TYPE, type));
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exchange_preview);
        setupToolbar(R.id.toolbar, true);
        // The indeterminate spinner shown while confirming is tinted white; the drawable may be
        // null, hence the check.
        Drawable progressDrawable = binding.progressBar.getIndeterminateDrawable();
        if (progressDrawable != null) {
            progressDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }
        binding.setActions(getPresenter());

        ExchangePreviewResponse exchangePreviewResponse = getIntent().getParcelableExtra(EXTRA_EXCHANGE_PREVIEW);
        int type = getIntent().getIntExtra(EXTRA_EXCHANGE_TYPE, 0);
        // Only the preview is required; a missing type silently defaults to 0.
        if (exchangePreviewResponse == null) {
            throw new IllegalStateException("Missing exchangePreview extra. Use start method");
        }
        getPresenter().loadPreview(exchangePreviewResponse, type);

        String cryptoLink = getString(R.string.exchange_preview_terms_crypto);
        String tradeLink = getString(R.string.exchange_preview_terms_trading_risk);

        binding.termsText.setText(getString(R.string.exchange_preview_terms_and_conditions, cryptoLink, tradeLink));
        // A buying exchange shows the fee as included in the spend amount; otherwise the fee is
        // included in the receive amount.
        boolean isBuyingExchange = (1 == getIntent().getIntExtra(EXTRA_EXCHANGE_TYPE, 0));
        binding.setFeeIncluded(isBuyingExchange);
        binding.spendLabel.setText(isBuyingExchange ? R.string.crypto_exchange_spend_fee_incl : R.string.crypto_exchange_spend);
        binding.receiveLabel.setText(isBuyingExchange ? R.string.crypto_exchange_receive : R.string.crypto_exchange_receive_fee_incl);

        // Each link string is registered with the primary colour and its click callback, then the
        // result is applied to the terms text set above. The callback's argument is ignored.
        LimitValidator termsUrlLivk = new LimitValidator();
        termsUrlLivk.addLink(cryptoLink, R.color.primary_500, link -> onCryptoTermsClicked(link));
        termsUrlLivk.addLink(tradeLink, R.color.primary_500, link -> onTradingRiskTermsClicked(link));
        termsUrlLivk.applyTo(binding.termsText);
        // Called last, after the presenter already has the preview and the links are wired.
        getPresenter().onScreenReady();
    }

    private void onCryptoTermsClicked(final String s) {
        getPresenter().onTermsClicked(cryptoTermsUrl, R.string.exchange_preview_terms_crypto);
    }

    private void onTradingRiskTermsClicked(final String s) {
        getPresenter().onTermsClicked(tradingRiskTermsUrl, R.string.exchange_preview_terms_trading_risk);
    }

    @Override
    public void showExchangeRate(@NonNull final ExchangeRate exchangeRate) {
        // The rate template comes from resources and ExchangeFormatter fills it in.
        // executePendingBindings pushes the value to the views right away instead of on the next
        // frame.
        String format = getString(R.string.exchange_calculator_exchange_rate_template);
        String exchangeRateFormatted = ExchangeFormatter.formatRate(format, exchangeRate);
        binding.setExchangeRate(exchangeRateFormatted);
        binding.executePendingBindings();
    }

    @Override
    public void showPreview(@NonNull final ExchangePreviewResponse preview) {
        binding.setPreview(preview);
        binding.executePendingBindings();
    }

    @Override
    public void setConfirmEnabled(final boolean enabled) {
        // Disabled means busy: the button loses its text and the progress bar shows. Enabling
        // restores the confirm label and hides the bar.
        binding.confirmButton.setEnabled(enabled);
        binding.confirmButton.setText(enabled ? getString(R.string.confirm) : null);
        binding.progressBar.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showTransactionFailed() {
        // The failure screen gets a generic message, a retry option and a button label leading to
        // the crypto portfolio. This screen then finishes and slides the next one up.
        startActivity(new Intent(this, ExchangeTransactionFailedActivity.class)
                .putExtra("EXTRA_TRANSACTION_FAILED_DESCRIPTION_RES_ID", R.string.transaction_failed_general_error_msg)
                .putExtra("EXTRA_TRANSACTION_FAILED_CAN_TRY_AGAIN", true)
                .putExtra("EXTRA_TRANSACTION_FAILED_GO_TO_DASHBOARD_BUTTON_NAME", R.string.crypto_send_got_to_crypto_portfolio));
        finish();
        overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move);
    }

    @Override
    public void showRiskError(@NonNull final ApiException exception) {
        RiskProviderErrorActivity.showError(this, exception);
        finish();
    }

    @Override
    public void navigateToSuccess(@NonNull final String amount, @NonNull final String currency) {
        // The exchange type extra is forwarded so the success screen gets the same side,
        // defaulting to 0.
        ExchangeSuccessActivity.launch(this, amount, currency, getIntent().getIntExtra(EXTRA_EXCHANGE_TYPE, 0));
        finish();
        overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move);
    }

    @Override
    public void showMinValueError() {
        // The callback passed to the dialog finishes this screen.
        ErrorDialogFragment.newInstance(this, R.string.error, R.string.crypto_transaction_min_value_error_message, this::finishScreen).show(getSupportFragmentManager(), "ok_dialog");
    }

    @Override
    public void onBackPressed() {
        // The presenter learns of the back press only after the activity has already begun
        // finishing.
        super.onBackPressed();
        getPresenter().onBackClicked();
    }

    private void finishScreen() {
        finish();
    }

    @Override
    @NonNull
    protected Class<ExchangePreviewActions> getPresenterClass() {
        return ExchangePreviewActions.class;
    }

    @Override
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    @Override
    public void setTermsUrls(@NonNull final String cryptoUrl, @NonNull final String tradingRiskUrl) {
        cryptoTermsUrl = cryptoUrl;
        tradingRiskTermsUrl = tradingRiskUrl;
    }

    @Override
    public void openWebPage(@NonNull final String url, @StringRes final int title) {
        startActivity(WebActivity.createIntent(this, Uri.parse(url), title));
    }
}
