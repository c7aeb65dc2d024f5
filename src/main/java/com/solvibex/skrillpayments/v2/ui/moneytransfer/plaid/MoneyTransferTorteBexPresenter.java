/*
 * Chooses the view's next step after a verification result. A true result continues when the
 * session's mobile number is already verified and otherwise opens mobile verification. A false
 * result or a cancel closes the screen.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.plaid;

import androidx.annotation.NonNull;

import analytics.AnalyticsHub;
import session.SessionStorage;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;

public class MoneyTransferTorteBexPresenter extends BasePresenter<MoneyTransferTorteBexView> implements MoneyTransferTorteBexPresenterContract {

    private final SessionStorage featureToggle;

    public MoneyTransferTorteBexPresenter(@NonNull final AnalyticsHub tracker,
                                                   @NonNull final SessionStorage featureToggle) {
        super(tracker);
        this.featureToggle = featureToggle;
    }

    private void showVerificationScreen() {
        // The flag is read on every call, so a verification completed after construction is taken
        // into account.
        applyOnView(featureToggle.isMobileVerified() ? MoneyTransferTorteBexView::continueVerification : MoneyTransferTorteBexView::openMobileVerification);
    }


    @Override
    public void onVerificationResult(final boolean bankException) {
        if (bankException) {
            showVerificationScreen();
        } else {
            applyOnView(MoneyTransferTorteBexView::closeScreen);
        }
    }

    @Override
    public void onCancel() {
        applyOnView(MoneyTransferTorteBexView::closeScreen);
    }
}
