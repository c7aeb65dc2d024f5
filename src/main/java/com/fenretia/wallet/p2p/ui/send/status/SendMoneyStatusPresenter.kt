/*
 * Turns the outcome of a send-money flow, given as a FlowResult, into view calls and analytics
 * events for the status screen. The overridden contract methods are the entry points, and most of
 * them branch on the status or the currency. Several of them hand off to private helpers that
 * start coroutines with launchInScope to fetch the KYC status, the wallet account or the level
 * benefits. Results go back to the view through runOnView, and failures go to handleError. The KYC
 * fetch also writes the session's navigation target, and onCreate subscribes to the back-press
 * exit flow.
 */
package com.fenretia.wallet.p2p.ui.send.status

import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner
import app.auth3.ModelProvider
import app.resource.ResourceIdsSecondary
import app.vip.levels.BenefitDescription
import app.vip.levels.LevelsInfo
import app.vip.levels.Requirement
import app.vip.levels.VipLevelType
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.legacycomponents.stepper.RequirementStepperUiModel
import com.fenretia.wallet.utils.BackPressProcessor
import fragment.host.RafConfig
import kyc.KycRepository2 as KycSharedApi
import kotlinx.coroutines.flow.onEach
import levels.VipLevelsInteractor
import session.SessionStorage
import session.WalletAccountRepository
import wallet.flow.FlowResult

internal class SendMoneyStatusPresenter(
    presenterFacade: ModelProvider,
    private val kycSharedApi: KycSharedApi,
    private val sessionStorage: SessionStorage,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val levelsSharedApi: VipLevelsInteractor,
    private val backPressProcessor: BackPressProcessor,
    private val resources: Resources,
    private val rafConfig: RafConfig
) : BasePresenter<SendMoneyStatusNavigationView>(presenterFacade),
    SendMoneyStatusContract {

    /**
     * Shows progress first, then fetches the KYC status in a coroutine. A null status becomes a
     * failure through checkNotNull, so it reaches handleError instead of the view.
     */
    private fun requestKycStatus() {
        runOnView { it.showProgress() }
        launchInScope {
            runCatching {
                checkNotNull(kycSharedApi.fetchKycStatus()) { "No KYC status" }
            }.onSuccess {
                runOnView { view ->
                    view.hideProgress()
                    view.showKycStatus(it)
                }
                // The same status is also stored as the session's navigation target. Later screens
                // can read it from there.
                sessionStorage.navigationTarget = it
            }.onFailure { error ->
                handleError(error)
            }
        }
    }

    private fun getAccountCurrency() {
        runOnView { it.showProgress() }
        launchInScope {
            runCatching {
                // A missing account is handled the same way as a missing KYC status. On success,
                // the currency is shown before progress is hidden.
                checkNotNull(currentWalletAccountRepository.getWalletAccount()) { "No wallet account" }
            }.onSuccess { walletAccount ->
                runOnView {
                    it.showRecipientCurrency(walletAccount.currency)
                    it.hideProgress()
                }
            }.onFailure { error ->
                handleError(error)
            }
        }
    }

    private fun loadLevelBenefits(
        levelProgressList: List<Requirement>,
        fee: String?
    ) {
        // The title is worked out once, before the coroutine starts, so the success path and the
        // failure path use the same text.
        val stepperTitle = resolveFeeText(fee, levelProgressList)

        launchInScope {
            runCatching {
                levelsSharedApi.loadMemberBenefitList(VipLevelType.TRUE)
            }.onSuccess { benefitList ->
                showStepperIfUnmet(
                    stepperTitle = stepperTitle,
                    requirements = mapRequirements(levelProgressList),
                    benefits = benefitList
                )
            }.onFailure {
                // A failed benefits call is not reported. The stepper is still shown, with null
                // benefits, so the requirements never depend on that call.
                showStepperIfUnmet(
                    stepperTitle = stepperTitle,
                    requirements = mapRequirements(levelProgressList),
                    benefits = null
                )
            }
        }
    }

    private fun mapRequirements(
        levelProgressList: List<Requirement>
    ) = levelProgressList.map { requirement ->
        RequirementStepperUiModel(requirement.message, requirement.isRequirementMet)
    }

    /**
     * When a fee is given, the fee text is used as the title. Otherwise the title is the number of
     * unmet requirements. For example, with three requirements of which one is met,
     * formatRemainingSteps receives 2.
     */
    private fun resolveFeeText(
        fee: String?,
        levelProgressList: List<Requirement>
    ): String = if (fee != null) {
        resources.getString(ResourceIdsSecondary.feeText, fee)
    } else {
        val remainingStep = levelProgressList.countUnmetRequirements()
        levelsSharedApi.formatRemainingSteps(remainingStep)
    }

    private fun List<Requirement>.countUnmetRequirements() = filterNot { it.isRequirementMet }.size

    private fun showStepperIfUnmet(
        stepperTitle: String,
        requirements: List<RequirementStepperUiModel>,
        benefits: List<BenefitDescription>?
    ) {
        // The stepper appears only when at least one requirement is unmet. An empty list counts as
        // all met, because all() returns true for it, so nothing is shown.
        if (requirements.allRequirementsMet().not()) {
            runOnView { it.showRequirements(stepperTitle, requirements, benefits) }
        }
    }

    private fun List<RequirementStepperUiModel>.allRequirementsMet() = all { it.isRequirementMet }

    /**
     * Maps each result to a single reaction. Success and failure both log an event and call
     * handleResetRequest, which gets true for success and false for failure.
     */
    private fun applyStatus(
        status: FlowResult,
        currency: Currency?
    ) {
        when (status) {
            FlowResult.SUCCESS -> {
                trackEvent("send_money_success_send_again")
                runOnView { it.handleResetRequest(true) }
            }
            // Both KYC outcomes fetch the KYC status again rather than reusing an earlier value.
            FlowResult.SUCCESS_KYC, FlowResult.KYC -> requestKycStatus()
            FlowResult.SUCCESS_ADD_MONEY -> runOnView { it.showSuccess() }
            FlowResult.SUCCESS_EXPLORE_LEVELS -> runOnView { it.hideLoading() }
            FlowResult.SOMETHING_WENT_WRONG -> {
                trackEvent("send_money_failure_try_again")
                runOnView { it.handleResetRequest(false) }
            }
            // A locked recipient account and a canceled transaction both go down the same
            // currency-message path.
            FlowResult.RECIPIENT_ACCOUNT_LOCKED ->
                showCurrencyMessage(currency)
            FlowResult.PENDING_TRANSACTION_WITH_LINK -> {
                trackEvent("send_money_rm_link_shared")
                runOnView { it.showRetryOption() }
            }
            FlowResult.PENDING_TRANSACTION_WITHOUT_LINK -> {
                runOnView { it.resetState() }
            }
            FlowResult.CANCELED_TRANSACTION ->
                showCurrencyMessage(currency)
        }
    }

    /**
     * A null currency resets the screen. A crypto currency shows its details, and any other
     * currency shows the account currency.
     */
    private fun showCurrencyMessage(currency: Currency?) {
        when {
            currency == null -> runOnView { it.resetState() }
            currency.isCrypto -> runOnView { it.showCurrencyDetails(currency) }
            else -> runOnView { it.showAccountCurrency(currency) }
        }
    }

    private fun trackEvent(eventName: String) {
        analyticsTracker.trackEvent(eventName)
    }

    override fun showStatus(
        status: FlowResult,
        isFromCryptoFlow: Boolean
    ) {
        // Only the listed results react here. Both pending-transaction results fall to else and do
        // nothing. Under the crypto flow the reaction is an error; otherwise the state is reset.
        when (status) {
            FlowResult.SUCCESS,
            FlowResult.SUCCESS_KYC,
            FlowResult.SUCCESS_ADD_MONEY,
            FlowResult.SUCCESS_EXPLORE_LEVELS,
            FlowResult.SOMETHING_WENT_WRONG,
            FlowResult.RECIPIENT_ACCOUNT_LOCKED,
            FlowResult.CANCELED_TRANSACTION -> {
                if (isFromCryptoFlow) {
                    runOnView { it.showError() }
                } else {
                    runOnView { it.resetState() }
                }
            }
            else -> Unit
        }
    }

    override fun showCurrencyStatus(
        status: FlowResult,
        currency: Currency?
    ) = applyStatus(status, currency)

    override fun showStatusForCurrency(
        status: FlowResult,
        currency: Currency?
    ) {
        // A KYC result, or a missing currency, is passed to the back-press handler instead. Unlike
        // showCurrencyMessage, a null currency here does not reset the view.
        if (status == FlowResult.KYC || currency == null) {
            backPressProcessor.onBackPressed()
        } else {
            if (currency.isCrypto) {
                runOnView { it.showCurrencyDetails(currency) }
            } else {
                runOnView { it.showAccountCurrency(currency) }
            }
        }
    }

    /**
     * Hiding progress is done by resetting the view state.
     */
    override fun hideProgress() = runOnView { it.resetState() }

    override fun showLevelsInfo(
        levelsInfo: LevelsInfo?,
        fee: String?
    ) {
        // Benefits are loaded only for a non-null LevelsInfo at the BASE level. The account
        // currency is fetched in every case.
        if (levelsInfo != null && levelsInfo.currentLevel == VipLevelType.BASE) {
            val levelProgressList = levelsSharedApi.buildLevelProgressList(levelsInfo)
            loadLevelBenefits(levelProgressList, fee)
        }
        getAccountCurrency()
    }

    override fun showLevelsConfiguration(levelsConfiguration: SendMoneyStatusActivity.LevelsConfiguration?) {
        // The next step is shown only when no levels configuration was passed in and rafConfig is
        // enabled.
        if (levelsConfiguration == null && rafConfig.isEnabled) {
            runOnView { it.showNextStep() }
        }
    }

    override fun showBenefits(benefits: List<BenefitDescription>?) {
        benefits?.let {
            runOnView { view ->
                view.showBenefitsList(it)
            }
        }
    }

    /**
     * Only logs analytics and never touches the view. Results that are not listed are not logged.
     */
    override fun showStatusMessage(status: FlowResult) {
        when (status) {
            FlowResult.SUCCESS -> trackEvent("send_money_success")
            FlowResult.SOMETHING_WENT_WRONG,
            FlowResult.RECIPIENT_ACCOUNT_LOCKED -> trackEvent("send_money_failure")
            FlowResult.KYC -> trackEvent("send_money_failure_kyc_needed")
            FlowResult.PENDING_TRANSACTION_WITH_LINK -> trackEvent("send_money_share_rm_link_shown_with_link")
            else -> Unit
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Subscribes after super.onCreate, so the exit flow is collected by the presenter's own
        // lifecycle handling.
        collectFlow(
            backPressProcessor.exitFlow.onEach { showEmptyState ->
                runOnView {
                    // A true emission closes the view, and a false one shows the empty state.
                    if (showEmptyState) it.close() else it.showEmptyState()
                }
            }
        )
    }
}
