/*
 * Turns Plaid flow events into calls on the attached PlaidPresenterView. Each event builds a
 * PlaidLinkStep model or reads flags from PlaidConfig, then hands the result to the view through
 * applyOnView. The onboarding kind in the config picks the first screen: a configurable details
 * step for Custom or Default, or the AddBank step for Hidden. SessionStorage is consulted only to
 * decide whether mobile verification counts as done, and PlaidIconMapper supplies the
 * option-specific icons.
 */
package com.fenretia.wallet.plaid.ui.core

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.plaid.ui.accountaddedsuccessfully.MobileNumberVerificationResult
import app.plaid.PlaidConfig
import app.plaid.PlaidFailureConfig
import app.plaid.PlaidOnboardingConfig
import app.plaid.PlaidOption
import app.plaid.icons.PlaidIconMapper
import app.bank.plaid.BankLinkOption.PlaidLinkStep
import plaidres.PlaidResources
import app.auth3.ModelProvider
import session.SessionStorage

public class PlaidPresenter(
    private val sessionStorage: SessionStorage,
    private val plaidOptionIconMapper: PlaidIconMapper,
    presenterFacade: ModelProvider,
) : BasePresenter<PlaidPresenterView>(presenterFacade), PlaidOnboardingView {

    public override fun showInstrumentStatus(instrumentId: String, config: PlaidConfig) {
        // Verification counts as done when the config does not require mobile handling or the
        // stored session is valid. For example, shouldHandleMobileNumberVerification = false gives
        // true without reading the session.
        val isMobileVerified = !config.shouldHandleMobileNumberVerification || sessionStorage.isSessionValid()
        if (isMobileVerified) {
            // The boolean passed to the view is a literal that matches the branch taken, so the
            // verified path always passes true and the other path always passes false.
            applyOnView { showInstrumentVerified(instrumentId, true) }
        } else {
            applyOnView { showInstrumentNotVerified(instrumentId, false) }
        }
    }

    public override fun onViewCreated(config: PlaidConfig, isFirstTimeCreating: Boolean) {
        // When the flag is false nothing is sent, so the view keeps whatever step it already
        // shows.
        if (isFirstTimeCreating) showOnboardingForType(config)
    }

    /**
     * Custom takes its title, message and toolbar text from the config and its icon from the
     * mapper's success icon. Default uses the fixed bank icon, the PlaidResources strings and an
     * empty toolbar title. Hidden skips the details screen and goes straight to the AddBank step.
     */
    private fun showOnboardingForType(config: PlaidConfig) {
        when (val onboardingConfig = config.onboardingConfig) {
            is PlaidOnboardingConfig.Custom -> {
                PlaidOnboardingUiModel(
                    plaidOption = config.plaidOption,
                    iconImageResId = plaidOptionIconMapper.getSuccessIcon(config.plaidOption),
                    backgroundResId = R.drawable.ic_blue_onboarding_circle,
                    titleResId = onboardingConfig.titleResId,
                    messageResId = onboardingConfig.messageResId,
                    primaryBtnTextResId = R.string.continue_button,
                    toolbarTitle = onboardingConfig.toolbarTitle,
                ).let { model -> showOnboardingUi(model) }
            }
            is PlaidOnboardingConfig.DefaultOnboardingConfig -> {
                PlaidOnboardingUiModel(
                    plaidOption = config.plaidOption,
                    iconImageResId = R.drawable.ic_il_bank,
                    backgroundResId = R.drawable.ic_blue_onboarding_circle,
                    titleResId = PlaidResources.defaultOnboardingTitleResId,
                    messageResId = PlaidResources.defaultOnboardingMessageResId,
                    primaryBtnTextResId = R.string.continue_button,
                    toolbarTitle = "",
                ).let { model -> showOnboardingUi(model) }
            }
            PlaidOnboardingConfig.HiddenOnboardingConfig -> showMobileOnboarding(config)
        }
    }

    /**
     * Only Custom carries data that showFailure can display. The default failure is shown exactly
     * like a user cancel.
     */
    public override fun onFailure(failureConfig: PlaidFailureConfig) {
        when (failureConfig) {
            is PlaidFailureConfig.Custom -> {
                applyOnView { showFailure(failureConfig) }
            }
            PlaidFailureConfig.DefaultFailureConfig -> {
                applyOnView { showCancel() }
            }
        }
    }

    public override fun onCancel() {
        applyOnView { showCancel() }
    }

    public override fun onFlowExited() {
        // Leaving the flow is reported to the view as success, with no result data attached.
        applyOnView { showSuccess() }
    }

    public override fun onAccountAdded(result: MobileNumberVerificationResult) {
        applyOnView { showInstrumentVerified(result.instrumentId, result.isMobileNumberVerified) }
    }

    public override fun showEntry(config: PlaidConfig) {
        showMobileOnboarding(config)
    }

    /**
     * The caller's sessionId is paired with the instrument from the config, the fixed adding-bank
     * strings and the option's empty-state icon.
     */
    public override fun onSessionCreated(config: PlaidConfig, sessionId: Long) {
        PlaidLinkStep.AddingBank(
            plaidOption = config.plaidOption,
            instrumentId = config.instrumentId,
            sessionId = sessionId,
            title = PlaidResources.addingBankTitleResId,
            description = PlaidResources.addingBankDescriptionResId,
            image = plaidOptionIconMapper.getEmptyStateIcon(config.plaidOption),
        ).let { model ->
            applyOnView { showSessionModel(model) }
        }
    }

    override fun onRestart(plaidConfig: PlaidConfig) {
        // Forcing Hidden makes a restart skip the intro details and reopen at AddBank. The
        // data-class copy keeps every other config field unchanged.
        showOnboardingForType(plaidConfig.copy(onboardingConfig = PlaidOnboardingConfig.HiddenOnboardingConfig))
    }

    private fun showMobileOnboarding(config: PlaidConfig) {
        PlaidLinkStep.AddBank(
            plaidOption = config.plaidOption,
            instrumentId = config.instrumentId,
        ).let { model ->
            applyOnView { showOnboardingModel(model) }
        }
    }

    /**
     * Copies the internal model field for field into the view-facing ConfigurableStep.Default, so
     * both configurable branches reach the view through a single call.
     */
    private fun showOnboardingUi(onboardingUiModel: PlaidOnboardingUiModel) {
        PlaidLinkStep.ConfigurableStep.Default(
            plaidOption = onboardingUiModel.plaidOption,
            iconImageResId = onboardingUiModel.iconImageResId,
            backgroundResId = onboardingUiModel.backgroundResId,
            titleResId = onboardingUiModel.titleResId,
            messageResId = onboardingUiModel.messageResId,
            primaryBtnTextResId = onboardingUiModel.primaryBtnTextResId,
            toolbarTitle = onboardingUiModel.toolbarTitle,
        )
            .let { model -> applyOnView { showOnboardingDetails(model) } }
    }

    /**
     * Internal holder that lets the Custom and Default branches fill the same fields before
     * conversion; the annotations mark which Ints are drawable ids and which are string ids.
     */
    private data class PlaidOnboardingUiModel(
        val plaidOption: PlaidOption,
        @DrawableRes val iconImageResId: Int,
        @DrawableRes val backgroundResId: Int,
        @StringRes val titleResId: Int,
        @StringRes val messageResId: Int,
        @StringRes val primaryBtnTextResId: Int,
        val toolbarTitle: String,
    )
}
