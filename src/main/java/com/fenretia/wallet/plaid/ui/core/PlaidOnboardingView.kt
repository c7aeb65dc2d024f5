/*
 * Declares what the Plaid bank-linking screen can ask of its presenter. The screen reports
 * lifecycle and outcome events such as creation, session start, account added, failure, cancel,
 * exit and restart, and the presenter answers by driving a PlaidPresenterView.
 */
package com.fenretia.wallet.plaid.ui.core

import com.fenretia.wallet.plaid.ui.accountaddedsuccessfully.MobileNumberVerificationResult
import app.mvp.MvpPresenter
import app.plaid.PlaidConfig
import app.plaid.PlaidFailureConfig

public interface PlaidOnboardingView : MvpPresenter<PlaidPresenterView> {

    public fun showInstrumentStatus(instrumentId: String, config: PlaidConfig)

    /**
     * isFirstTimeCreating lets the implementation show onboarding once and leave a recreated
     * screen as it is.
     */
    public fun onViewCreated(config: PlaidConfig, isFirstTimeCreating: Boolean)

    public fun onFailure(failureConfig: PlaidFailureConfig)

    public fun onCancel()

    public fun onFlowExited()

    public fun onAccountAdded(result: MobileNumberVerificationResult)

    public fun showEntry(config: PlaidConfig)

    public fun onSessionCreated(config: PlaidConfig, sessionId: Long)

    public fun onRestart(plaidConfig: PlaidConfig)
}
