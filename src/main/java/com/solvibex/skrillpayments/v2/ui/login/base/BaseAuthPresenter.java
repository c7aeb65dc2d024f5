/*
 * Drives the password-reset flow and the rooted-device warning shared by the login screens. A
 * reset tap checks connectivity and shows loading. When no access token is stored, it first
 * authenticates and saves the new token and expiry, and only then asks the local account
 * repository to request a reset. The returned status picks email or default verification. A
 * captcha-challenge error triggers retryPasswordReset, whose own errors go back through the same
 * handler, while any other error hides loading and shows the generic error.
 */
package com.solvibex.skrillpayments.v2.ui.login.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvibex.skrillpayments.core.AppPreferences;
import com.solvibex.skrillpayments.core.data.ApiException;
import com.solvibex.skrillpayments.core.api.services.AccountSettings;
import com.solvibex.skrillpayments.core.api.services.PinVerifyService;
import com.solvibex.skrillpayments.core.data.auth.LocalAccountRepository;
import com.solvibex.skrillpayments.core.network.ConnectivityChecker;
import com.solvibex.skrillpayments.core.network.error.ErrorType;
import com.fenretia.wallet.activation.domain.repository.TokenProvider;
import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.helpers.PinPreferences;
import com.solvibex.skrillpayments.v2.data.model.AuthResponse;
import com.solvibex.skrillpayments.v2.data.model.ResetPasswordVerificationStatus;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.TextUtils2;
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder;

import io.reactivex.SingleSource;
import io.reactivex.Single;

/**
 * Subclasses supply the view type and may override getRootedDeviceExtra to label the rooted-device
 * event.
 */
public abstract class BaseAuthPresenter<V extends BaseAuthView> extends BasePresenter<V> implements BaseAuthContract<V> {
    protected final AccountSettings credentialsRepository;
    protected final PinVerifyService loginService;
    protected final AppPreferences sessionManager;
    protected final ConnectivityChecker connectivityChecker;
    /**
     * An empty access token here makes a reset tap authenticate first; handleAuthResponse fills
     * it.
     */
    protected final TokenProvider tokenStore;
    private final LocalAccountRepository authRepository;
    /**
     * Only checkRootedDevice uses this, through isDeviceRooted.
     */
    private final PinPreferences rootDetector;

    public BaseAuthPresenter(
            @NonNull AnalyticsHub tracker,
            @NonNull final AccountSettings credentialsRepository,
            @NonNull final LocalAccountRepository authRepository,
            @NonNull final PinVerifyService loginService,
            @NonNull final AppPreferences sessionManager,
            @NonNull final PinPreferences rootDetector,
            @NonNull final ConnectivityChecker connectivityChecker,
            @NonNull final TokenProvider tokenStore) {
        super(tracker);
        this.credentialsRepository = credentialsRepository;
        this.authRepository = authRepository;
        this.loginService = loginService;
        this.sessionManager = sessionManager;
        this.rootDetector = rootDetector;
        this.connectivityChecker = connectivityChecker;
        this.tokenStore = tokenStore;
    }

    /**
     * The retry's own error is handled, so only a further captcha challenge starts another
     * retry.
     */
    private void retryCaptchaOnError(Throwable throwable, Context context, String email, Throwable newThrowable) throws Exception {
        handleCaptchaError(newThrowable, context, email);
    }

    /**
     * Only a captcha-challenge ApiException starts a retry. All other errors hide loading and show
     * the generic error.
     */
    private void handleCaptchaError(@NonNull Throwable throwable, @NonNull Context context, @NonNull String email) {
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;

            //captcha challenge
            if (ErrorType.UNAUTHORIZED_CAPTCHA_CHALLENGE == apiException.errorType) {
                // No retry count is kept: each retry that again fails with
                // UNAUTHORIZED_CAPTCHA_CHALLENGE starts one more, and a success ends in
                // handleResetVerificationStatus.
                addDisposable(authRepository.retryPasswordReset(context, email)
                        .subscribe(status -> handleResetVerificationStatus(status),
                                newThrowable -> retryCaptchaOnError(throwable, context, email, newThrowable)));
            } else {
                applyToView(view -> {
                    view.hideLoading();
                    view.showGenericError();
                });
            }
        } else {
            applyToView(view -> {
                view.hideLoading();
                view.showGenericError();
            });
        }
    }

    /**
     * Hides loading, then shows email verification only for EMAIL_VERIFICATION; every other status
     * gets the default verification.
     */
    private void handleResetVerificationStatus(ResetPasswordVerificationStatus status) {
        applyToView(view -> {
            view.hideLoading();
            if (status == ResetPasswordVerificationStatus.EMAIL_VERIFICATION) {
                view.showEmailVerification();
            } else {
                view.showDefaultVerification();
            }
        });
    }

    /**
     * Used only when no access token is stored. getCredentials runs at once on the calling thread
     * because Single.just takes a ready value. authenticate runs on io, and the result is handled
     * on the main thread.
     */
    private void startPasswordReset(@NonNull Context context, @NonNull String email) {
        addDisposable(Single.just(credentialsRepository.getCredentials())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .<AuthResponse>flatMap(this::fetchAuthSession)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> handleAuthResponse(context, email, response), this::showLoginError));
    }

    /**
     * Unlike the other requests, this one and the retry set no schedulers here, so they run and
     * call back on whatever threads the repository's Singles use.
     */
    private void startCaptchaChallenge(@NonNull Context context, @NonNull String email) {
        addDisposable(authRepository.requestPasswordReset(context, email)
                .subscribe(status -> handleResetVerificationStatus(status), e -> handleCaptchaChallengeError(context, email, e)));
    }

    private void showVerificationCodeError() {
        applyToView(view -> {
            view.hideLoading();
            view.showVerificationCodeIssueError();
        });
    }

    private SingleSource fetchAuthSession(AccountSettings.Credentials settings)
            throws Exception {
        return loginService.authenticate();
    }

    /**
     * Token and expiry are saved before connectivity is checked again. If the device went offline
     * in the meantime, the next tap skips authentication and goes straight to the captcha request.
     */
    private void handleAuthResponse(Context context, String email, AuthResponse response)
            throws Exception {
        tokenStore.setAccessToken(response.getAccessToken());
        tokenStore.setExpiresIn(response.getExpiresIn());
        if (connectivityChecker.isConnected()) {
            startCaptchaChallenge(context, email);
        } else {
            applyToView(MvpView::showNoConnection);
        }
    }

    /**
     * Any failure while authenticating ends here: loading is hidden and the generic error is
     * shown, without the captcha retry logic.
     */
    private void showLoginError(Throwable throwable) throws Exception {
        applyToView(view -> {
            view.hideLoading();
            view.showGenericError();
        });
    }

    private void handleCaptchaChallengeError(Context context, String email, Throwable throwable) throws Exception {
        handleCaptchaError(throwable, context, email);
    }

    /**
     * The tap event is logged even when offline; loading is shown only on the online path.
     */
    @Override
    public void onResetPasswordClicked(@NonNull Context context, @NonNull String email) {
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder();
        builder.setName("reset_password_tap");
        getAnalyticsTracker().logEvent(builder.build());

        //getting the token saved in store
        String userToken = tokenStore.getAccessToken();
        // The token read above decides the path: empty or null means authenticate first, otherwise
        // the reset is requested directly.
        if (connectivityChecker.isConnected()) {
            ((BaseAuthView) getView()).showLoading();
            if (TextUtils2.isNullOrEmpty(userToken)) {
                startPasswordReset(context, email);
            } else {
                startCaptchaChallenge(context, email);
            }
        } else {
            ((BaseAuthView) getView()).showNoConnection();
        }
    }

    @Override
    public void onRootedWarningAccepted() {
        // Once the warning is stored as accepted, checkRootedDevice no longer shows it.
        sessionManager.setRootedWarningAccepted(true);
    }

    @Override
    protected void handleError(@NonNull Throwable throwable) {
        // Only VERIFICATION_CODE_ISSUE_FAILURE gets its own message; every other error,
        // ApiException or not, goes to the base presenter.
        if (throwable instanceof ApiException &&
                ((ApiException) throwable).errorType == ErrorType.VERIFICATION_CODE_ISSUE_FAILURE) {
            showVerificationCodeError();
        } else {
            super.handleError(throwable);
        }
    }

    /**
     * Shows a message to the user that the phone is rooted if necessary
     */
    public void checkRootedDevice() {
        // The warning needs both conditions: not yet accepted, and rooted. Because of
        // short-circuit evaluation, an accepted warning skips the root check entirely.
        final boolean showRootedDeviceMessage = !sessionManager.isRootedWarningAccepted() && rootDetector.isDeviceRooted();

        if (showRootedDeviceMessage) {
            applyToView(BaseAuthView::showRootedDeviceWarning);
            AnalyticsEventBuilder builder = new AnalyticsEventBuilder();
            builder.setName("rooted_device_notification_displayed");
            // The label is the subclass extra, which is null unless getRootedDeviceExtra is
            // overridden.
            builder.setLabel(getRootedDeviceExtra());
            getAnalyticsTracker().logEvent(builder.build());
        }
    }

    /**
     * Get the extra string for the rooted device analytics.
     * Sub-classes may override it.
     * @return the extra for the analytics event
     */
    @Nullable
    public String getRootedDeviceExtra() {
        return null;
    }

}
