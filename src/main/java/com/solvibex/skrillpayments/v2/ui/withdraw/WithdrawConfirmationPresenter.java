/*
 * Drives the withdrawal confirmation step: it enables submit from validated input, sends the
 * withdrawal on an IO thread, and routes the reply to challenge handling, failure handling or
 * success. A reply carrying challenges asks the view for a BAV or PIN challenge, and the outcome
 * of a challenge screen returns through onActivityResult as success, cancel or failure. Errors are
 * logged to the analytics tracker and mapped to session-expired, risk or generic API error
 * dialogs. Every view update goes through runOnView, and the network subscription is registered
 * with addSubscription.
 */
package com.solvibex.skrillpayments.v2.ui.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.z.g_2;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.core.data.ApiException;
import com.solvibex.skrillpayments.core.data.repository.WithdrawRepository;
import com.solvibex.skrillpayments.core.network.error.ErrorCode;
import com.solvibex.skrillpayments.core.session.SessionManager;
import com.solvibex.skrillpayments.core.ui.presenter.AnalyticsTrackerProvider;
import com.solvibex.skrillpayments.core.user.UserRepository;
import com.solvibex.skrillpayments.v2.data.model.transactions.WithdrawFundsParameters;
import com.solvibex.skrillpayments.v2.data.model.transactions.WithdrawFundsResponse;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.fenretia.wallet.utils.TextUtils2;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WithdrawConfirmationPresenter
        extends BasePresenter<WithdrawalConfirmationView>
        implements WithdrawalConfirmationPresenter {

    /**
     * Request code matched in onActivityResult to route a result to handleBankResult.
     */
    private static final int BANK_CHALLENGE_REQUEST = 2;

    /**
     * Request code matched in onActivityResult to route a result to handleSecureResult.
     */
    private static final int SECURE_PIN_CHALLENGE_REQUEST = 1000;

    private final WithdrawRepository withdrawRepository;

    private final UserRepository repository;

    private final SessionManager session;

    private final g_2 analytics;

    private final Validator validator;

    WithdrawConfirmationPresenter(@NonNull AnalyticsTrackerProvider analyticsTracker,
                                  @NonNull Validator validator,
                                  @NonNull UserRepository repository,
                                  @NonNull WithdrawRepository withdrawRepository,
                                  @NonNull g_2 analytics,
                                  @NonNull SessionManager session) {
        super(analyticsTracker);

        this.validator = validator;

        this.repository = repository;
        this.withdrawRepository = withdrawRepository;
        this.analytics = analytics;
        this.session = session;
    }

    /**
     * With a bundle, the event, the amount and the bundle all go to analytics.h; without one, only
     * the event name goes to analytics.g, so the amount is dropped.
     */
    @Override
    public void logEvent(@NonNull String event, @Nullable Bundle eventData,
                         double amount) {
        if (eventData != null) {
            analytics.h(event, amount, eventData);
        } else {
            analytics.g(event);
        }
    }

    @Override
    public void onStatusChanged(@NonNull WithdrawPreviewData previewData) {
        // The preview-ready state is shown only when a document ID is required. The status and
        // income sources below are applied in every case.
        if (previewData.isDocumentIdRequired()) {
            runOnView(view -> {
                view.setLoading(false);
                view.showPreviewReady();
            });
        }

        showStatus(
                previewData.isPinRequested(),
                previewData.isBavVerified(),
                previewData.getStatusMessage()
        );

        showIncomeSources(previewData.getIncomeSources());
    }

    /**
     * Empty input always disables submit, whatever the validator says. Otherwise submit is enabled
     * only when validate returned false; for example, a non-empty value with no errors enables it.
     */
    public void onInputChanged(String paymentProcess) {
        boolean hasErrors = validator.validate(paymentProcess);

        runOnView(view -> view.setLoading(hasErrors));

        runOnView(
                TextUtils2.isEmpty(paymentProcess) ? view -> view.setSubmitEnabled(false) :
                        view -> view.setSubmitEnabled(!hasErrors)
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request codes other than the two constants are ignored.
        switch (requestCode) {
            case SECURE_PIN_CHALLENGE_REQUEST:
                handleSecureResult(resultCode);
                break;
            case BANK_CHALLENGE_REQUEST:
                handleBankResult(resultCode);
                break;
        }
    }

    @Override
    public void submit(WithdrawFundsParameters parameters, boolean skipRisk) {
        runOnView(view -> view.setLoading(false));

        // With no session, no request is sent and the view is given the session error dialog with
        // the current user data.
        if (session.getSession() == null) {
            runOnView(this::showSessionError);
        } else {
            runOnView(WithdrawalConfirmationView::showLoading);
            submitWithdraw(parameters, skipRisk);
        }
    }

    private void showSessionError(WithdrawalConfirmationView view) {
        view.showSessionErrorDialog(repository.getUserData());
    }

    /**
     * The request runs on the IO scheduler and its result is observed on the main thread, so the
     * view callbacks run on the UI thread. skipRisk is not used for the request itself; it only
     * changes how an error is reported.
     */
    private void submitWithdraw(WithdrawFundsParameters parameters, boolean skipRisk) {
        addSubscription(withdrawRepository.withdraw(parameters)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((response) -> onWithdrawResponse(parameters, response),
                        error -> onError(skipRisk, error))
        );
    }

    private void onWithdrawResponse(WithdrawFundsParameters parameters,
                                    WithdrawFundsResponse response) throws Exception {
        runOnView(WithdrawalConfirmationView::hideLoading);
        handleResponse(parameters, response);
    }

    private void handleResponse(WithdrawFundsParameters parameters, WithdrawFundsResponse response) {
        // Challenges are checked before status, so a reply with challenges is never treated as
        // FAILED. The status comparison ignores case. Any status other than FAILED, including a
        // null status, counts as success.
        if (hasChallenges(response.getChallenge())) {
            handleChallenges(parameters, response);
        } else if ("FAILED".equalsIgnoreCase(response.getStatus())) {
            handleFailedStatus(response);
        } else {
            notifySuccess();
        }
    }

    private void handleFailedStatus(WithdrawFundsResponse response) {
        // AST_INVALID_DOC_ID leaves the user on the form with submit re-enabled so the document ID
        // can be corrected; any other detail becomes an unknown error.
        runOnView("AST_INVALID_DOC_ID".equals(response.getStatusDetail()) ? (view) -> {
                    view.setLoading(false);
                    view.setSubmitEnabled(true);
                }
                : this::showUnknownError);
    }

    /**
     * Builds an UNKNOWN ApiException with status 400 and hands it to the single-argument
     * handleError inherited from BasePresenter, not to the two-argument one in this class.
     */
    private void showUnknownError(WithdrawalConfirmationView view) {
        view.setLoading(true);
        handleError(
                ApiException.create(ErrorCode.UNKNOWN,
                        400,
                        null)
        );
    }

    /**
     * BAV and PIN are checked independently, so a reply listing both triggers both view calls, BAV
     * first. A reply whose challenges include neither name triggers no view change.
     */
    private void handleChallenges(WithdrawFundsParameters parameters, WithdrawFundsResponse response) {
        List<String> challenges = Arrays.asList(response.getChallenge());

        if (challenges.contains("BAV")) {
            runOnView(WithdrawalConfirmationView::showBavRequired);
        }

        if (challenges.contains("PIN")) {
            // The response id becomes the challenge id and the submitted document ID is passed
            // along, so the PIN challenge screen can refer back to this withdrawal.
            runOnView(view -> {
                view.setLoading(true);
                view.setChallengeId(response.getId());
                view.setDocumentId(parameters.getDocumentId());
                view.showPinChallenge();
            });
        }
    }

    private void handleError(boolean skipRisk, Throwable error) {
        runOnView(view -> view.setLoading(true));

        // Errors that are not ApiException are shown as an UNKNOWN API error.
        if (error instanceof ApiException) {
            ApiException bradaLorException = (ApiException) error;
            logFailure(bradaLorException);

            ErrorCode errorCode = bradaLorException.errorCode;

            // Unauthorized errors count as an expired session only when skipRisk is false; with
            // skipRisk true they fall through to showApiError like any other code.
            boolean expiredSession = (errorCode == ErrorCode.UNAUTHORIZED
                    || errorCode == ErrorCode.UNAUTHORIZED_INVALID_ACCESS_TOKEN) && !skipRisk;

            // Resolution order is expired session first, then RISK_PROVIDER_ERROR, which passes
            // the whole exception to the view, and then a generic API error carrying only the
            // code.
            runOnView(expiredSession ?
                    this::showSessionExpired :
                    errorCode == ErrorCode.RISK_PROVIDER_ERROR ?
                            view -> view.showRiskError(bradaLorException) :
                            view -> view.showApiError(errorCode));

            runOnView(WithdrawalConfirmationView::hideLoading);
        } else {
            // Non-API errors are neither logged to analytics nor given a session or risk check.
            runOnView(view -> view.showApiError(ErrorCode.UNKNOWN));
            runOnView(WithdrawalConfirmationView::hideLoading);
        }
    }

    private void showSessionExpired(WithdrawalConfirmationView view) {
        view.showSessionErrorDialog(repository.getUserData());
    }

    private void onError(boolean skipRisk, Throwable error) throws Exception {
        handleError(skipRisk, error);
    }

    /**
     * Two separate events are sent: a plain withdraw_failure and a withdraw_error whose detail is
     * "W:" plus the error code name, for example "W:UNAUTHORIZED".
     */
    private void logFailure(ApiException bradaLorException) {
        AnalyticsEvent.AnalyticsEventBuilder failureEvent = new AnalyticsEvent.AnalyticsEventBuilder();
        failureEvent.setName("withdraw_failure");
        getAnalyticsTracker().logEvent(failureEvent.build());

        AnalyticsEvent.AnalyticsEventBuilder errorEvent = new AnalyticsEvent.AnalyticsEventBuilder();
        errorEvent.clear();
        errorEvent.setName("withdraw_error");
        errorEvent.setDetail("W:" + bradaLorException.errorCode.name());
        getAnalyticsTracker().logEvent(errorEvent.build());
    }

    /**
     * Both a null array and an empty array mean no challenges.
     */
    private boolean hasChallenges(@Nullable String[] challenges) {
        return challenges != null && challenges.length > 0;
    }

    /**
     * Only names found in incomeSourceOptions are kept, keyed by their string resource and in the
     * order received. For example, ["Salary", "Other", "Loan"] yields the salary and loan entries
     * and drops "Other". If nothing matches, the view is not called.
     */
    private void showIncomeSources(@Nullable List<String> incomeSources) {
        if (incomeSources != null && !incomeSources.isEmpty()) {
            Map<Integer, String> sources = new LinkedHashMap<>();

            Map<String, Integer> ids = incomeSourceOptions();

            for (String source : incomeSources) {
                if (ids.containsKey(source)) {
                    sources.put(ids.get(source), source);
                }
            }

            if (!sources.isEmpty()) {
                runOnView(view -> view.showIncomeSources(sources));
            }
        }
    }

    /**
     * A new map is built on each call. Matching is case-sensitive, so "salary" would not match
     * "Salary".
     */
    @NonNull
    private Map<String, Integer> incomeSourceOptions() {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("Income", R.string.withdraw_income_source_option_income);
        map.put("Salary", R.string.withdraw_income_source_option_salary);
        map.put("Loan", R.string.withdraw_income_source_option_loan);
        map.put("Investments", R.string.withdraw_income_source_option_investments);
        map.put("Personal", R.string.withdraw_income_source_option_personal);
        map.put("Savings", R.string.withdraw_income_source_option_savings);
        return map;
    }

    private void showStatus(boolean pinRequested, boolean bavVerified, String statusMessage) {
        // Four outcomes: PIN requested with BAV verified gives the completed status; PIN only
        // gives pending with the message; BAV only gives completed with no message; neither gives
        // just the message.
        runOnView(
                pinRequested && bavVerified ?
                        WithdrawalConfirmationView::showCompletedStatus :
                        pinRequested ?
                                view -> view.showPendingStatus(statusMessage) :
                                bavVerified ?
                                        WithdrawalConfirmationView::showCompletedNoMessage :
                                        view -> view.showStatusMessage(statusMessage)
        );
    }

    /**
     * Reached both from a challenge-free reply and from a successful PIN challenge result.
     */
    private void notifySuccess() {
        AnalyticsEvent.AnalyticsEventBuilder successEvent = new AnalyticsEvent.AnalyticsEventBuilder();
        successEvent.setName("withdraw_success");
        getAnalyticsTracker().logEvent(successEvent.build());
        runOnView(WithdrawalConfirmationView::onSuccess);
    }

    /**
     * Result codes other than OK and CANCELED are ignored.
     */
    private void handleBankResult(int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                runOnView((view) -> view.setChallengeResult(true));
                break;
            case Activity.RESULT_CANCELED:
                runOnView(WithdrawalConfirmationView::onBankCancelled);
                break;
        }
    }

    private void handleSecureResult(int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                notifySuccess();
                break;
            case Activity.RESULT_CANCELED:
                runOnView(WithdrawalConfirmationView::onSecureCancelled);
                break;
            // Result code 10 logs withdraw_failure without the withdraw_error event that
            // logFailure adds, then tells the view the secure step failed.
            case 10:
                AnalyticsEvent.AnalyticsEventBuilder failureEvent = new AnalyticsEvent.AnalyticsEventBuilder();
                failureEvent.setName("withdraw_failure");
                getAnalyticsTracker().logEvent(failureEvent.build());
                runOnView(WithdrawalConfirmationView::onSecureFailed);
                break;
            default:
                break;
        }
    }
}
