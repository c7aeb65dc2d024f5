/*
 * Backs the account management screen: it loads the stored accounts and handles selecting,
 * removing and re-checking authentication. Each action runs its service call on the io scheduler,
 * continues on the main thread and is tracked with addDisposable, and any error goes to
 * handleError. Removal deletes the account through the credentials service first and only then
 * clears local data and the session. Selection and the authentication re-check first call reset on
 * the credentials service. View updates go through runOnView.
 */
package com.solvibex.skrillpayments.v2.ui.login;

import android.content.Context;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.core.AccountPreferences;
import com.solvibex.skrillpayments.core.accounts.AccountCallback;
import com.solvibex.skrillpayments.core.accounts.AccountRepository;
import com.solvibex.skrillpayments.core.accounts.SessionStore;
import com.solvibex.skrillpayments.core.data.ApiException;
import com.solvibex.skrillpayments.core.api.services.CredentialsService;
import com.solvibex.skrillpayments.core.api.services.SessionService;
import com.solvibex.skrillpayments.core.integrations.analytics.AnalyticsProvider;
import com.solvibex.skrillpayments.core.integrations.token.TokenRegistry;
import com.solvibex.skrillpayments.core.network.error.ErrorCode;
import com.solvibex.skrillpayments.core.session.SessionCache;
import com.solvibex.skrillpayments.util.SecureDeviceStore;
import com.solvibex.skrillpayments.v2.data.model.AccountData;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;

import io.reactivex.SingleEmitter;

import java.util.List;

public class AccountManagementPresenter extends BasePresenter<AccountManagementView> implements AccountManagementContract {

    private final AccountRepository accountStore;
    private final SessionService sessionManager;
    private final CredentialsService deviceRegistration;
    private final SecureDeviceStore securePreferences;
    private final AccountPreferences accountSettings;
    private final SessionStore sessionTracker;
    private final SessionCache sessionCache;
    private final TokenRegistry tokenStore;

    AccountManagementPresenter(@NonNull AnalyticsProvider analytics,
                               @NonNull AccountRepository accountStore,
                               @NonNull SessionService sessionManager,
                               @NonNull CredentialsService deviceRegistration,
                               @NonNull SecureDeviceStore securePreferences,
                               @NonNull AccountPreferences accountSettings,
                               @NonNull SessionStore sessionTracker,
                               @NonNull SessionCache sessionCache,
                               @NonNull TokenRegistry tokenStore) {
        super(analytics);
        this.accountStore = accountStore;
        this.sessionManager = sessionManager;
        this.deviceRegistration = deviceRegistration;
        this.securePreferences = securePreferences;
        this.accountSettings = accountSettings;
        this.sessionTracker = sessionTracker;
        this.sessionCache = sessionCache;
        this.tokenStore = tokenStore;
    }

    /**
     * Wraps the callback-based store load in a Single; nothing is loaded until it is subscribed.
     */
    private io.reactivex.Single<List<AccountData>> loadAccounts() {
        return io.reactivex.Single.create(this::fetchAccountsFromStore);
    }

    private void deleteAccount(@NonNull AccountData accountData) {
        // The email is read by column id before the row is deleted, because the secure device id
        // is keyed by email and the row is gone afterwards.
        securePreferences.removeSecureDeviceId(accountStore.getEmail(accountData.getColumnId()));
        accountStore.delete(accountData.getColumnId());

        // The session is ended whether or not the removed account was the active one.
        clearSession();

        List<AccountData> accounts = accountStore.getAccounts();
        // With accounts left, the first becomes selected: removing one of three leaves two and
        // selects the first of those. With none left, the selection is set to -1 and the view
        // opens password login.
        if (accounts.size() > 0) {
            runOnView(view -> view.showAccounts(accounts));
            long columnId = accounts.get(0).getColumnId();
            accountSettings.setSelectedAccountId(columnId);
        } else {
            accountSettings.setSelectedAccountId(-1);
            runOnView(AccountManagementView::openPasswordLogin);
        }
    }

    private void clearSession() {
        sessionTracker.clear();
        sessionCache.clear();
        getAnalytics().clearUserId();
        sessionManager.endSession();
    }

    /**
     * Re-registers only when a token is already stored, against the given customer id. The
     * registration is saved on success, and errors are dropped by the empty handler, so they never
     * reach the view.
     */
    private void syncCustomerToken(@NonNull String customerId) {
        String existingToken = tokenStore.getToken();
        if (existingToken != null) {
            addDisposable(tokenStore.register(customerId, existingToken).subscribe(tokenStore::saveRegistration, throwable -> {}));
        }
    }

    private void showAccountList(List accounts) throws Exception {
        runOnView(view -> view.showAccounts(accounts));
    }

    private void fetchAccountsFromStore(SingleEmitter emitter) throws Exception {
        accountStore.load(new AccountCallback() {
            @Override
            public void onError(AccountCallback.Failure error) {
                // Every load failure becomes an UNKNOWN ApiException, so the failure detail is not
                // passed on.
                emitter.onError(ApiException.create(ErrorCode.UNKNOWN, 0, null));
            }

            @Override
            public void onSuccess() {
                emitter.onSuccess(accountStore.getAccounts());
            }
        });
    }

    private void navigateAfterCheck(boolean firstTimeLogin) throws Exception {
        // Clears only the tracker and cache; unlike clearSession, it keeps the analytics user id
        // and does not end the session through the service.
        sessionTracker.clear();
        sessionCache.clear();
        // First-time login goes to password login, otherwise to checkout login.
        runOnView(firstTimeLogin ? AccountManagementView::openPasswordLogin : AccountManagementView::openCheckoutLogin);
    }

    private void removeAccountAndSync(AccountData accountData) throws Exception {
        deleteAccount(accountData);
        // Runs after the local deletion; the numeric customer id is sent as a string.
        syncCustomerToken(String.valueOf(accountData.getCustomerId()));
    }

    private void finishWithAccount(AccountData accountData) throws Exception {
        // The session is cleared before the view hands the account back and finishes.
        clearSession();
        runOnView(view -> view.returnSelectedAccount(accountData));
    }


    //region MVP presenter
    @Override
    public void confirmRemoval(@NonNull AccountData accountData) {
        // Only asks the view to confirm; removal happens when the dialog calls removeAccount.
        runOnView(view -> view.showRemoveConfirmation(accountData));
    }

    @Override
    public void fetchAccounts() {
        addDisposable(loadAccounts()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showAccountList, this::handleError));
    }

    @Override
    public void verifyAuthentication(@NonNull Context context, boolean firstTimeLogin) {
        addDisposable(deviceRegistration
                .reset(context)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> navigateAfterCheck(firstTimeLogin), this::handleError));
    }

    @Override
    public void removeAccount(@NonNull Context context, @NonNull AccountData accountData) {
        // If the credentials service fails, no local data is touched and the error goes to
        // handleError.
        addDisposable(deviceRegistration
                .removeAccount(context, accountData.getEmail())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> removeAccountAndSync(accountData), this::handleError));
    }

    @Override
    public void selectAccount(@NonNull Context context, @NonNull AccountData accountData) {
        addDisposable(deviceRegistration
                .reset(context)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> finishWithAccount(accountData), this::handleError));
    }
    //endregion
}
