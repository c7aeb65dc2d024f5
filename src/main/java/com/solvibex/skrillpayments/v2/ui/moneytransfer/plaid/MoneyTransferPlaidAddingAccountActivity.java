/*
 * Screen that links a bank account through the inherited Plaid flow and then pays a money transfer
 * with it, leaving each decision to the presenter. onCreate reads the transfer data and an
 * optional instrument id and calls onInit. Plaid success goes to verifyAccount, a chosen
 * instrument goes to onAccountSelected, and results from the verification and date-of-birth
 * screens go to the presenter with the current data and instrument id. The presenter answers by
 * opening a status screen (pending, failed, review or discount) or by closing this one.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.plaid;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.v2.data.model.moneytransfer.DiscountResponse;
import com.solvibex.skrillpayments.v2.data.model.plaid.PlaidResponse;
import com.solvibex.skrillpayments.v2.ui.mobileverification.MobileVerificationActivity;
import com.solvibex.skrillpayments.v2.ui.moneytransfer.payment.challenge.MoneyTransferDateOfBirthActivity;
import com.solvibex.skrillpayments.v2.ui.moneytransfer.payment.status.MoneyTransferStatusActivity;
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData;
import com.solvibex.skrillpayments.v2.ui.plaid.PlaidAddingBankAccountActivity;

public class MoneyTransferPlaidAddingAccountActivity extends PlaidAddingBankAccountActivity<MoneyTransferPlaidAddingAccountView, MoneyTransferPlaidAddingAccountPresenterContract> implements MoneyTransferPlaidAddingAccountView {

    /**
     * Required: onCreate throws when it is absent. The presenter writes payment params into this
     * same object.
     */
    private MoneyTransferData moneyTransferData;
    /**
     * Null when the intent has no id. setInstrumentId replaces it once an account is chosen, so
     * later activity results use that account.
     */
    private String instrumentId;

    @Override
    public void onInstrumentSelected(@NonNull final String instrumentId,
                                     final boolean isVerified) {
        // isVerified here is the session's mobile-verification flag supplied by the presenter, not
        // the bank account's status.
        getPresenter().onAccountSelected(instrumentId, isVerified, moneyTransferData);
    }

    @Override
    public void openPendingStatus(@NonNull final MoneyTransferData moneyTransferData) {
        MoneyTransferStatusActivity.startPending(this, moneyTransferData);
    }

    @Override
    public void openFailedStatus(@NonNull final MoneyTransferData moneyTransferData) {
        MoneyTransferStatusActivity.startFailed(this, moneyTransferData);
    }

    @NonNull
    @Override
    protected Class<MoneyTransferPlaidAddingAccountPresenterContract> getPresenterClass() {
        return MoneyTransferPlaidAddingAccountPresenterContract.class;
    }

    @Override
    public void openDateOfBirthScreen(int requestCode) {
        // The presenter's onActivityResult treats request code 200 with RESULT_OK as a returned
        // date of birth.
        MoneyTransferDateOfBirthActivity.startForResult(this, requestCode);
    }

    @Override
    public void openReviewStatus(@NonNull final MoneyTransferData moneyTransferData) {
        MoneyTransferStatusActivity.startReview(this, moneyTransferData);
    }

    @Override
    public void setInstrumentId(@NonNull final String instrumentId) {
        this.instrumentId = instrumentId;
    }

    @Override
    public void openDiscountStatus(@NonNull final MoneyTransferData moneyTransferData,
                                   @Nullable final DiscountResponse discountResponse) {
        MoneyTransferStatusActivity.startDiscount(this, moneyTransferData, discountResponse);
    }

    @Override
    public void openMobileVerification(int requestCode) {
        // The presenter uses request code 158 and submits the payment when it comes back with
        // RESULT_OK.
        MobileVerificationActivity.startForResult(this, requestCode);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void onPlaidSuccess(@NonNull PlaidResponse plaidResponse) {
        getPresenter().verifyAccount(moneyTransferData, plaidResponse);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, and the presenter closes this screen for any pair other than
        // its two success cases.
        getPresenter().onActivityResult(requestCode, resultCode, data, moneyTransferData, instrumentId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra leaves this null, and onInit then waits for an account from the Plaid
        // flow.
        instrumentId = getIntent().getStringExtra("EXTRA_MONEY_INSTRUMENT_ID");
        moneyTransferData = getIntent().getParcelableExtra("EXTRA_MONEY_TRANSFER_DATA");

        if (moneyTransferData == null) {
            throw new IllegalStateException("MoneyTransferData is mandatory, but not provided!");
        }

        // A non-null savedInstanceState means the activity was recreated. The presenter then
        // closes the screen instead of submitting again.
        getPresenter().onInit(moneyTransferData, instrumentId, savedInstanceState != null);
    }

    @Override
    public void showAchMessage() {
        // Shown together with progress while the ACH payment is being sent.
        binding.messageView.setTitleText(getString(R.string.paying_with_bank_account));
        binding.messageView.setDescText(getString(R.string.money_transfer_ach_paying_message));
    }
}
