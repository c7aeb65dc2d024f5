/*
 * Turns button taps on the levels info screen into view calls. A navigation target either goes
 * straight to the view, starts a loyalty check, or reads the prepaid card state. The loyalty check
 * fetches remote config in a coroutine and maps the enrollment status to a LoyaltyConfig, while
 * the card check runs synchronously. Both checks show progress around their work. Private
 * LevelsInfoView extensions run as receivers inside applyOnView, and unexpected states are
 * reported to crashReporter instead of the view.
 */
package levels.info

import androidx.annotation.StringRes
import app.auth3.ModelProvider
import app.loyalty.shared.RemoteConfigSource
import app.model5.LoyaltyConfig
import app.elrotia.EnrollmentStatus
import app.vip.levels.NavigationTarget
import com.fenretia.wallet.base.ui.BasePresenter
import legal.LegalDisclosure
import prepaid.card.state.PrepaidCardState
import rentanex.datasource.RentaNexSource

abstract class BaseLevelsInfoPresenter<V : LevelsInfoView>(
    presenterFacade: ModelProvider,
    private val prepaidCardSharedApi: RentaNexSource,
    private val loyaltyFlowInteractor: RemoteConfigSource
) : BasePresenter<V>(presenterFacade), LevelsInfoPresenter<V> {

    /**
     * Enrolled users get a config carrying their points. Users not enrolled get a config flagged
     * to open the dashboard after enrolling. A not-eligible user only produces a logged exception,
     * and the view receives no config.
     */
    private fun handleLoyaltyEvent(event: EnrollmentStatus) {
        when (event) {
            is EnrollmentStatus.UserIsEnrolledWithPoints -> applyOnView { showLoyaltyDetails(event) }
            is EnrollmentStatus.UserNotEnrolled -> applyOnView { showNotEligible() }
            is EnrollmentStatus.UserNotEligible -> {
                crashReporter().logException(IllegalStateException("User not eligible for loyalty is on LevelsInfoActivity for Loyalty"))
            }
        }
    }

    private fun LevelsInfoView.showLoyaltyDetails(event: EnrollmentStatus.UserIsEnrolledWithPoints) {
        showLoyaltyConfig(LoyaltyConfig(event.points))
    }

    private fun LevelsInfoView.showNotEligible() {
        showLoyaltyConfig(LoyaltyConfig(shouldOpenDashboardAfterEnroll = true))
    }

    /**
     * Only the dashboard state shows the missing-card view; every other state is logged as an
     * IllegalArgumentException.
     */
    private fun handlePrepaidCardEvent(event: PrepaidCardState) {
        when (event) {
            is PrepaidCardState.ShowPrepaidCardDashboard -> {
                applyOnView { showPrepaidCardMissingView() }
            }
            else -> crashReporter().logException(IllegalArgumentException("prepaid card info is missing"))
        }
    }

    private fun LevelsInfoView.showPrepaidCardMissingView() {
        showPrepaidCardMissing()
    }

    private fun LevelsInfoView.showHelpDialogView(helpPageMessage: String, agreementUrl: LegalDisclosure, helpPageLink: String, @StringRes titleRes: Int) {
        showHelpDialog(helpPageMessage, agreementUrl, helpPageLink, titleRes)
    }

    private fun LevelsInfoView.navigateToDashboardView() {
        navigateToDashboard()
    }

    private fun LevelsInfoView.navigateToSendMoneyView() {
        navigateToSendMoney()
    }

    private fun LevelsInfoView.navigateToWithdrawView() {
        navigateToWithdraw()
    }

    private fun LevelsInfoView.showEmailView(email: String) {
        showEmail(email)
    }

    private fun LevelsInfoView.showAgreementDialog(agreementUrl: LegalDisclosure, titleRes: Int) {
        showAgreementView(agreementUrl, titleRes)
    }

    /**
     * Progress is shown before the coroutine starts. On success it is hidden after the event is
     * handled, and a null result skips the handling but still hides progress.
     */
    private fun startLoyaltyFlow() {
        applyOnView { showLoadingForLoyalty() }
        launchCoroutine {
            runCatching { loyaltyFlowInteractor.fetchConfig() }.apply {
                onSuccess { event ->
                    event?.let { handleLoyaltyEvent(it) }
                    applyOnView { hideProgress() }
                }
                // A failure from fetchConfig is caught by runCatching and passed to handleError;
                // this path does not call hideProgress itself.
                exceptionOrNull()?.let { throwable -> handleError(throwable) }
            }
        }
    }

    private fun LevelsInfoView.showLoadingForLoyalty() {
        showProgress()
    }

    /**
     * Runs without a coroutine: it reads the current card state once and hides progress whatever
     * the outcome.
     */
    private fun startCardFlow() {
        applyOnView { showLoadingForCard() }
        handlePrepaidCardEvent(prepaidCardSharedApi.settings)
        applyOnView { hideLoadingForCard() }
    }

    private fun LevelsInfoView.showLoadingForCard() {
        showProgress()
    }

    private fun LevelsInfoView.hideLoadingForCard() {
        hideProgress()
    }

    /**
     * NONE and any target not listed are logged as IllegalStateException. LOYALTY_PROGRAM and CARD
     * run their flows, and the rest navigate directly.
     */
    override fun handleButtonNavigation(buttonNavigation: NavigationTarget) {
        when (buttonNavigation) {
            NavigationTarget.NONE -> crashReporter().logException(IllegalStateException("Button is clicked without navigation action"))
            NavigationTarget.DASHBOARD -> applyOnView { navigateToDashboardView() }
            NavigationTarget.SEND_MONEY -> applyOnView { navigateToSendMoneyView() }
            NavigationTarget.LOYALTY_PROGRAM -> startLoyaltyFlow()
            NavigationTarget.CARD -> startCardFlow()
            NavigationTarget.WITHDRAW -> applyOnView { navigateToWithdrawView() }
            else -> crashReporter().logException(IllegalStateException("Button click must be handled"))
        }
    }

    /**
     * Protected so subclasses can open the help dialog; its argument order differs from
     * showHelpDialog, which takes the message first.
     */
    protected fun showHelp(agreementUrl: LegalDisclosure, helpPageMessage: String, helpPageLink: String, @StringRes titleRes: Int) {
        applyOnView { showHelpDialogView(helpPageMessage, agreementUrl, helpPageLink, titleRes) }
    }

    override fun onEmailClicked(email: String) {
        applyOnView { showEmailView(email) }
    }

    override fun showAgreement(agreementUrl: LegalDisclosure, @StringRes titleRes: Int) {
        applyOnView { showAgreementDialog(agreementUrl, titleRes) }
    }

}
