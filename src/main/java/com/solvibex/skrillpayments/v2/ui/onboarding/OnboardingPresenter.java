/*
 * Drives the onboarding screen: it opens login, starts the credential hint picker and turns the
 * picker's result into sign-up details. Back presses go to the OnBackPressedProcessor, whose
 * exit-confirmation stream is subscribed on each view start. That stream decides whether to close
 * the app or show the exit hint.
 */
package com.solvibex.skrillpayments.v2.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.auth.api.credentials.Credential;
import com.solvibex.skrillpayments.m.e.g.UserCredentialsRepository;
import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.fenretia.wallet.utils.OnBackPressedProcessor;

public class OnboardingPresenter extends BasePresenter<OnboardingView> implements OnboardingController {

    /**
     * Sent with the picker intent and checked in onActivityResult; results with any other code are
     * ignored.
     */
    private static final int HINT_REQUEST_CODE = 203;

    private final UserCredentialsRepository credentialProvider;
    private final OnBackPressedProcessor sessionManager;

    OnboardingPresenter(@NonNull AnalyticsHub tracker,
            @NonNull UserCredentialsRepository credentialProvider, @NonNull OnBackPressedProcessor sessionManager) {
        super(tracker);
        this.credentialProvider = credentialProvider;
        this.sessionManager = sessionManager;
    }

    private void onLoginStateResult(Boolean isAuthenticated) throws Exception {
        // Only true closes the app; false or null shows the tap-again hint.
        if (Boolean.TRUE.equals(isAuthenticated)) {
            getView().close();
        } else {
            getView().showExitHint();
        }
    }

    private void handleCredentialResult(int resultCode, @Nullable Intent data) {
        String email = null;
        String firstName = null;
        String secondName = null;
        // Sign-up opens in every case. A cancelled picker or a missing Credential leaves all three
        // values null, and the Credential id is used as the email.
        if (Activity.RESULT_OK == resultCode && data != null) {
            Credential parcelableExtra = data.getParcelableExtra(Credential.EXTRA_KEY);
            if (parcelableExtra != null) {
                email = parcelableExtra.getId();
                firstName = parcelableExtra.getGivenName();
                secondName = parcelableExtra.getFamilyName();
            }
        }
        showSignUp(email, firstName, secondName);
    }

    private void showSignUp(@Nullable String email, @Nullable String firstName, @Nullable String lastName) {
        onView(v -> v.openSignUp(email, firstName, lastName));
    }

    @Override
    public void reportError(@NonNull Exception e) {
        getLogger().logError(e);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == HINT_REQUEST_CODE) {
            handleCredentialResult(resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // This closes nothing itself; the outcome arrives later through observeExitConfirmation.
        sessionManager.processBackPress();
    }

    @Override
    public void onLoginClicked() {
        onView(OnboardingView::openPasswordLogin);
    }

    @Override
    public void onCredentialHintRequested(@NonNull Context context) {
        // The hint intent comes from the credentials repository, and the view starts it with
        // HINT_REQUEST_CODE.
        getView().startCredentialIntent(credentialProvider.getCredentialHintIntent(context), HINT_REQUEST_CODE);
    }

    @Override
    public void onViewStarted(@NonNull LifecycleOwner owner) {
        super.onViewStarted(owner);
        // The subscription is made after super.onViewStarted and kept with addDisposable.
        addDisposable(sessionManager.observeExitConfirmation().subscribe(this::onLoginStateResult));
    }
}
