/*
 * Drives paying a money transfer by ACH with a bank account, either one passed in or one just
 * linked through Plaid. A Plaid response comes back through the view to verifyAccount, which loads
 * payment instruments. If Plaid marked the instrument verified, its id goes to the view and then
 * returns through onAccountSelected. Submitting requires mobile verification; without it the view
 * opens verification with request code 158. RESULT_OK for 158, or for 200 with a date of birth,
 * submits. submitPayment writes into the shared params of MoneyTransferData, sends on the io
 * scheduler and handles the result on the main thread.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.plaid;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvibex.skrillpayments.core.data.repository.PlaidService;
import com.solvibex.skrillpayments.core.data.repository.InstrumentsRepository;
import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.core.domain.moneytransfer.usecase.MoneyTransferUseCase;
import session.SessionStorage;
import com.solvibex.skrillpayments.v2.data.model.moneytransfer.MoneyTransferPaymentMethod;
import com.solvibex.skrillpayments.v2.data.model.moneytransfer.PaymentInstrumentsResponse;
import com.solvibex.skrillpayments.v2.data.model.plaid.PlaidResponse;
import com.solvibex.skrillpayments.v2.ui.moneytransfer.payment.PaymentResult;
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData;
import com.solvibex.skrillpayments.v2.ui.plaid.PlaidAddingBankAccountPresenter;
import com.solvibex.skrillpayments.v2.ui.plaid.PlaidAddingBankAccountView;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;

import java.math.BigDecimal;
import java.util.Objects;

public class MoneyTransferPlaidAddingAccountPresenter extends PlaidAddingBankAccountPresenter<MoneyTransferPlaidAddingAccountView> implements MoneyTransferPlaidAddingAccountPresenterContract {

    private final InstrumentsRepository paymentInstrumentService;
    private final MoneyTransferUseCase moneyTransferUseCase;

    MoneyTransferPlaidAddingAccountPresenter(@NonNull final AnalyticsHub tracker,
                                             @NonNull final PlaidService plaidService,
                                             @NonNull final InstrumentsRepository paymentInstrumentService,
                                             @NonNull final SessionStorage sessionStorage,
                                             @NonNull final MoneyTransferUseCase moneyTransferUseCase) {
        super(tracker, plaidService, sessionStorage);
        this.paymentInstrumentService = paymentInstrumentService;
        this.moneyTransferUseCase = moneyTransferUseCase;
    }

    private void onVerifiedInstrument(final PlaidResponse plaidResponse,
                                      final MoneyTransferPlaidAddingAccountView view) {

        // Passes the session's mobile-verification flag as isVerified, so onAccountSelected
        // branches on phone verification rather than on the bank check already made.
        view.onInstrumentSelected(plaidResponse.getInstrumentId(), sessionStorage.isMobileVerified());
    }

    private void onPaymentInstrumentsLoaded(PlaidResponse plaidResponse,
                                            PaymentInstrumentsResponse paymentInstruments) throws Exception {
        // Progress is hidden first. Plaid's verification flag alone then picks between selecting
        // the instrument and showing the not-verified message.
        applyOnView(MvpView::hideProgress);
        if (plaidResponse.isInstrumentVerified()) {
            applyOnView(view -> onVerifiedInstrument(plaidResponse, view));
        } else {
            applyOnView(PlaidAddingBankAccountView::showInstrumentNotVerified);
        }
    }

    private void submitPayment(@NonNull final MoneyTransferData moneyTransferData,
                               @NonNull final String instrumentId) {
        applyOnView(view -> {
            view.showProgress();
            view.showAchMessage();
        });

        // Writes into the params map in place, so repeated submits overwrite these keys. A
        // dateOfBirth put there earlier stays for later submits.
        moneyTransferData.getParams().put("paymentInstrument", instrumentId);
        moneyTransferData.getParams().put("paymentOption", MoneyTransferPaymentMethod.ACH.getValue());
        // Success goes to onPaymentResult. On failure, progress is hidden before the inherited
        // handleError runs.
        addDisposable(moneyTransferUseCase.sendMoney(moneyTransferData).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(paymentResult -> onPaymentResult(moneyTransferData, paymentResult), throwable -> {
            applyOnView(MvpView::hideProgress);
            handleError(throwable);
        }));
    }

    private void submitWithDateOfBirth(@NonNull final MoneyTransferData moneyTransferData,
                                       @NonNull final String instrumentId,
                                       @NonNull final String dateOfBirth) {
        // Stored in the same params map before submitting, so the retried request carries the date
        // of birth.
        moneyTransferData.getParams().put("dateOfBirth", dateOfBirth);
        submitPayment(moneyTransferData, instrumentId);
    }

    private void onPaymentResult(MoneyTransferData moneyTransferData, PaymentResult paymentResult) throws Exception {
        // Progress is hidden in the same view action that hands the result, data and view to
        // PaymentResultHandler.
        applyOnView(view -> {
            view.hideProgress();
            PaymentResultHandler.handle(paymentResult, moneyTransferData, view);
        });
    }

    @Override
    public void onAccountSelected(@NonNull final String instrumentId,
                                  final boolean isVerified,
                                  @NonNull final MoneyTransferData moneyTransferData) {
        // The id is stored on the view first, so the result returning from the verification screen
        // carries this account.
        applyOnView(view -> view.setInstrumentId(instrumentId));
        if (isVerified) {
            submitPayment(moneyTransferData, instrumentId);
        } else {
            // Request code 158 is the one onActivityResult checks for a completed mobile
            // verification.
            applyOnView(view -> view.openMobileVerification(158));
        }
    }

    @Override
    protected void handlePlaidResponse(@NonNull final PlaidResponse plaidResponse) {
        applyOnView(view -> view.onPlaidSuccess(plaidResponse));
    }

    @Override
    public void onInit(@NonNull final MoneyTransferData moneyTransferData,
                       @Nullable final String instrumentId,
                       final boolean isRestored) {
        // A recreated activity is closed, so restoring state never triggers a second sendMoney.
        if (isRestored) {
            applyOnView(MoneyTransferPlaidAddingAccountView::closeScreen);
            return;
        }

        // A null id means no account is known yet. Nothing happens here, and an account arrives
        // later through the Plaid flow.
        if (instrumentId != null) {
            if (sessionStorage.isMobileVerified()) {
                submitPayment(moneyTransferData, instrumentId);
            } else {
                applyOnView(view -> view.openMobileVerification(158));
            }
        }
    }

    @Override
    public void verifyAccount(@NonNull final MoneyTransferData moneyTransferData,
                              @NonNull final PlaidResponse plaidResponse) {
        // Only logged for analytics; the flow continues whether or not the account was
        // auto-verified.
        if (!plaidResponse.isInstrumentVerified()) {
            getAnalyticsTracker().logEvent(
                new AnalyticsEvent.AnalyticsEventBuilder().setEventName("smt_bank_not_auto_verified").build()
            );
        }

        // These casts assume the params hold a BigDecimal and Strings under these keys. Any other
        // type throws ClassCastException.
        final BigDecimal amount = (BigDecimal) moneyTransferData.getParam("senderAmount");
        final String sourceCurrency = (String) moneyTransferData.getParam("senderCurrency");
        final String timestamp = (String) moneyTransferData.getParam("timestamp");
        final String transferType = (String) moneyTransferData.getParam("paymentOptionType");

        addDisposable(paymentInstrumentService.getPaymentInstruments(transferType, amount, sourceCurrency, timestamp)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                paymentInstruments -> onPaymentInstrumentsLoaded(plaidResponse, paymentInstruments),
                this::handleError
            )
        );
    }

    @Override
    public void onActivityResult(final int requestCodeMobileVerifications,
                                 final int resultCodeMobileVerifications,
                                 @Nullable final Intent intent,
                                 @NonNull final MoneyTransferData moneyTransferData,
                                 @NonNull final String instrumentId) {
        // -1 is Activity.RESULT_OK. For example, (158, -1) submits, (200, -1) submits with a date
        // of birth, and (158, 0) closes the screen.
        if (requestCodeMobileVerifications == 158 && resultCodeMobileVerifications == -1) {
            submitPayment(moneyTransferData, instrumentId);
        } else if (requestCodeMobileVerifications == 200 && resultCodeMobileVerifications == -1) {
            // A date-of-birth result must carry an intent; requireNonNull throws
            // NullPointerException when it does not.
            Objects.requireNonNull(intent);
            submitWithDateOfBirth(moneyTransferData, instrumentId, intent.getStringExtra("EXTRA_DATE_OF_BIRTH"));
        } else {
            applyOnView(MoneyTransferPlaidAddingAccountView::closeScreen);
        }
    }
}
