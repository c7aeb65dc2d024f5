/*
 * Exchanges an entered PIN for a secure device id and counts failed tries. submitPin checks
 * connectivity, encodes the encrypted PIN, calls the exchange repository on the io scheduler and
 * handles the outcome on the main thread. A success makes sure a local account row exists for the
 * email argument, selects it, stores the device id and moves the view on. A failure clears the
 * input and updates the attempt counter, which lasts across submissions until resetAttempts. The
 * session, cache, settings, network and repository fields used here are inherited from
 * BasePinPresenter.
 */
package com.solvibex.skrillpayments.v2.ui.login;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.solvibex.skrillpayments.core.AccountPreferences;
import com.solvibex.skrillpayments.core.accounts.AccountCallback;
import com.solvibex.skrillpayments.core.accounts.AccountRepository;
import com.solvibex.skrillpayments.core.accounts.SessionStore;
import com.solvibex.skrillpayments.core.api.services.PinExchangeService;
import com.solvibex.skrillpayments.core.api.services.PinSetupService;
import com.solvibex.skrillpayments.core.api.services.PinVerificationService;
import com.solvibex.skrillpayments.core.integrations.analytics.AnalyticsProvider;
import com.solvibex.skrillpayments.core.network.NetworkMonitor;
import com.solvibex.skrillpayments.core.pin.PinExchangeRepository;
import com.solvibex.skrillpayments.core.session.SessionCache;
import com.solvibex.skrillpayments.core.storage.local.LocalAccountRepository;
import com.solvibex.skrillpayments.util.PinEncoder;
import com.solvibex.skrillpayments.util.PinPreferences;
import com.solvibex.skrillpayments.util.SecureDeviceStore;
import com.solvibex.skrillpayments.v2.data.model.AccountData;
import com.solvibex.skrillpayments.v2.data.model.SetPinResponse;
import com.fenretia.wallet.mvp.MvpPresenter;
import com.fenretia.wallet.utils.OptionalValue;
import com.fenretia.wallet.utils.StringUtils;

public class PinExchangePresenterImpl extends BasePinPresenter<PinExchangeView> implements PinExchangePresenter {

    private final AccountRepository accountStore;
    private final SecureDeviceStore securePreferences;
    /**
     * Failed exchanges since construction or the last resetAttempts.
     */
    private int attempts;

    PinExchangePresenterImpl(@NonNull AnalyticsProvider analytics,
                             @NonNull SessionStore sessionTracker,
                             @NonNull AccountRepository accountStore,
                             @NonNull AccountPreferences accountSettings,
                             @NonNull NetworkMonitor networkMonitor,
                             @NonNull SecureDeviceStore securePreferences,
                             @NonNull PinExchangeRepository pinExchangeRepository,
                             @NonNull PinExchangeService pinExchangeService,
                             @NonNull LocalAccountRepository localAccountRepository,
                             @NonNull PinVerificationService pinVerifyService,
                             @NonNull PinPreferences pinPreferences,
                             @NonNull PinSetupService pinSetupService,
                             @NonNull SessionCache tokenProvider) {
        super(analytics, sessionTracker, pinExchangeService, localAccountRepository, pinVerifyService,
                pinExchangeRepository, accountSettings, pinPreferences, networkMonitor, pinSetupService, tokenProvider);
        this.accountStore = accountStore;
        this.securePreferences = securePreferences;
    }

    private void storeAccountAndProceed(String secureDeviceId, String email, boolean newsletterOptIn, boolean isPinExchange) {
        // A new email is created asynchronously and the flow continues in the callback, while an
        // existing one is selected at once. Only the new-account path looks at isPinExchange; the
        // existing path always goes on to continueAfterSync.
        if (!accountStore.exists(email)) {
            accountStore.create(email, newsletterOptIn, new AccountCallback() {
                @Override
                public void onError(AccountCallback.Failure error) {
                    getAnalytics().logException(new Exception("Error while creating user account in db from pin exchange!"));
                    runOnView(PinExchangeView::showAccountCreationError);
                }

                @Override
                public void onSuccess() {
                    // Looked up after creation succeeds to get the row's column id.
                    long newAccountColumnId = accountStore.findByEmail(email).getColumnId();
                    accountSettings.setSelectedAccountId(newAccountColumnId);

                    // The device id save is not awaited, so the view moves on while it may still
                    // be running.
                    syncSecureDeviceId(newAccountColumnId, secureDeviceId);
                    proceedAfterExchange(isPinExchange);
                }
            });
        } else {
            long existingAccountColumnId = accountStore.findByEmail(email).getColumnId();
            accountSettings.setSelectedAccountId(existingAccountColumnId);

            syncSecureDeviceId(existingAccountColumnId, secureDeviceId);
            runWhenReady(this::continueAfterSync);
        }
    }

    private void continueAfterSync() throws Exception {
        runOnView(view -> {
            view.hideProgress();
            view.navigateNext();
        });
    }

    private void handleExchangeResponse(String email, boolean newsletterOptIn, boolean isPinExchange, OptionalValue response) throws Exception {
        trackEvent("pin_exchange_success");
        // An absent response gives an empty id, which syncSecureDeviceId skips.
        String secureDeviceId = response.isPresent() ? ((SetPinResponse) response.get()).getSecureDeviceId() : "";
        storeAccountAndProceed(secureDeviceId, email, newsletterOptIn, isPinExchange);
    }

    private void handleExchangeError(String pin, Throwable error) throws Exception {
        // The error is not inspected: every failure counts as one attempt.
        runOnView(view -> {
            view.hideProgress();
            view.clearPinInput();
        });
        handleFailedAttempt(pin);
        trackEvent("pin_exchange_failure");
    }

    private void continueAfterExchange() throws Exception {
        runOnView(view -> {
            view.hideProgress();
            view.navigateNext();
        });
    }

    // The third failure shows a warning; any further failure ends the session.
    private void handleFailedAttempt(String pin) {
        attempts++;

        MvpPresenter.ViewAction<PinExchangeView> viewAction;

        if (attempts == 3) {
            viewAction = PinExchangeView::showLastAttemptWarning;
        } else if (attempts > 3) {
            sessionTracker.clear();
            sessionCache.clear();
            getAnalytics().clearUserId();
            runOnView(view -> view.showMaxAttemptsReached(pin));
            return;
        } else {
            viewAction = PinExchangeView::showIncorrectPinError;
        }

        runOnView(viewAction);
    }

    private void proceedAfterExchange(boolean isPinExchange) {
        // With isPinExchange the view is told the account is ready; otherwise the
        // progress-then-continue path runs.
        if (isPinExchange) {
            runOnView(PinExchangeView::onAccountReady);
        } else {
            retryPinExchange();
        }
    }

    private void retryPinExchange() {
        // Also reached from onActivityResult; continueAfterExchange later hides this progress and
        // navigates on.
        runOnView(PinExchangeView::showProgress);
        runWhenReady(this::continueAfterExchange);
    }

    private void syncSecureDeviceId(long accountId, String secureDeviceId) {
        // Empty ids are skipped. The database write comes first, and the secure store, keyed by
        // the account's email, is written only after it succeeds; a database failure is logged,
        // not shown.
        if (!StringUtils.isEmpty(secureDeviceId)) {
            accountStore.setSecureDevice(accountId, new AccountCallback() {
                @Override
                public void onError(AccountCallback.Failure error) {
                    getAnalytics().logException(new Exception("Error while syncing secure device id in db from pin exchange!"));
                }

                @Override
                public void onSuccess() {
                    String email = accountStore.getEmail(accountId);
                    securePreferences.saveSecureDeviceId(email, secureDeviceId);
                }
            });
        }
    }

    @Override
    public void onExchangeCancelled() {
        runOnView(PinExchangeView::closeScreen);
    }

    @Override
    public boolean isDeviceRegistered(@Nullable String email) {
        AccountData account = accountStore.findByEmail(email);
        // An unknown or null email counts as not registered. Registration is checked by email,
        // the key the secure device id is saved under.
        if (account != null) {
            long accountColumnId = account.getColumnId();
            return securePreferences.hasSecureDeviceId(email);
        }
        return false;
    }

    @Override
    public void resetAttempts() {
        // Starts the count afresh; handleFailedAttempt never lowers the count itself.
        attempts = 0;
    }

    @Override
    public void attachView(@NonNull PinExchangeView view) {
        super.attachView(view);
        // The screen is tracked only for views that are lifecycle owners.
        if (view instanceof LifecycleOwner) {
            getAnalytics().trackScreen("pin_exchange_screen", (LifecycleOwner) view);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request 3467 with resultCode -1, which is Activity.RESULT_OK, restarts the
        // progress-then-continue path; other results are ignored.
        if (requestCode == 3467 && resultCode == -1) {
            retryPinExchange();
        }
    }

    @Override
    public void submitPin(@NonNull String pin, @NonNull int[] encryptedPin, boolean newsletterOptIn, boolean isPinExchange) {
        // Offline, the input is cleared and no attempt is counted.
        if (networkMonitor.isConnected()) {
            // getView is used directly here, so a view must be attached when submitPin is called.
            getView().showProgress();

            // Only the encoded form of the encrypted PIN is sent; the plain pin argument stays
            // local for the result handlers.
            String encodedPin = PinEncoder.encode(encryptedPin);

            addDisposable(pinExchangeRepository.exchangePin(encodedPin, newsletterOptIn)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            result -> handleExchangeResponse(pin, newsletterOptIn, isPinExchange, result),
                            error -> handleExchangeError(pin, error)
                    ));

        } else {
            getView().showNoConnectionError();
            getView().clearPinInput();
        }
    }
}
