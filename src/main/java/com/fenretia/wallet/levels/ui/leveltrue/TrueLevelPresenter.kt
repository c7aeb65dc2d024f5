/*
 * Drives a screen that shows a user's progress toward the TRUE VIP level as a checklist of KYC and
 * deposit steps. showLevels fetches the KYC status once and caches it in session.navigationTarget.
 * It then draws the level header or step progress, the benefits and, last, the requirements
 * checklist. After the KYC activity returns, showKycResult fetches the status again and goes back
 * through showLevels. Checklist taps either open the KYC configuration for the cached status or
 * switch the view to its retry state.
 */
package com.fenretia.wallet.levels.ui.leveltrue

import app.auth3.ModelProvider
import app.res2.ResourceIds
import app.vip.levels.BenefitDescription
import app.vip.levels.LevelDescription
import app.vip.levels.KycStatus as LevelKycStatus
import app.vip.levels.LevelsInfo
import app.vip.levels.VipLevelType
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import app.enums.LoyaltyTier
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.gui.legacycomponents.checklist.model.CheckActionUiModel
import com.fenretia.wallet.levels.data.network.mapper.LevelsInfoMapper
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import kyc.KycRules
import kyc.KycRepository2 as KycSharedApi
import kyc2.KycVerificationStatus
import app.levels2.KycChecklistView
import app.levels2.TrueLevelContract
import session.SessionStorage

/**
 * The cached KYC status lives in the session, not in this presenter, so it survives presenter
 * recreation. The step count, the KYC launch and the checklist all read it from there.
 */
class TrueLevelPresenter(
    presenterFacade: ModelProvider,
    private val kycSharedApi: KycSharedApi,
    private val levelsInfoMapper: LevelsInfoMapper,
    private val session: SessionStorage,
    private val kycStatusHelper: KycRules,
    private val resources: Resources
) : BasePresenter<KycChecklistView>(presenterFacade), TrueLevelContract {

    override fun showLevelInfo(infoModel: LevelDescription) {
        applyOnView { showLevelDescription(infoModel) }
    }

    override fun showKycResult(
        result: KycActivityResult,
        levelsInfo: LevelsInfo,
        levelsBenefits: List<BenefitDescription>
    ) {
        // Completed and InProgress both fetch the status again and redraw. Canceled and Failed
        // leave the screen unchanged.
        when (result) {
            KycActivityResult.Completed, KycActivityResult.InProgress -> {
                loadKycStatus(levelsInfo, levelsBenefits)
            }
            KycActivityResult.NetverifyError -> {
                applyOnView { showNetverifyError() }
            }
            KycActivityResult.Canceled, KycActivityResult.Failed -> Unit
        }
    }

    override fun showLevels(
        levelsInfo: LevelsInfo,
        levelsBenefits: List<BenefitDescription>
    ) {
        // A null target means the status has not been fetched yet. Later calls reuse the cached
        // value and skip the network call and spinner.
        if (session.navigationTarget == null) {
            applyOnView { showProgress() }
            launchWithErrorHandling {
                val kycStatus = kycSharedApi.fetchKycStatus()
                applyOnView {
                    hideProgress()
                }
                // This must be stored before updateLevels, because computeStepsCompleted and
                // presentDepositState read it from the session.
                session.navigationTarget = kycStatus
                updateLevels(levelsInfo, levelsBenefits)
                presentDepositState(levelsInfo.hasEligibleDeposit)
            }
        } else {
            updateLevels(levelsInfo, levelsBenefits)
            presentDepositState(levelsInfo.hasEligibleDeposit)
        }
    }

    /**
     * Unlike showLevels, this always fetches, even when a status is already cached. On success it
     * stores the status first, so the nested showLevels takes its cached branch and does not fetch
     * a second time. On failure it only hides the spinner, and the screen keeps its old content.
     */
    private fun loadKycStatus(levelsInfo: LevelsInfo, levelsBenefits: List<BenefitDescription>) {
        applyOnView { showProgress() }

        launch {
            // runCatching turns a failed fetch into a Result that is handled below, rather than
            // passing it to the presenter's shared error handling.
            val result = runCatching { kycSharedApi.fetchKycStatus() }
            result.onSuccess { kycStatus ->
                session.navigationTarget = kycStatus
                applyOnView {
                    hideProgress()
                }
                showLevels(levelsInfo, levelsBenefits)
            }
            result.onFailure {
                applyOnView {
                    hideProgress()
                }
            }
        }
    }

    override fun showCheckAction(actionUiModel: CheckActionUiModel) {
        // Checklist action ids: 0 starts the KYC flow, 1 shows the retry state
        when (actionUiModel.id) {
            0 -> {
                startTaldaVik()
            }

            1 -> {
                reloadView()
            }
        }
    }

    private fun reloadView() {
        applyOnView {
            retryView()
        }
    }

    private fun startTaldaVik() {
        // The KYC configuration is derived from the cached status. If no status has been loaded,
        // the exception is only reported and no flow starts.
        val target = session.navigationTarget
        if (target != null) {
            getView().showKycConfiguration(kycStatusHelper.getKycConfiguration(target))
        } else {
            crashReporter().reportException(IllegalArgumentException("Trying to start kyc flow with kyc status == null"))
        }
    }

    //region Present data
    private fun presentLevels(levelsInfo: LevelsInfo) {
        // Only BASE shows step progress and only TRUE shows the start state. Every other level
        // adds nothing here.
        when (levelsInfo.currentLevel) {
            VipLevelType.TRUE -> {
                applyOnView {
                    showStart()
                }
            }
            VipLevelType.BASE -> {
                showLevelProgress(levelsInfo)
            }
            else -> Unit
        }
    }

    private fun presentLevelInfo(
        levelsInfo: LevelsInfo,
        levelsBenefits: List<BenefitDescription>
    ) {
        applyBronzeProRules(levelsInfo)
        applyOnView { showBenefits(levelsBenefits) }
    }

    private fun showLevelProgress(levelsInfo: LevelsInfo) {
        val stepsCompleted = computeStepsCompleted(levelsInfo)
        // A count of 3 shows the time estimate with HOURS_TO_LEVEL_PROMOTION, and anything lower
        // shows a progress bar.
        if (stepsCompleted == TRUE_LEVEL_STEPS_REQUIRED) {
            showFullProgress(stepsCompleted)
        } else {
            showPartialProgress(stepsCompleted)
        }
    }

    private fun computeStepsCompleted(levelsInfo: LevelsInfo): Int {
        // One step is always counted as done, and an eligible deposit adds a second. For example,
        // a deposit plus approved KYC gives 3, while a deposit without approval gives 2.
        var count = if (levelsInfo.hasEligibleDeposit) 2 else 1
        val kycStatus = session.navigationTarget
        if (kycStatus != null) {
            if (kycStatusHelper.isKycApproved(kycStatus)) {
                count++
            }
        } else {
            // A missing status is reported, and the count stays at 1 or 2 as if KYC were not
            // approved.
            crashReporter().reportException(IllegalArgumentException("Trying to start kyc flow with kyc status == null"))
        }

        return count
    }

    private fun showPartialProgress(stepsCompleted: Int) {
        applyOnView {
            showProgress(
                progress = progressPercent(stepsCompleted),
                stepsCompleted = stepsCompleted,
                stepsLeft = stepsRemaining(stepsCompleted),
                allSteps = TRUE_LEVEL_STEPS_REQUIRED
            )
        }
    }

    private fun showFullProgress(stepsCompleted: Int) {
        applyOnView {
            showTimeEstimate(
                stepsCompleted = stepsCompleted,
                allSteps = TRUE_LEVEL_STEPS_REQUIRED,
                hours = HOURS_TO_LEVEL_PROMOTION
            )
        }
    }

    private fun stepsRemaining(stepsCompleted: Int) = TRUE_LEVEL_STEPS_REQUIRED - stepsCompleted

    /**
     * This divides as a Double, so 1 step gives 33 and 2 steps give 66, because toInt truncates
     * 66.67.
     */
    private fun progressPercent(stepsCompleted: Int) =
        (stepsCompleted / TRUE_LEVEL_STEPS_REQUIRED.toDouble() * 100).toInt()

    private fun updateLevels(
        levelsInfo: LevelsInfo,
        levelsBenefits: List<BenefitDescription>
    ) {
        presentLevels(levelsInfo = levelsInfo)
        presentLevelInfo(levelsInfo = levelsInfo, levelsBenefits = levelsBenefits)
    }

    private fun presentDepositState(hasEligibleDeposit: Boolean) {
        val kycStatus = session.navigationTarget

        // If no status is cached, this stays null and no checklist is shown at all.
        val kycVerificationStatus: KycVerificationStatus? =
            kycStatus?.let(kycStatusHelper::getKycRequirement)

        // The checklist is skipped only when KYC is verified and a deposit exists. For example,
        // verified KYC with no deposit still builds a checklist with the deposit flag set to
        // false.
        if (kycVerificationStatus != KycVerificationStatus.KYC_VERIFICATION_VERIFIED_STATUS ||
            !hasEligibleDeposit
        ) {
            kycVerificationStatus?.let { status ->
                applyOnView {
                    showRequirements(levelsInfoMapper.buildChecklist(status, hasEligibleDeposit))
                }
            }
        }
    }

    private fun applyBronzeProRules(levelsInfo: LevelsInfo) {
        // BRONZEPRO users get their title from the deposit flag and the KYC status in the levels
        // data, not from the session. Other users get it from their level.
        if (levelsInfo.vipLevel == LoyaltyTier.BRONZEPRO) {
            updateKycVerifiedState(levelsInfo.hasEligibleDeposit, levelsInfo.kycStatus)
        } else {
            // This uses VipLevelType's ordering, so any level that sorts before TRUE gets the
            // start prompt.
            if (levelsInfo.currentLevel < VipLevelType.TRUE) {
                applyOnView { showStartPrompt() }
            } else {
                applyOnView { showVerifiedMessage() }
            }
        }
    }

    private fun updateKycVerifiedState(hasEligibleDeposit: Boolean, kycStatus: LevelKycStatus) {
        // Both conditions must hold for the unlocked title. Any other case shows the pending
        // title.
        if (hasEligibleDeposit && kycStatus == LevelKycStatus.VERIFIED) {
            applyOnView { showVerifiedMessage() }
        } else {
            applyOnView { showPendingPrompt() }
        }
    }

    private fun KycChecklistView.showVerifiedMessage() {
        val title = resources.getString(ResourceIds.benefitsTitleUnlocked)
        showBenefitsTitle(title)
    }

    private fun KycChecklistView.showPendingPrompt() {
        val title = resources.getString(ResourceIds.benefitsTitlePending)
        showBenefitsTitle(title)
    }

    /**
     * This goes through applyOnView again and ends at the same pending title as showPendingPrompt.
     */
    private fun KycChecklistView.showStartPrompt() {
        applyOnView { showVerificationPrompt() }
    }

    //endregion

    private fun KycChecklistView.showVerificationPrompt() {
        val title = resources.getString(ResourceIds.benefitsTitlePending)
        showBenefitsTitle(title)
    }

    private fun KycChecklistView.retryView() {
        showRetry()
    }

    companion object {
        /**
         * This matches the highest value computeStepsCompleted can return.
         */
        @VisibleForTesting
        const val TRUE_LEVEL_STEPS_REQUIRED = 3

        @VisibleForTesting
        const val HOURS_TO_LEVEL_PROMOTION = 24
    }
}
