/*
 * Lists the screen operations PlaidPresenter drives, each matching one kind of result: onboarding
 * details, the AddBank or AddingBank step, an instrument's verification state, success, cancel,
 * and a custom failure. It also inherits progress and error display from ProgressErrorView.
 */
package com.fenretia.wallet.plaid.ui.core

import app.plaid.PlaidFailureConfig
import app.bank.plaid.BankLinkOption.PlaidLinkStep
import app.auth3.ProgressErrorView

public interface PlaidPresenterView : ProgressErrorView {

    public fun showOnboardingDetails(model: PlaidLinkStep.ConfigurableStep)

    public fun showOnboardingModel(model: PlaidLinkStep.AddBank)

    /**
     * PlaidPresenter calls this only with false, while showInstrumentVerified gets either true or
     * the flag from an account-added result.
     */
    public fun showInstrumentNotVerified(instrumentId: String, isMobileNumberVerified: Boolean)

    public fun showInstrumentVerified(instrumentId: String, isMobileNumberVerified: Boolean)

    public fun showSuccess()

    public fun showCancel()

    public fun showSessionModel(model: PlaidLinkStep.AddingBank)

    public fun showFailure(failureConfig: PlaidFailureConfig.Custom)
}
