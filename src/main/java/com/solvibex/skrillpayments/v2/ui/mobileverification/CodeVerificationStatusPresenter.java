package com.solvibex.skrillpayments.v2.ui.mobileverification;

import androidx.annotation.NonNull;

import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;

/**
 * The presenter for {@link CodeVerificationStatusActivity}
 */

public class CodeVerificationStatusPresenter extends BasePresenter<CodeVerificationStatusView> implements CodeVerificationStatusContract {
    /**
     * Creates a new instance
     *
     * @param tracker the tracker to be used
     */
    CodeVerificationStatusPresenter(@NonNull AnalyticsHub tracker) {
        super(tracker);
    }

    @Override
    public void onContinueClicked() {
        // Continue hands the success back to the view, which finishes the status screen with
        // RESULT_OK.
        runOnView(CodeVerificationStatusView::onVerificationSucceeded);
    }
}
