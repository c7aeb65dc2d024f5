/*
 * Verifies a PIN through the PIN setup service and keeps the secure device id it returns. When
 * online, verifyPin shows loading, formats the digits, sends them on an io thread and handles the
 * outcome on the main thread. A success hides loading, starts storing the id through the account
 * repository and the fingerprint manager, and reports the PIN as verified. A failure hides loading
 * and is routed by error type. Offline, only a no-connection error is shown.
 */
package com.solvibex.skrillpayments.v2.ui.login;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.core.AppPreferences;
import com.solvibex.skrillpayments.core.data.ApiException;
import com.solvibex.skrillpayments.core.api.services.PinSetupService;
import com.solvibex.skrillpayments.core.network.ConnectivityChecker;
import com.solvibex.skrillpayments.core.network.error.ErrorType;
import com.solvibex.skrillpayments.core.storage.AccountCallback;
import com.solvibex.skrillpayments.core.storage.AccountDataRepository;
import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.helpers.FingerprintManager;
import com.solvibex.skrillpayments.helpers.PinFormatter;
import com.solvibex.skrillpayments.v2.data.model.SetPinResponse;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.ResultWrapper;
import com.fenretia.wallet.utils.TextUtils2;

public class PinVerificationPresenterImpl extends BasePresenter<PinVerificationView> implements PinVerificationContract {

    private final FingerprintManager secureDeviceStore;
    private final ConnectivityChecker connectivityChecker;
    private final AccountDataRepository secureDeviceDao;
    private final AppPreferences sessionManager;
    private final PinSetupService pinVerificationService;

    PinVerificationPresenterImpl(
            @NonNull AnalyticsHub tracker,
            @NonNull final ConnectivityChecker connectivityChecker,
            @NonNull final AccountDataRepository secureDeviceDao,
            @NonNull final FingerprintManager secureDeviceStore,
            @NonNull final AppPreferences sessionManager,
            @NonNull final PinSetupService pinVerificationService) {
        super(tracker);
        this.secureDeviceStore = secureDeviceStore;
        this.connectivityChecker = connectivityChecker;
        this.secureDeviceDao = secureDeviceDao;
        this.sessionManager = sessionManager;
        this.pinVerificationService = pinVerificationService;

    }

    @Override
    public void verifyPin(@NonNull final String userName, @NonNull final int[] pin) {
        // Connectivity is checked first, so the offline path shows NO_CONNECTION without ever
        // showing loading.
        final boolean isConnected = connectivityChecker.isConnected();

        if (isConnected) {
            applyToView(MvpView::showLoading);

            // The int digits become the string the service receives; the formatting rules live in
            // PinFormatter.
            String validPin = PinFormatter.format(pin);
            // Registering the subscription with addDisposable ties its lifetime to the base
            // presenter's disposables.
            addDisposable(pinVerificationService
                    .setPin(validPin, true)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::handleSetPinSuccess, this::handleSetPinError));
        } else {
            applyToView(view -> view.showError(ErrorType.NO_CONNECTION));
        }
    }

    /**
     * onPinVerified is not tied to the outcome of the save: a failed account load in
     * saveSecureDeviceId still ends in onPinVerified here.
     */
    private void handleSetPinSuccess(ResultWrapper response) throws Exception {
        applyToView(MvpView::hideLoading);
        // The wrapped value is cast to SetPinResponse, so this line works only when the service
        // wraps exactly that type.
        saveSecureDeviceId(sessionManager.getAccountId(), ((SetPinResponse) response.getValue()).getSecureDeviceId());
        applyToView(PinVerificationView::onPinVerified);
    }

    private void handleSetPinError(Throwable throwable) throws Exception {
        applyToView(MvpView::hideLoading);
        if (throwable instanceof ApiException) {
            final ApiException apiException = (ApiException) throwable;
            // UNAUTHORIZED gets its own view callback; every other ApiException type is shown
            // through showError with that type.
            if (apiException.errorType == ErrorType.UNAUTHORIZED) {
                applyToView(PinVerificationView::onUnauthorized);
            } else {
                applyToView(view -> view.showError(apiException.errorType));
            }
        } else {
            // Errors that are not ApiException go to the base presenter's handleError.
            handleError(throwable);
        }
    }

    private void saveSecureDeviceId(final long accountId, final String secureDeviceId) {
        // A null or empty id stores nothing and reports nothing.
        if (!TextUtils2.isNullOrEmpty(secureDeviceId)) {
            // The account must load before its alias can be read. A failed load only logs an
            // exception to analytics and leaves no id stored.
            secureDeviceDao.loadAccount(accountId, new AccountCallback() {
                @Override
                public void onFailure(final AccountCallback.AccountLoadFailureReason reason) {
                    getAnalyticsTracker()
                            .logException(new Exception("Error while saving a secure device id in the db!"));
                }

                @Override
                public void onSuccess() {
                    final String secureDeviceAlias = secureDeviceDao.getSecureDeviceAlias(accountId);
                    // The id is kept in the fingerprint manager under the alias the repository
                    // holds for this account.
                    secureDeviceStore.storeSecureDeviceId(secureDeviceAlias, secureDeviceId);
                }
            });
        }
    }

}
