/*
 * Runs PIN creation from the view's reports of verification results, mismatches and final PINs;
 * submitPin encodes a PIN and sends it to the setup service on the io scheduler. On success the
 * presenter logs the event, hides progress, makes sure a local account exists for the email and is
 * selected, stores any secure device id and tells the view setup is finished. A blacklisted PIN is
 * shown as a weak-PIN error; other errors go to the base handleError.
 */
package com.solvibex.skrillpayments.v2.ui.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.solvibex.skrillpayments.core.AccountPreferences;
import com.solvibex.skrillpayments.core.accounts.AccountCallback;
import com.solvibex.skrillpayments.core.accounts.AccountRepository;
import com.solvibex.skrillpayments.core.data.ApiException;
import com.solvibex.skrillpayments.core.api.services.PinSetupService;
import com.solvibex.skrillpayments.core.integrations.analytics.AnalyticsProvider;
import com.solvibex.skrillpayments.core.network.NetworkMonitor;
import com.solvibex.skrillpayments.util.PinEncoder;
import com.solvibex.skrillpayments.util.SecureDeviceStore;
import com.solvibex.skrillpayments.v2.data.model.SetPinResponse;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.fenretia.wallet.utils.OptionalValue;
import com.fenretia.wallet.utils.StringUtils;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;

public class PinSetupPresenterImpl extends BasePresenter<PinSetupView> implements PinSetupPresenter {

    private final PinSetupService pinService;
    private final AccountRepository accountStore;
    private final AccountPreferences accountSettings;
    private final SecureDeviceStore securePreferences;
    private final NetworkMonitor networkMonitor;

    PinSetupPresenterImpl(@NonNull AnalyticsProvider analytics,
                          @NonNull PinSetupService pinService,
                          @NonNull AccountRepository accountStore,
                          @NonNull AccountPreferences accountSettings,
                          @NonNull SecureDeviceStore securePreferences,
                          @NonNull NetworkMonitor networkMonitor) {
        super(analytics);
        this.pinService = pinService;
        this.accountStore = accountStore;
        this.accountSettings = accountSettings;
        this.securePreferences = securePreferences;
        this.networkMonitor = networkMonitor;
    }

    private void storeAccountAndFinish(String email, boolean newsletterOptIn, String secureDeviceId) {
        // Both branches select the account and end in onPinSetupFinished. A new account is created
        // first and only its callback continues, while a creation failure is logged and shown
        // instead.
        if (!accountStore.exists(email)) {
            accountStore.create(email, newsletterOptIn, new AccountCallback() {
                @Override
                public void onError(AccountCallback.Failure error) {
                    getAnalytics().logException(new Exception("Error while creating user account in db from pin setup!"));
                    runOnView(view -> view.showAccountCreationError());
                }

                @Override
                public void onSuccess() {
                    long newAccountColumnId = accountStore.findByEmail(email).getColumnId();
                    accountSettings.setSelectedAccountId(newAccountColumnId);

                    // The device id save is not awaited before the view is told setup is finished.
                    saveSecureDeviceId(newAccountColumnId, secureDeviceId);
                    runOnView(view -> view.onPinSetupFinished());
                }
            });
        } else {
            long existingAccountColumnId = accountStore.findByEmail(email).getColumnId();
            accountSettings.setSelectedAccountId(existingAccountColumnId);

            saveSecureDeviceId(existingAccountColumnId, secureDeviceId);
            runOnView(view -> view.onPinSetupFinished());
        }
    }

    private void handleSetupResponse(String email, boolean newsletterOptIn, OptionalValue response) throws Exception {
        AnalyticsTracker tracker = getAnalytics();
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setName("pin_setup_success");
        tracker.logEvent(builder.build());

        // An absent response gives an empty id, so no device id is saved.
        String secureDeviceId = response.isPresent() ? ((SetPinResponse) response.get()).getSecureDeviceId() : "";

        // Progress is hidden before the account step, so a creation error appears without a
        // spinner.
        runOnView(PinSetupView::hideProgress);
        storeAccountAndFinish(email, newsletterOptIn, secureDeviceId);
    }

    private void handleSetupError(Throwable e) throws Exception {
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            // Only BLACKLIST_PIN is handled here: it logs reason weak_pin, shows the error, hides
            // progress and returns so the base handler does not also run. Every other error,
            // including other API codes, falls through to super.handleError.
            switch(exception.errorCode) {
                case BLACKLIST_PIN:
                    AnalyticsTracker tracker = getAnalytics();
                    AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
                    builder.setName("pin_setup_failure");
                    builder.addParam("reason", "weak_pin");
                    tracker.logEvent(builder.build());

                    runOnView(view -> {
                        view.showWeakPinError();
                        view.hideProgress();
                    });
                    return;
                default:
                    break;
            }
        }
        super.handleError(e);
    }

    private void saveSecureDeviceId(long accountId, String secureDeviceId) {
        // Empty ids are skipped. The secure store, keyed by the account's email, is written only
        // after the database write succeeds, and a database failure is only logged.
        if (!StringUtils.isEmpty(secureDeviceId)) {
            accountStore.setSecureDevice(accountId, new AccountCallback() {
                @Override
                public void onError(AccountCallback.Failure error) {
                    getAnalytics().logException(new Exception("Error while saving a secure device id in the db!"));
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
    public void onPinVerified(boolean isVerified, @Nullable int[] encryptedPin) {
        runOnView(view -> {
            // A failed verification returns to PIN entry; a passed one moves to confirmation with
            // the encrypted PIN, which may be null.
            if (!isVerified) {
                view.showPinEntry();
            } else {
                view.showPinConfirmation(encryptedPin);
            }
        });
    }

    @Override
    public void showPinSetupError() {
        // Reports the error only by resetting the PIN input.
        runOnView(PinSetupView::resetPinInput);
    }

    @Override
    public void submitPin(@NonNull int[] encryptedPin, @NonNull String email, boolean newsletterOptIn) {
        // Offline, the error is shown and the input reset without a request. Online, getView is
        // used directly, so a view must be attached.
        if (networkMonitor.isConnected()) {
            getView().showProgress();

            // Only the encoded form of the encrypted PIN leaves the presenter.
            String encodedPin = PinEncoder.encode(encryptedPin);

            addDisposable(pinService.setPin(encodedPin, newsletterOptIn)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> handleSetupResponse(email, newsletterOptIn, response),
                            e -> handleSetupError(e)
                    ));
        } else {
            getView().showNoConnectionError();
            getView().resetPinInput();
        }
    }

    @Override
    public void onPinsMismatch() {
        // The error is shown first, then a failure with reason pins_dont_match is logged.
        getView().showPinsMismatchError();
        AnalyticsTracker tracker = getAnalytics();
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setName("pin_setup_failure");
        builder.addParam("reason", "pins_dont_match");
        tracker.logEvent(builder.build());
    }

    @Override
    public void onViewStarted(@NonNull LifecycleOwner viewLifecycleOwner) {
        super.onViewStarted(viewLifecycleOwner);
        // Screen tracking is tied to the started view's lifecycle owner, after the base class
        // handles the start.
        getAnalytics().trackScreen("pin_setup_screen", viewLifecycleOwner);
    }
}
