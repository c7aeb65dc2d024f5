/*
 * Drives the withdraw-funds form: it loads the wallet account, fetches the withdraw options for
 * it, flattens them into instrument choices and sorts them into usable, restricted and
 * verification-needed cases. A FormValidator holds the chosen payment method and the amount, and
 * the amount check reads the chosen method's limits, so selecting a method re-submits the current
 * amount against the new limits. submitPreview requests a fee preview for the chosen instrument,
 * optionally fetches withdraw purposes, and hands the view a WithdrawPreviewData. Errors are
 * logged to the analytics tracker and mapped to verification, account-update or base presenter
 * handling.
 */
package com.solvibex.skrillpayments.v2.ui.withdraw;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.core.data.ApiException;
import com.solvibex.skrillpayments.core.data.repository.AccountRepository;
import com.solvibex.skrillpayments.core.data.repository.WithdrawRepository;
import com.solvibex.skrillpayments.core.network.error.ErrorCode;
import com.solvibex.skrillpayments.core.ui.presenter.AnalyticsTrackerProvider;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import wallet.model.WalletAccount;
import com.solvibex.skrillpayments.v2.data.model.transactions.WithdrawFundsInstrument;
import com.solvibex.skrillpayments.v2.data.model.transactions.WithdrawFundsOption;
import com.solvibex.skrillpayments.v2.data.model.transactions.WithdrawFundsParameters;
import com.solvibex.skrillpayments.v2.data.model.transactions.WithdrawFundsPreviewResponse;
import com.solvibex.skrillpayments.v2.data.model.transactions.WithdrawFundsPurpose;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.fenretia.wallet.utils.FormValidator;
import com.fenretia.wallet.utils.MessageFormatter;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;

import io.reactivex.SingleSource;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WithdrawPresenter
        extends BasePresenter<WithdrawFundsView>
        implements WithdrawFundsPresenter {

    /**
     * Request code whose result onActivityResult handles; results for other codes are ignored.
     */
    private static final int WITHDRAW_CHALLENGE_REQUEST = 2;

    /**
     * Passed as the first argument to FormValidator.Builder, together with the computation
     * scheduler.
     */
    private static final int MIN_DEBOUNCE = 400;

    private final WithdrawRepository withdrawRepository;

    private final AccountRepository accountRepository;

    private final FormValidator validator;

    WithdrawPresenter(@NonNull AnalyticsTrackerProvider analyticsTracker,
                      @NonNull WithdrawRepository withdrawRepository,
                      @NonNull AccountRepository accountRepository) {
        super(analyticsTracker);

        this.accountRepository = accountRepository;
        this.withdrawRepository = withdrawRepository;

        // Two fields are registered. The payment method is valid when non-null. The amount uses
        // validateAmount, and updateSubmitEnabled is its callback. The amount rule reads the
        // payment method field, so the two fields are coupled.
        FormValidator.Builder builder = new FormValidator.Builder(MIN_DEBOUNCE, io.reactivex.schedulers.Schedulers.computation());

        builder.addField(
                R.id.spn_payment_method,
                null,
                r -> r != null,
                null
        );

        builder.addField(
                R.id.et_amount,
                null,
                this::validateAmount,
                this::updateSubmitEnabled
        );

        this.validator = builder.build();
    }

    /**
     * Bounds are inclusive. With a minimum of 10 and a maximum of 500, the amounts 10 and 500 pass
     * and 9.99 fails. A null amount or no selected option also fails.
     */
    private boolean validateAmount(BigDecimal amount) {
        WithdrawInstrumentOption option =
                (WithdrawInstrumentOption) validatorOrThrow().getValue(R.id.spn_payment_method);
        return amount != null &&
                option != null &&
                amount.compareTo(option.getMinAmount()) >= 0 &&
                amount.compareTo(option.getMaxAmount()) <= 0;
    }

    /**
     * Submit needs a strictly positive amount as well as no errors, so zero stays disabled even if
     * it fell within an option's limits.
     */
    private void updateSubmitEnabled(BigDecimal amount, boolean hasErrors) {
        runOnView(view -> view.setSubmitEnabled(amount != null &&
                amount.compareTo(BigDecimal.ZERO) > 0 &&
                !hasErrors));
    }

    private WithdrawInstrumentOption buildInstrumentOption(WithdrawFundsOption option,
                                                           WithdrawFundsInstrument instrument) throws Exception {
        return createOption(option.getId(), instrument);
    }

    private void showLoading(Boolean loading) throws Exception {
        runOnView(view -> view.setLoading(loading));
    }

    /**
     * Purposes are fetched for the given currency only when the preview says they are required;
     * otherwise PreviewData carries null purposes.
     */
    private SingleSource<PreviewData> buildPreview(String currency, String accountId,
                                         WithdrawFundsPreviewResponse response) throws Exception {
        if (response.isPurposeRequired()) {
            return withdrawRepository.getWithdrawPurposes(currency)
                    .map(purposes -> new PreviewData(accountId, response, Arrays.asList(purposes)));
        }

        return Single.just(new PreviewData(accountId, response, null));
    }

    private SingleSource<PreviewData> createPreviewRequest(BigDecimal amount,
                                                 WithdrawInstrumentOption option,
                                                 String currency,
                                                 WalletAccount account) throws Exception {
        return requestPreview(account.getId(), amount, option, currency);
    }

    /**
     * Each option is expanded into its instruments, and only card, bank or mobile wallet
     * instruments are kept; each one is tagged with its parent option's id.
     */
    private org.reactivestreams.Publisher<WithdrawInstrumentOption> buildInstrumentOptionStream(WithdrawFundsOption option) throws Exception {
        return Flowable.fromArray(option.getInstruments())
                .filter(instrument -> instrument.isTypeCard() || instrument.isTypeBank() || instrument.isMobileWallet())
                .map(instrument -> buildInstrumentOption(option, instrument));
    }

    /**
     * Flattens the option array into one list of instrument options for the account.
     */
    private Single<List<WithdrawInstrumentOption>> loadInstruments(@NonNull WalletAccount account) {
        return withdrawRepository.getWithdrawOptions(account.getId())
                .flatMapPublisher(Flowable::fromArray)
                .flatMap(option -> buildInstrumentOptionStream(option))
                .toList();
    }

    @Override
    public void loadWithdrawOptions(@NonNull WalletAccount account) {
        addSubscription(
                loadInstruments(account)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .flatMapPublisher(instrument -> Flowable.fromIterable(instrument))
                        // 1: limits cannot be met, 2: card not eligible or not verified, 3: usable
                        .groupBy(option -> option.getMinAmount().compareTo(option.getMaxAmount()) > 0
                                && (!"card".equals(option.getType()) || option.isEligible()) ? 1
                                : "card".equals(option.getType())
                                && (!option.isEligible() || !option.isVerified()) ? 2 : 3)
                        .collectInto(new OptionsState(account.getCurrency()),
                        (state, group) -> {
                            // All groups write into one shared OptionsState. Groups 1 and 2 look
                            // only at their first element, just to raise a flag; group 3
                            // contributes every option to the list.
                            Flowable<WithdrawInstrumentOption> options = group;
                            int t = group.getKey();

                            Consumer<WithdrawInstrumentOption> consumer;

                            if (t == 1) {
                                options = group.take(1L);
                                consumer = o -> state.verificationRequired = true;
                            } else if (t == 2) {
                                options = group.take(1L);
                                consumer = o -> state.restricted = true;
                            } else {
                                consumer = state.options::add;
                            }

                            options.subscribe(consumer);
                        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::showOptionState, this::handleOptionsError)
        );
    }

    /**
     * Loading is hidden and the currency set before branching. Usable options win: if any exist,
     * they are shown even when a flag is set. With none, verification-required takes precedence
     * over the restricted screen.
     */
    private void showOptionState(@NonNull OptionsState state) {
        runOnView(view -> {
            view.hideLoading();
            view.setCurrency(state.currency);
        });

        if (state.options.isEmpty()) {
            if (state.verificationRequired) {
                runOnView(view -> view.showVerificationRequired(1));
            } else {
                runOnView(view -> view.showRestricted(state.restricted, 2));
            }
        } else {
            runOnView(view -> view.showInstruments(state.options));
        }
    }

    /**
     * Logs withdraw_error with detail "WITHDRAW_OPTIONS:" plus the code name, for example
     * "WITHDRAW_OPTIONS:UNKNOWN", and then falls into this class's handleError.
     */
    private void handleOptionsError(Throwable throwable) throws Exception {
        ErrorCode errorCode = throwable instanceof ApiException
                ? ((ApiException) throwable).errorCode : ErrorCode.UNKNOWN;

        AnalyticsEvent.AnalyticsEventBuilder errorEvent = new AnalyticsEvent.AnalyticsEventBuilder();
        errorEvent.clear();
        errorEvent.setName("withdraw_error");
        errorEvent.setDetail("WITHDRAW_OPTIONS:" + errorCode.name());
        getAnalyticsTracker().logEvent(errorEvent.build());

        handleError(throwable);
    }

    @Override
    public void loadAccounts() {
        // Each account emitted by observeAccount shows the loading state and the account. Loading
        // is cleared later by showOptionState or by an error path.
        addSubscription(
                accountRepository.observeAccount()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onAccountLoaded, this::handleError)
        );
    }

    private void onAccountLoaded(WalletAccount account) throws Exception {
        runOnView(view -> {
            view.showLoading();
            view.showAccount(account);
        });
    }

    @Override
    public void setAmount(@Nullable BigDecimal amount) {
        // The amount is stored in the validator under the amount field, where the rule and
        // callback registered in the constructor apply to it.
        validator.setValue(R.id.et_amount, amount);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the challenge request code is handled. Cancel just dismisses the dialog, OK also
        // reloads the options, and any other result shows the error dialog.
        if (requestCode == WITHDRAW_CHALLENGE_REQUEST) {
            switch (resultCode) {
                case Activity.RESULT_CANCELED:
                    runOnView(WithdrawFundsView::dismissDialog);
                    break;
                case Activity.RESULT_OK:
                    runOnView(view -> {
                        view.dismissDialog();
                        view.reloadOptions();
                    });
                    break;
                default:
                    runOnView(WithdrawFundsView::showErrorDialog);
                    break;
            }
        }
    }

    @Override
    protected void handleError(@NonNull Throwable throwable) {
        ErrorCode errorCode = throwable instanceof ApiException
                ? ((ApiException) throwable).errorCode : ErrorCode.UNKNOWN;

        // NOT_ENOUGH_BALANCE is shown as the verification-required screen. Both details-update
        // codes show the account update screen. Any other code, and any non-API error, goes to the
        // base presenter.
        if (errorCode == ErrorCode.NOT_ENOUGH_BALANCE) {
            runOnView(view -> {
                view.hideLoading();
                view.showVerificationRequired(1);
            });
        } else if (errorCode == ErrorCode.ACCOUNT_DETAILS_UPDATE_NEEDED ||
                errorCode == ErrorCode.PERSONAL_DETAILS_UPDATE_NEEDED) {
            runOnView(view -> {
                view.hideLoading();
                view.showAccountUpdateRequired();
            });
        } else {
            super.handleError(throwable);
        }
    }

    @Override
    public void submitPreview(@NonNull BigDecimal amount,
                              @NonNull WithdrawInstrumentOption option,
                              @NonNull String source) {
        runOnView(WithdrawFundsView::showLoading);

        // Only the first account emission is used, and firstOrError turns an empty stream into an
        // error. The source argument is passed as the currency to the preview request, where it
        // selects the purposes to fetch.
        addSubscription(
                accountRepository.observeAccount()
                        .firstOrError()
                        .flatMap(account -> createPreviewRequest(amount, option, source, account))
                        .map(data -> {
                            // The preview data combines three sources: the account id from
                            // PreviewData, the fee and the document and permission flags from the
                            // server response, and the instrument details from the selected
                            // option.
                            WithdrawPreviewData.Builder builder = new WithdrawPreviewData.Builder();
                            builder.setAccountId(data.accountId);
                            builder.setAmount(amount);
                            builder.setFee(data.response.getDisplayFeeAmount());
                            builder.setWithdrawOption(option.getWithdrawOptionId());
                            builder.setInstrumentId(option.getInstrumentId());
                            builder.setPurposes(data.purposes);
                            builder.setCurrency(option.getCurrency());
                            builder.setDisplayable(option.getDisplayable());
                            builder.setIconId(option.getIconId());
                            builder.setDocumentIdRequired(data.response.isDocumentIdRequired());
                            builder.setPermissionToWithdraw(data.response.isPermissionToWithdraw());
                            builder.setInternationalTransfer(option.isInternationalTransfer());
                            return builder.build();
                        })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::handlePreviewSuccess, this::handlePreviewError)
        );
    }

    private void handlePreviewSuccess(@NonNull WithdrawPreviewData data) {
        AnalyticsEvent.AnalyticsEventBuilder successEvent = new AnalyticsEvent.AnalyticsEventBuilder();
        successEvent.setName("withdraw_preview_success");
        getAnalyticsTracker().logEvent(successEvent.build());

        runOnView(view -> {
            view.hideLoading();

            // A successful preview is logged either way, but the view gets the full preview only
            // when canWithdraw is true; otherwise it gets a message.
            if (data.canWithdraw()) {
                view.showPreview(data, 2);
            } else {
                view.showPreviewMessage(2);
            }
        });
    }

    private void handlePreviewError(Throwable throwable) throws Exception {
        AnalyticsEvent.AnalyticsEventBuilder failureEvent = new AnalyticsEvent.AnalyticsEventBuilder();
        failureEvent.setName("withdraw_preview_failure");
        getAnalyticsTracker().logEvent(failureEvent.build());

        handleError(throwable);
    }

    @Override
    public void onDialogResult(int resultCode) {
        // Only result code 1 confirms; every other code is treated as a cancel.
        runOnView(1 == resultCode ? WithdrawFundsView::onConfirmed : WithdrawFundsView::onCancelled);
    }

    @Override
    public void onViewStarted(@NonNull LifecycleOwner owner) {
        super.onViewStarted(owner);

        getAnalyticsTracker().trackScreen("withdraw_funds", owner);

        // The validity stream is subscribed on every view start, and each emitted boolean is
        // forwarded to the view's setLoading through showLoading.
        addSubscription(validator.observeValidity().subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showLoading));
    }

    @Override
    public void onPaymentMethodSelected(@NonNull WithdrawInstrumentOption option) {
        // The method must be stored before applyOption re-submits the amount, because
        // validateAmount reads this field for the limits.
        validator.setValue(R.id.spn_payment_method, option);
        applyOption(option);
    }

    private void applyOption(@NonNull WithdrawInstrumentOption option) {
        // The resource id returned by MessageFormatter for the currency is passed to the view
        // along with the limits.
        int resId = MessageFormatter.format(option.getCurrency());

        runOnView(view -> view.setLimits(option.getMinAmount(),
                option.getMaxAmount(),
                resId));

        // Re-setting the current amount makes the validator recheck it against the newly selected
        // option's limits.
        setAmount((BigDecimal) validator.getValue(R.id.et_amount));
    }

    /**
     * The display min and max amounts become the option's limits, and verified is the inverse of
     * the instrument's unverified flag.
     */
    private WithdrawInstrumentOption createOption(String id, WithdrawFundsInstrument instrument) {
        WithdrawInstrumentOption.Builder builder = new WithdrawInstrumentOption.Builder(
                id,
                instrument.getId(),
                instrument.getType()
        );

        builder.setIconId(instrument.getIconId());
        builder.setDisplayable(instrument.getDisplayable());
        builder.setMinAmount(BigDecimal.valueOf(instrument.getDisplayMinAmount()));
        builder.setMaxAmount(BigDecimal.valueOf(instrument.getDisplayMaxAmount()));
        builder.setFeeAmount(BigDecimal.valueOf(instrument.getFeeAmount()));
        builder.setFeeCurrency(instrument.getFeeCurrency());
        builder.setProcessingCurrency(instrument.getProcessingCurrency());
        builder.setEligible(instrument.isEligible());
        builder.setVerified(!instrument.isUnverified());
        builder.setInternationalTransfer(instrument.isInternationalTransfer());

        return builder.build();
    }

    /**
     * operationId is the account id; it is sent both as the account in the request and as the id
     * carried into PreviewData.
     */
    private Single<PreviewData> requestPreview(@NonNull String operationId,
                                          @NonNull BigDecimal amount,
                                          @NonNull WithdrawInstrumentOption option,
                                          @NonNull String currency) {
        WithdrawFundsParameters parameters = new WithdrawFundsParameters();
        parameters.setWithdrawOption(option.getWithdrawOptionId());
        parameters.setInstrumentId(option.getInstrumentId());
        parameters.setAmount(amount);
        parameters.setAccountId(operationId);

        return withdrawRepository.previewWithdraw(parameters)
                .flatMap(response -> buildPreview(currency, operationId, response));
    }

    private FormValidator validatorOrThrow() {
        FormValidator validator = this.validator;

        if (validator == null) {
            throw new IllegalStateException("The validator is not initialized.");
        }

        return validator;
    }

    /**
     * Accumulator filled by the grouping in loadWithdrawOptions and then read once by
     * showOptionState.
     */
    private static final class OptionsState {
        private final List<WithdrawInstrumentOption> options = new ArrayList<>();

        @NonNull
        private final Currency currency;

        private boolean verificationRequired;

        private boolean restricted;

        private OptionsState(@NonNull Currency currency) {
            this.currency = currency;
        }
    }

    /**
     * Pairs the preview response with its account id and, when they were required, the withdraw
     * purposes.
     */
    private static final class PreviewData {
        private final String accountId;
        private final WithdrawFundsPreviewResponse response;

        @Nullable
        private final List<WithdrawFundsPurpose> purposes;

        private PreviewData(String accountId, WithdrawFundsPreviewResponse preview,
                            @Nullable List<WithdrawFundsPurpose> purpose) {
            this.accountId = accountId;
            this.response = preview;
            this.purposes = purpose;
        }
    }
}
