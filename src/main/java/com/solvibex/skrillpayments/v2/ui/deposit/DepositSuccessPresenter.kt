/*
 * Drives the screen shown after a deposit finishes, choosing between a plain success view, a
 * limits-increased message, the deposit instrument id, or a levels stepper. init loads the deposit
 * instrument, re-requests verification for an unverified card, then fetches levels info and, only
 * at the base level, benefits, carrying results forward in two private holders.
 * processDepositState then picks exactly one branch in a fixed priority order. Later user actions
 * come back through onStateChanged, onStateAction, onRetryRequested and onBenefitsLoaded. The KYC
 * step depends on the KYC status that loadKycStatus stores in the session beforehand.
 */
package com.solvibex.skrillpayments.v2.ui.deposit

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.utils.InAppReviewHelper
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import com.fenretia.wallet.deposit.ui.common.utils.DepositInstrumentUtils
import com.fenretia.wallet.gui.legacycomponents.stepper.RequirementStepperUiModel
import com.fenretia.wallet.risk.domain.repository.UsLimitsRepository
import com.fenretia.wallet.shared.kyc.KycSharedApi
import com.fenretia.wallet.shared.kyc.KycStatusHelper
import session.SessionStorage
import com.fenretia.wallet.shared.tracker.Tracker
import com.fenretia.wallet.shared.utils.AccountUtils
import com.fenretia.wallet.utils.formatAmount
import javax.inject.Inject
import sharedapi.LevelsSharedApi
import sharedapi.ReferFriendSharedApi
import levels.Benefit
import levels.LevelRequirement
import levels.LevelState
import app.vip.levels.LevelsInfo
import levels.LevelsVerificationStatus
import levels.ReferralState
import levels.ReferralStatus
import depositinstrument.DepositInstrument
import depositinstrument.DepositInstrumentType
import depositinstrument.VerificationStatus

/**
 * Presenter for the deposit success view; every view update goes through applyOnView and
 * asynchronous work through launch or launchInBackground from BasePresenter.
 */
class DepositSuccessPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    private val session: SessionStorage,
    private val levelsSharedApi: LevelsSharedApi,
    private val kycSharedApi: KycSharedApi,
    private val kycStatusHelper: KycStatusHelper,
    private val referFriendSharedApi: ReferFriendSharedApi,
    private val resources: Resources,
    private val inAppReviewHelper: InAppReviewHelper,
    private val usLimitsRepository: UsLimitsRepository,
    private val depositOptionsRepository: DepositOptionsRepository,
    private val depositInstrumentUtils: DepositInstrumentUtils,
) : BasePresenter<DepositContract.View2>(presenterFacade), DepositContract.PlaidOnboardingPresenter {

    companion object {
        /**
         * LEVELS_STATE_ID is passed with showKycStatus, and RETRY_STATE_ID with
         * showVerifyIdentityStep and showBenefits; RETRY_STATE_ID is the only id onRetryRequested
         * reacts to.
         */
        @VisibleForTesting
        const val LEVELS_STATE_ID = 10

        @VisibleForTesting
        const val RETRY_STATE_ID = 11

        @VisibleForTesting
        const val DEFAULT_STATE_ID = 2

        /**
         * levelsInfo is null when fetchLevelsInfo failed, while the instrument is always present.
         */
        private data class DepositLevelsDataHolder(
            val depositInstrument: DepositInstrument,
            val levelsInfo: LevelsInfo?,
        )

        /**
         * benefits stays null when the user is not at the base level or when the benefits fetch
         * failed.
         */
        private data class PreLoadDataHolder(
            val depositInstrument: DepositInstrument,
            val benefits: List<Benefit>? = null,
            val levelsInfo: LevelsInfo?,
        )
    }

    /**
     * A null level is never treated as base, so a failed levels fetch disables every base-level
     * branch.
     */
    private fun isBaseLevel(currentLevel: LevelState?) = currentLevel == LevelState.BASE

    private fun isCardDeposit(depositInstrument: DepositInstrument) =
        depositInstrument.type == DepositInstrumentType.CARD

    /**
     * True only for a CARD whose verification status is NOT_VERIFIED; any other type or status
     * returns false.
     */
    private fun isUnverifiedCard(depositInstrument: DepositInstrument) =
        isCardDeposit(depositInstrument) &&
            VerificationStatus.NOT_VERIFIED == depositInstrument.verification.status

    /**
     * Both checks must pass, so a session account type that AccountUtils does not treat as
     * personal never takes the limit-increase branch.
     */
    private fun isIncreaseLimitRequired(depositInstrument: DepositInstrument) =
        AccountUtils.isPersonalAccount(session.accountType) &&
            depositInstrumentUtils.requiresLimitIncrease(depositInstrument)

    private fun isLevelsDepositEligible(depositInstrument: DepositInstrument) =
        depositInstrumentUtils.isSupportedForLevels(depositInstrument) &&
            depositInstrumentUtils.isEligibleForLevels(depositInstrument)

    private suspend fun updateDepositMethodVerificationStatusIfNeeded(
        paymentInstrumentId: String,
        depositInstrument: DepositInstrument,
    ): DepositInstrument {
        // Any exception from the verification request or the refetch returns the instrument as
        // first loaded, so the flow continues with the old status instead of stopping.
        return if (isUnverifiedCard(depositInstrument)) {
            runCatching {
                depositOptionsRepository.requestVerification(paymentInstrumentId)
                depositOptionsRepository.getDepositInstrument(paymentInstrumentId)
            }.getOrElse {
                depositInstrument
            }
        } else {
            depositInstrument
        }
    }

    override fun onStateAction(state: DepositContract.PlaidOnboardingView) {
        when (state) {
            // Only INCREASE_LIMITS has an action; every other state falls through to showError.
            DepositContract.PlaidOnboardingView.INCREASE_LIMITS -> applyOnView {
                showIncreaseLimits()
            }
            else -> applyOnView { showError() }
        }
    }

    override fun init(paymentInstrumentId: String?, depositInstrumentId: String?) {
        // Recorded before the id check, so the screen counts as shown even when no ids were
        // passed.
        inAppReviewHelper.recordScreenShown()
        // If either id is missing, the levels stepper is hidden without ever showing loading; the
        // paymentInstrumentId value itself is not used after this check.
        if (paymentInstrumentId == null || depositInstrumentId == null) {
            applyOnView {
                hideLevelsStepper()
            }
            return
        }

        applyOnView { showLoading() }

        // Each step runs only if the previous one gave a value; insertLevelsInfo and
        // loadBenefitsInfo never return null, so preLoadDataHolder is null only when
        // getDepositInstrument threw.
        launch {
            val depositInstrument = runCatching {
                depositOptionsRepository.getDepositInstrument(depositInstrumentId)
            }.getOrNull()
            val updatedDepositInstrument = depositInstrument?.let {
                updateDepositMethodVerificationStatusIfNeeded(depositInstrumentId, it)
            }
            val depositLevelsDataHolder = updatedDepositInstrument?.let {
                insertLevelsInfo(it)
            }
            val preLoadDataHolder = depositLevelsDataHolder?.let {
                loadBenefitsInfo(it.depositInstrument, it.levelsInfo)
            }

            if (preLoadDataHolder != null) {
                // Started without being awaited, so the KYC status may still be loading while
                // processDepositState runs.
                loadKycStatus()
                processDepositState(
                    preLoadDataHolder.depositInstrument,
                    preLoadDataHolder.levelsInfo,
                    preLoadDataHolder.benefits,
                )
            } else {
                showDepositDone()
            }
        }
    }

    private fun showDepositDone() {
        applyOnView {
            hideLevelsStepper()
            showContent()
        }
    }

    private fun processIncreaseAccountLimit() {
        launch {
            // On success, the fetched limit is formatted from its amount and currency and shown;
            // on failure, the content is shown with the stepper hidden, so the screen never stays
            // in loading.
            runCatching { usLimitsRepository.fetchLimits() }
                .onSuccess { limitsInfo ->
                    applyOnView {
                        showContent()
                        showLimitsIncreased(
                            formatAmount(
                                limitsInfo.amount,
                                limitsInfo.currency,
                                2,
                            ),
                        )
                    }
                }
                .onFailure {
                    applyOnView {
                        showContent()
                        hideLevelsStepper()
                    }
                }
        }
    }

    private fun processDepositState(
        depositInstrument: DepositInstrument,
        levelsInfo: LevelsInfo?,
        benefits: List<Benefit>?,
    ) {
        // Branches are checked top to bottom and only the first match runs; for example, a
        // personal account whose instrument both needs a limit increase and is levels-eligible
        // gets only the limits message.
        when {
            isIncreaseLimitRequired(depositInstrument) -> processIncreaseAccountLimit()
            // This branch shows the instrument id but does not hide the levels stepper, unlike the
            // fallback branch.
            isLevelsDepositEligible(depositInstrument) -> applyOnView {
                showDepositInstrumentId(depositInstrument.id)
                showContent()
            }
            levelsInfo != null && isBaseLevel(levelsInfo.currentLevel) ->
                processOnInitSuccessForLevels(levelsInfo, benefits)
            else -> applyOnView {
                hideLevelsStepper()
                showContent()
            }
        }
    }

    private fun processOnInitSuccessForLevels(levelsInfo: LevelsInfo, benefits: List<Benefit>?) {
        val status = levelsSharedApi.verificationStatus(
            levelsInfo.completedSteps,
            levelsInfo.totalSteps,
        )

        val levels = levelsSharedApi.getLevels(levelsInfo)
        // Counts the unfinished requirements; for example, three levels with one completed give
        // remainingSteps 2 for the stepper title.
        val remainingSteps = levels.count { !it.isCompleted }

        val title = levelsSharedApi.getStepperTitle(remainingSteps)

        // With referrals enabled, the stepper appears only after the referral fetch completes; a
        // failed fetch falls back to the default title, so the stepper is shown in every case.
        if (referFriendSharedApi.isReferralEnabled()) {
            launch {
                runCatching { referFriendSharedApi.fetchReferralStatus() }
                    .onSuccess { referralStatus ->
                        val resultTitle = if (referralStatus.state == ReferralState.INITIAL) {
                            buildReferralTitle(referralStatus, remainingSteps)
                        } else {
                            title
                        }

                        showLevelsStepper(resultTitle, status, levels, benefits, levelsInfo)
                    }
                    .onFailure {
                        showLevelsStepper(title, status, levels, benefits, levelsInfo)
                    }
            }
        } else {
            showLevelsStepper(title, status, levels, benefits, levelsInfo)
        }
    }

    private fun buildReferralTitle(referralStatus: ReferralStatus, requiredSteps: Int): String {
        val amountString =
            referFriendSharedApi.getBonusText(referralStatus.currency, referralStatus.amount)

        // Format arguments are passed in this order: the step count, then the bonus text built
        // from the referral currency and amount.
        return resources.getString(
            R.string.levels_p2p_raf_stepper_title,
            requiredSteps,
            amountString,
        )
    }

    private fun processLevelsVerification(levelsInfo: LevelsInfo) {
        val verificationStatus =
            levelsSharedApi.verificationStatus(levelsInfo.completedSteps, levelsInfo.totalSteps)

        if (verificationStatus == LevelsVerificationStatus.VERIFY_IDENTITY) {
            startTaldaVik()
        } else {
            applyOnView {
                // Any status other than VERIFY_IDENTITY shows this step tagged with
                // RETRY_STATE_ID, which onRetryRequested later maps to showIdle.
                showVerifyIdentityStep(RETRY_STATE_ID)
            }
        }
    }

    private fun loadKycStatus() {
        // The KYC status is fetched only when the session has none. startTaldaVik reads it from the
        // session and reports an error if it is still null when the user reaches that step.
        if (session.kycStatus == null) {
            launchInBackground {
                session.kycStatus = kycSharedApi.fetchKycStatus()
            }
        }
    }

    private suspend fun insertLevelsInfo(depositInstrument: DepositInstrument): DepositLevelsDataHolder {
        // A failed fetch is stored as null, which later makes every isBaseLevel check false.
        val levelsInfo = runCatching { levelsSharedApi.fetchLevelsInfo() }.getOrNull()
        return DepositLevelsDataHolder(depositInstrument, levelsInfo)
    }

    private suspend fun loadBenefitsInfo(
        depositInstrument: DepositInstrument,
        levelsInfo: LevelsInfo?,
    ): PreLoadDataHolder {
        // A null levelsInfo also returns early here, because isBaseLevel(null) is false.
        if (!isBaseLevel(levelsInfo?.currentLevel)) {
            return PreLoadDataHolder(depositInstrument, null, levelsInfo)
        }

        val benefits = runCatching {
            levelsSharedApi.fetchBenefits(LevelState.TRUE)
        }.getOrNull()
        return PreLoadDataHolder(depositInstrument, benefits, levelsInfo)
    }

    private fun startTaldaVik() {
        // When no KYC status has been stored in the session yet, an error is reported and the view
        // is left unchanged.
        session.kycStatus?.let {
            val verifyIdentityInfo = kycStatusHelper.getVerifyIdentityInfo(it)
            applyOnView { showKycStatus(verifyIdentityInfo, LEVELS_STATE_ID) }
        } ?: run {
            presenterFacade.reportError(IllegalArgumentException("Trying to start kyc flow with kyc status == null"))
        }
    }

    private fun showLevelsStepper(
        title: String,
        status: LevelsVerificationStatus,
        levels: List<LevelRequirement>,
        benefits: List<Benefit>?,
        levelsInfo: LevelsInfo?,
    ) {
        // The button label depends on whether identity verification is still the pending step.
        val levelsTitle =
            if (status == LevelsVerificationStatus.VERIFY_IDENTITY) {
                R.string.verify_account
            } else {
                R.string.levels_benefits_explore_levels
            }

        // Each requirement keeps its order and completion flag.
        val requirements = levels.map { RequirementStepperUiModel(it.title, it.isCompleted) }

        applyOnView {
            // The stepper, benefits and levels info are all set before showContent, so the content
            // becomes visible already filled in.
            showLevelsTitle(levelsTitle, R.string.go_home)
            showStepper(title, requirements, benefits)
            showLevelsInfo(levelsInfo)
            showContent()
        }
    }

    override fun onStateChanged(state: DepositContract.PlaidOnboardingView, levelsInfo: LevelsInfo?) {
        when {
            state == DepositContract.PlaidOnboardingView.VERIFY_CARD -> {
                trackVerifyCardStarted()
            }
            state == DepositContract.PlaidOnboardingView.LEVELS -> {
                when {
                    // The levels action is honoured only for a non-null base-level levelsInfo;
                    // anything else shows an error.
                    levelsInfo != null && isBaseLevel(levelsInfo.currentLevel) -> {
                        processLevelsVerification(levelsInfo)
                    }
                    else -> applyOnView { showError() }
                }
            }
            else -> applyOnView { showError() }
        }
    }

    private fun trackVerifyCardStarted() {
        // The tracking event is sent before the verify-card view opens.
        Tracker.track(presenterFacade, "verify_card_started_deposit_success")
        applyOnView { showVerifyCard() }
    }

    override fun onRetryRequested(stateId: Int) {
        when (stateId) {
            // Any other state id is ignored without feedback.
            RETRY_STATE_ID -> applyOnView { showIdle() }
        }
    }

    override fun onBenefitsLoaded(benefits: List<Benefit>?) {
        // Null benefits are dropped silently, without showing an error.
        if (benefits != null) {
            applyOnView {
                showBenefits(benefits, RETRY_STATE_ID)
            }
        }
    }
}
