/*
 * Shows one transaction that the list screen passed in as intent extras, together with its
 * currency. onCreate binds the presenter into the layout and postpones the enter transition.
 * onResume reads the extras and calls bindDetails on every resume, and the presenter then calls
 * back showDetails, showAmountText, setupHeader, setActionVisible or one of the send-amount
 * launchers. The transition is released on the avatar's next pre-draw, once its shared-element
 * name is set. The result is OK unless the user leaves with back.
 */
package com.solvibex.skrillpayments.v2.ui.transactions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.appdynamics.eumagent.runtime.c;
import com.solvibex.skrillpayments.R;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.databinding.TransactionDetailsBinding;
import com.solvibex.skrillpayments.utils.KeyboardUtils;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.transactions.MobileTransactionHistory;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.dashboard.TestAndTargetActivity;
import com.solvibex.skrillpayments.v2.ui.send.amount.SendMoneyAmountActivity;
import com.solvibex.skrillpayments.v2.ui.send.amount._new.SendMoneyAmountNewActivity;
import com.solvibex.skrillpayments.v2.ui.send.amount.content.RecipientData;

public class TransactionDetailsActivity extends BaseMvpActivity<TransactionDetailsView, TransactionDetailsPresenterContract> implements TransactionDetailsView {

    private TransactionDetailsBinding binding;

    /**
     * Opens the status URL from the crypto withdrawal details of the transaction the header was
     * set up with.
     */
    private void onBlockchainLinkClick(MobileTransactionHistory transaction, View v) {
        openUrl(transaction.getCryptoWithdrawalDetails().getStatusUrl());
    }

    private void startPostponedTransition() {
        ActivityCompat.startPostponedEnterTransition(this);
    }

    private void openUrl(@NonNull String url) {
        // The URL opens inside TestAndTargetActivity as its intent data, not through an implicit
        // view intent.
        Intent intent = new Intent(this, TestAndTargetActivity.class);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }


    private void scheduleEnterTransition(View avatar) {
        // Waits until just before the avatar is drawn, so its transition name and bound data are
        // in place when the transition runs.
        KeyboardUtils.runOnPreDraw(avatar, this::startPostponedTransition);
    }

    @Override
    public void setupHeader() {
        // The title is set even when the extra is missing; the subtitle and blockchain button need
        // the transaction.
        MobileTransactionHistory transaction = getIntent().getParcelableExtra("extra_transaction");

        binding.header.setTitle(getString(R.string.crypto_withdraw_to));

        if (transaction == null) {
            return;
        }

        binding.header.setSubtitle(transaction.getCryptoWithdrawalDetails().getCryptoAddress());

        binding.actionButton.setVisibility(View.VISIBLE);
        binding.actionButton.setText(R.string.crypto_withdraw_view_transaction_on_blockchain);
        c.w(binding.actionButton, v -> {
            onBlockchainLinkClick(transaction, v);
        });
    }

    @NonNull
    @Override
    protected Class<TransactionDetailsPresenterContract> getPresenterClass() {
        return TransactionDetailsPresenterContract.class;
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    @Override
    public void openSendAmount(@NonNull RecipientData data) {
        SendMoneyAmountActivity.launchCryptoRecipient(this, data);
    }

    @Override
    public void showDetails(Currency currency, MobileTransactionHistory transaction) {
        View avatar = binding.header.findViewById(R.id.collapsing_header_avatar);
        // The name is built from the transaction id so that it matches the avatar the list row
        // shared in openDetails.
        ViewCompat.setTransitionName(avatar, getString(R.string.transition_transaction_avatar, transaction.getId()));

        binding.setTransaction(transaction);
        binding.setCurrency(currency);

        // The amount is stored in the binding here, and showAmountText later reads it back from
        // there.
        binding.setAmount(transaction.getCustomerAmount());

        // Applies the bindings right away so the views are filled before the transition is
        // scheduled.
        binding.executePendingBindings();

        scheduleEnterTransition(avatar);
    }

    @Override
    public void openSendAmountNew(@NonNull RecipientData data) {
        SendMoneyAmountNewActivity.launchFiat(this, data);
    }

    @Override
    public void openSendAmountLegacy(@NonNull RecipientData data) {
        SendMoneyAmountActivity.launchFiatRecipient(this, data);
    }

    @Override
    public void onBackPressed() {
        // Replaces the RESULT_OK set in onCreate, so back is the only way this screen reports
        // cancellation.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar color is set before super.onCreate.
        setStatusBarColor(R.color.black_40, false);

        super.onCreate(savedInstanceState);
        ActivityCompat.postponeEnterTransition(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_details);
        binding.setPresenter(getPresenter());

        setupToolbar(R.id.toolbar, true);

        setResult(RESULT_OK);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Intent intent = getIntent();
        Currency currency = intent.getParcelableExtra("extra_currency");
        MobileTransactionHistory transaction = intent.getParcelableExtra("extra_transaction");

        // Runs on every resume, so the details, the quote-currency request and the button state
        // are rebuilt each time the screen returns.
        getPresenter().bindDetails(currency, transaction);
    }

    @Override
    public void openSendAmountNewAlt(@NonNull RecipientData data) {
        SendMoneyAmountNewActivity.launchCrypto(this, data);
    }

    @Override
    public void showAmountText(Currency currency, MobileTransactionHistory transaction) {
        // Depends on showDetails having already stored the amount in the binding.
        String text = TransactionDetailsHelper.formatQuoteAmount(currency, binding.getAmount(), transaction);
        binding.amountText.setText(text);
    }

    @Override
    public void setActionVisible(boolean enabled) {
        binding.actionButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
