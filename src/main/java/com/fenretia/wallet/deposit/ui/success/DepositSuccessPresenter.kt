/*
 * Drives the screen shown after a deposit. loadDeposit fetches the instrument that was used and
 * may refresh its card verification. It then adds levels info and benefits, and applyDepositState
 * picks one screen state from the result. Each link of that chain runs under runCatching, so a
 * failed instrument fetch ends on the default continue-button screen, while a failed levels or
 * benefits load only becomes null. Alongside the chain, the presenter saves the wallet account for
 * the deposit currency, asks for a customer-feedback result, and caches the KYC status in the
 * session for startTaldaVik. The action handlers route taps to verification, limits, levels or the
 * dashboard, and onDestroy calls cancel on the feedback controller.
 */
package com.fenretia.wallet.deposit.ui.success

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import app.res3.StyleIds
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import com.fenretia.wallet.deposit.ui.common.utils.DepositInstrumentUtils
import com.fenretia.wallet.gui.legacycomponents.stepper.RequirementStepperUiModel
import payment.option.PaymentOptionController
import inappreview.InAppReviewPolicy
import deposit6.ConsentState
import deposit6.FundsSourceType
import deposit6.VerificationStatus
import kyc.KycRepository2
import kyc.KycRules
import app.vip.levels.BenefitDescription
import app.vip.levels.LevelsInfo
import app.vip.levels.Requirement
import app.vip.levels.RequirementAction
import app.vip.levels.VipLevelType
import app.auth3.ModelProvider
import obrovia.callbacks.DynamicDescriptorProvider
import session.SessionStorage
import session.WalletAccountRepository
import session.WalletAccountSource
import activityresult.CountryCodes
import activityresult.CurrencyFormatter
import levels.VipLevelsInteractor

/**
 * Presenter for the deposit success experience that helps users proceed with additional KYC steps and check their KYC status after deposit
 */
class DepositSuccessPresenter(
    presenterFacade: ModelProvider,
    private val session: SessionStorage,
    private val levelsSharedApi: VipLevelsInteractor,
    private val kycSharedApi: KycRepository2,
    private val kycStatusHelper: KycRules,
    private val inAppReviewHelper: InAppReviewPolicy,
    private val riskProviderSharedApi: DynamicDescriptorProvider,
    private val depositOptionsRepository: DepositOptionsRepository,
    private val depositInstrumentUtils: DepositInstrumentUtils,
    private val walletAccountRepository: WalletAccountSource,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val customerFeedbackSharedApi: PaymentOptionController,
) : BasePresenter<DepositSuccessView>(presenterFacade), DepositSuccessContract {

    /**
     * The first matching branch wins. LEVELS goes to handleLevelsNavigation only when levelsInfo
     * is present and its current level is BASE. LEVELS with null info or a non-base level
     * navigates to the dashboard, as any other state does.
     */
    override fun onLevelsAction(state: DepositSuccessState, levelsInfo: LevelsInfo?) {
        when {
            state == DepositSuccessState.VERIFY_CARD -> trackVerifyCardStarted()
            state == DepositSuccessState.LEVELS && levelsInfo != null && isBaseLevel(levelsInfo.currentLevel) -> handleLevelsNavigation(
                levelsInfo,
            )
            else -> applyOnView { navigateToDashboard() }
        }
    }

    /**
     * refreshEligibility and the wallet account update run on every call. The loading spinner,
     * instrument chain and feedback check need both paymentOption and instrumentId to be non-null;
     * otherwise only the continue button is shown.
     */
    override fun loadDeposit(paymentOption: String?, instrumentId: String?, currencyId: String) {
        inAppReviewHelper.refreshEligibility()
        updateCurrentWalletAccount(currencyId)

        if (paymentOption != null && instrumentId != null) {
            applyOnView { showLoading() }
            // Each mapCatching receives the previous step's result. For example, if
            // getDepositInstrument throws, no later step runs and onFailure shows the default
            // screen. The verification, levels and benefits steps catch their own errors, so they
            // pass values on rather than failing the chain.
            launch {
                runCatching {
                    depositOptionsRepository.getDepositInstrument(instrumentId)
                }.mapCatching { instrument ->
                    updateDepositMethodVerificationStatusIfNeeded(instrumentId, instrument)
                }.mapCatching {
                    insertLevelsInfo(it)
                }.mapCatching {
                    loadBenefitsInfo(it.depositInstrument, it.levelsInfo)
                }
                .onSuccess {
                    // loadKycStatus is launched and not awaited, so the status may still be
                    // missing if the user taps a levels action right away.
                    loadKycStatus()
                    applyDepositState(depositInstrument = it.depositInstrument, levelsInfo = it.levelsInfo, it.benefits)
                }.onFailure {
                    showDefaultScreen()
                }
            }
            // Launched straight after the chain's coroutine is started, so the feedback request
            // runs alongside the instrument loading rather than after it.
            checkCsatSurveyEligibility(paymentOption)
        } else {
            applyOnView { showContinueButton() }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        customerFeedbackSharedApi.cancel()
    }

    override fun onStateAction(state: DepositSuccessState) {
        when (state) {
            // Only INCREASE_LIMITS opens the limits screen; every other state returns to the
            // dashboard.
            DepositSuccessState.INCREASE_LIMITS -> applyOnView { launchUsLimits() }
            else -> applyOnView { navigateToDashboard() }
        }
    }

    /**
     * A null list leaves the view unchanged.
     */
    override fun loadBenefits(benefits: List<BenefitDescription>?) {
        if (benefits != null) {
            applyOnView { showBenefits(benefits) }
        }
    }

    // region stateProcessor
    private fun showDefaultScreen() {
        applyOnView {
            showContinueButton()
            hideLoading()
        }
    }

    /**
     * The checks run in priority order. A NO_CONSENT instrument shows the empty state even in a US
     * territory. The verify-card view is reached only when a limit increase does not apply. The
     * levels stepper is shown only when no instrument-based case matched.
     */
    private fun applyDepositState(
        depositInstrument: DepositInstrument,
        levelsInfo: LevelsInfo?,
        benefits: List<BenefitDescription>?,
    ) {
        when {
            depositInstrument.storeReason == ConsentState.NO_CONSENT -> showEmptyState()
            // The loading indicator stays visible until the descriptor config resolves inside
            // processIncreaseAccountLimit.
            canIncreaseAccountLimit(depositInstrument) -> processIncreaseAccountLimit()
            isInstrumentEligible(depositInstrument) -> {
                applyOnView {
                    showVerifyCard(depositInstrument.name)
                    hideLoading()
                }
            }
            levelsInfo != null && isBaseLevel(levelsInfo.currentLevel) -> showLevelRequirements(levelsInfo, benefits)
            else -> showEmptyState()
        }
    }

    private fun trackVerifyCardStarted() {
        // The event is recorded before the view opens the increase-limit flow.
        tracker.trackEvent("verify_card_started_deposit_success")
        applyOnView { openIncreaseLimit() }
    }

    private fun processIncreaseAccountLimit() {
        launch {
            runCatching {
                // No configuration (null) takes the failure path, the continue button.
                riskProviderSharedApi.fetchDescriptorConfig()!!
            }
            .onSuccess { limit ->
                applyOnView {
                    hideLoading()

                    // The remaining amount and currency come from the fetched config and are
                    // formatted with TWO_DECIMAL_PLACES.
                    showCurrentLimit(
                        CurrencyFormatter.formatCurrency(
                            limit.remainingAmount,
                            limit.currency,
                            TWO_DECIMAL_PLACES,
                        ),
                    )
                }
            }
            .onFailure {
                applyOnView {
                    // The failure ends the same way as the empty state: the spinner is removed and
                    // the user can continue.
                    hideLoading()
                    showContinueButton()
                }
            }
        }
    }

    private fun showLevelRequirements(levelsInfo: LevelsInfo, benefits: List<BenefitDescription>?) {
        // The next KYC step chooses the stepper colour later. The count feeds the title: three
        // requirements with one met gives unmetCount 2 for formatRemainingSteps.
        val requirement = levelsSharedApi.resolveKycStep(levelsInfo.kycStatus, levelsInfo.hasEligibleDeposit)
        val requirements = levelsSharedApi.buildLevelProgressList(levelsInfo)
        val unmetCount = requirements.count { requirement -> !requirement.isRequirementMet }
        val stepperTitle = levelsSharedApi.formatRemainingSteps(unmetCount)
        showStepper(stepperTitle, requirement, requirements, benefits, levelsInfo)
    }

    private fun showEmptyState() {
        applyOnView {
            showContinueButton()
            hideLoading()
        }
    }
    // endregion

    private fun showStepper(
        stepperTitle: String,
        requirement: RequirementAction,
        requirements: List<Requirement>,
        benefits: List<BenefitDescription>?,
        levelsInfo: LevelsInfo?,
    ) {
        // Only the VERIFY_IDENTITY step gets its own level style; every other action uses the
        // default one.
        val levelColorRes = if (requirement == RequirementAction.VERIFY_IDENTITY) {
            StyleIds.levelVerifyIdentity
        } else {
            StyleIds.levelDefault
        }
        val stepColorRes = StyleIds.requirementStep
        val stepperData = requirements.map { RequirementStepperUiModel(it.message, it.isRequirementMet) }

        if (areAllRequirementsMet(stepperData)) {
            applyOnView {
                showRequirements(stepperTitle, stepperData, benefits)
            }
        }

        // The levels buttons, the levels info and hiding the spinner happen whether or not the
        // requirement list was shown above.
        applyOnView {
            showLevelsButtons(levelColorRes, stepColorRes)
            setLevelsInfo(levelsInfo)
            hideLoading()
        }
    }

    /**
     * All three conditions must hold, so a card stored without consent is never sent for a
     * verification update.
     */
    private fun isCardNotVerified(instrument: DepositInstrument): Boolean {
        return instrument.isCardInstrument() &&
            VerificationStatus.NOT_VERIFIED == instrument.verification.status &&
            instrument.storeReason != ConsentState.NO_CONSENT
    }

    private fun updateCurrentWalletAccount(currencyId: String) {
        launch {
            // Falls back to the active wallet account when none matches the currency. The save
            // runs in its own coroutine, not ordered with the deposit chain.
            val currentWalletAccount =
                walletAccountRepository.fetchWalletAccountByCurrency(currencyId)
                    ?: walletAccountRepository.fetchActiveWalletAccount()
            currentWalletAccountRepository.saveWalletAccount(currentWalletAccount)
        }
    }

    /**
     * Updates deposit method verification status and returns updated deposit instrument
     * Silently catches any errors while trying to update card verification status
     * and retrieve updated deposit instrument
     *
     */
    private suspend fun updateDepositMethodVerificationStatusIfNeeded(
        paymentInstrumentId: String,
        depositInstrument: DepositInstrument,
    ): DepositInstrument {
        // Non-card or already verified instruments skip both repository calls and are returned
        // unchanged.
        if (!isCardNotVerified(depositInstrument)) {
            return depositInstrument
        }
        // If either the verification update or the re-fetch throws, the instrument loaded earlier
        // is returned. This step therefore never makes the chain in loadDeposit fail.
        return runCatching {
            depositOptionsRepository.updateCardVerification(
                instrumentId = paymentInstrumentId,
            )

            // The re-fetch lets the returned instrument carry the new verification status, which
            // applyDepositState then checks.
            depositOptionsRepository.getDepositInstrument(id = paymentInstrumentId)
        }.getOrElse {
            depositInstrument
        }
    }

    private fun areAllRequirementsMet(requirements: List<RequirementStepperUiModel>): Boolean =
        requirements.any { list -> !list.isRequirementMet }

    private fun checkCsatSurveyEligibility(
        paymentOption: String,
    ) = launch {
        // The eligibility result arrives through the callback and is forwarded straight to the
        // view.
        customerFeedbackSharedApi.requestPayment(paymentOption) { customerFeedbackEligibilityResult ->
            applyOnView { showCustomerFeedback(customerFeedbackEligibilityResult) }
        }
    }

    private fun handleLevelsNavigation(levelsInfo: LevelsInfo) {
        // This is the same resolveKycStep call used when building the stepper, so the button goes
        // to the flow the stepper colour pointed at: the KYC flow for VERIFY_IDENTITY, otherwise
        // the levels screen.
        if (levelsSharedApi.resolveKycStep(levelsInfo.kycStatus, levelsInfo.hasEligibleDeposit) == RequirementAction.VERIFY_IDENTITY) {
            startTaldaVik()
        } else {
            applyOnView { launchLevels() }
        }
    }

    // region helpers and util functions
    private suspend fun insertLevelsInfo(depositInstrument: DepositInstrument): DepositLevelsDataHolder {
        // A failed levels load becomes null, so the chain continues and the levels-based branches
        // are skipped.
        val levelsInfo = runCatching { levelsSharedApi.loadLevelsInfo() }.getOrNull()
        return DepositLevelsDataHolder(
            depositInstrument,
            levelsInfo,
        )
    }

    /**
     * A null current level counts as not base.
     */
    private fun isBaseLevel(currentLevel: VipLevelType?): Boolean {
        return currentLevel == VipLevelType.BASE
    }

    private fun DepositInstrument.isCardInstrument(): Boolean {
        return type == FundsSourceType.CARD
    }

    private fun isInstrumentEligible(depositInstrument: DepositInstrument): Boolean {
        // The instrument must be a card-limits instrument and must also require a verification
        // code.
        return depositInstrumentUtils.isCardLimitsInstrument(depositInstrument) && depositInstrumentUtils.requiresVerificationCode(depositInstrument)
    }

    /**
     * Whether the user is in a US territory is judged from the phone number stored in the session.
     */
    private fun canIncreaseAccountLimit(depositInstrument: DepositInstrument) =
        CountryCodes.isUsTerritory(session.getPhoneNumber()) && depositInstrumentUtils.isTargetInstrument(depositInstrument)

    private suspend fun loadBenefitsInfo(depositInstrument: DepositInstrument, levelsInfo: LevelsInfo?): PreLoadDataHolder {
        // Benefits are only needed on the base level; without levels info they are skipped too
        if (!isBaseLevel(levelsInfo?.currentLevel)) {
            return PreLoadDataHolder(depositInstrument, null, levelsInfo)
        }

        // A failed benefits load becomes null and is passed on as is to the stepper.
        val benefits = runCatching { levelsSharedApi.loadMemberBenefitList(VipLevelType.TRUE) }.getOrNull()
        return PreLoadDataHolder(depositInstrument, benefits, levelsInfo)
    }

    private fun loadKycStatus() {
        // The KYC status is fetched at most once while navigationTarget is null. After that, the
        // cached value is reused, including by startTaldaVik.
        if (session.navigationTarget == null) {
            launch { session.navigationTarget = kycSharedApi.getKycStatus() }
        }
    }

    private fun startTaldaVik() {
        // If no KYC status has been cached yet, because the fetch has not finished or did not
        // complete, an exception is logged and no flow is shown.
        val status = session.navigationTarget ?: return tracker.logException(IllegalArgumentException("Trying to start kyc flow with kyc status == null"))
        // The cached status is turned into the configuration that the view uses to start the flow.
        val kycConfiguration = kycStatusHelper.getKycConfiguration(status)

        applyOnView { showTaldaVik(kycConfiguration) }
    }
    // endregion

    companion object {
        /**
         * Exposed so tests can build the same formatted limit string.
         */
        @VisibleForTesting
        const val TWO_DECIMAL_PLACES = 2

        /**
         * Output of insertLevelsInfo; it carries the instrument forward together with the possibly
         * null levels info.
         */
        private data class DepositLevelsDataHolder(
            val depositInstrument: DepositInstrument,
            val levelsInfo: LevelsInfo?,
        )

        /**
         * Output of loadBenefitsInfo and what onSuccess in loadDeposit reads; benefits stay null
         * off the base level or after a load failure.
         */
        private data class PreLoadDataHolder(
            val depositInstrument: DepositInstrument,
            val benefits: List<BenefitDescription>?,
            val levelsInfo: LevelsInfo?,
        )
    }
}
