/*
 * Drives the levels screen from a LevelsInfo: it shows the member level (the true-level view or
 * base-level step progress), the benefits with a title, and a KYC verification block. When the
 * session has no KYC status yet, it fetches one from KycRepository on the io scheduler, saves it
 * to the session, and then renders on the main thread. The step count and verification block both
 * read that session status, so rendering must wait for it. All view updates go through
 * postViewAction.
 */
package com.solvibex.skrillpayments.v2.ui.levels

import android.content.res.Resources

import com.solvibex.skrillpayments.R
import analytics.AnalyticsHub as Tracker
import com.fenretia.wallet.risk.domain.repository.KycRepository
import app.session.Session
import com.solvibex.skrillpayments.v2.data.model.levels.LevelsKycStatus
import com.solvibex.skrillpayments.v2.data.model.levels.MemberLevel
import com.solvibex.skrillpayments.v2.data.model.levels.VipLevel
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.kyc.KycStatusHelper
import kyc2.KycVerificationStatus
import com.fenretia.wallet.levels.data.network.mapper.LevelsInfoMapper
import com.solvibex.skrillpayments.v2.ui.levels.model.LevelBenefit
import app.vip.levels.LevelsInfo
import com.solvibex.skrillpayments.v2.ui.levelsinfo.LevelInfoModel
import com.solvibex.skrillpayments.v2.ui.verification.VerificationViewListener

import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers.io

class TrueLevelPresenter(
        tracker: Tracker,
        private val kycRepository: KycRepository,
        private val levelsInfoMapper: LevelsInfoMapper,
        private val session: Session,
        private val kycStatusHelper: KycStatusHelper,
        private val resources: Resources) : BasePresenter<TrueLevelView>(tracker), TrueLevelContract {
    override fun onViewReady() {
        postViewAction { it.resetView() }
    }

    /**
     * A null session status is reported to errorHandler rather than launching the flow. Otherwise
     * the helper's intent is started with request code 10.
     */
    override fun onKycStartClicked() {
        val kycStatus = session.getKycStatus()
        if (kycStatus != null) {
            view.startForResult(kycStatusHelper.taldaVikIntent(kycStatus), 10)
        } else {
            errorHandler.handle(IllegalArgumentException("Trying to start kyc flow with kyc status == null"))
        }
    }

    override fun onLevelInfoClicked(infoModel: LevelInfoModel) {
        postViewAction { it.showLevelInfo(infoModel) }
    }

    /**
     * With no cached KYC status, rendering is delayed until the status is loaded.
     * countCompletedSteps and showKycVerification would otherwise run against a null status.
     */
    override fun onLevelsLoaded(levelsInfo: LevelsInfo, levelsBenefits: List<LevelBenefit>, listeners: List<VerificationViewListener>) {
        if (session.getKycStatus() == null) {
            loadAndShowLevels(levelsInfo, levelsBenefits, listeners)
        } else {
            showLevels(levelsInfo, levelsBenefits, listeners)
        }
    }

    /**
     * Renders in a fixed order: the member level first, then the benefits with their title, then
     * the KYC verification block.
     */
    private fun showLevels(level: LevelsInfo, levelsBenefits: List<LevelBenefit>, verificationViewListeners: List<VerificationViewListener>) {
        showMemberLevel(level)
        showBenefits(level, levelsBenefits)
        showKycVerification(level.hasEligibleDeposit, verificationViewListeners)
    }

    private fun loadAndShowLevels(level: LevelsInfo, levelsBenefits: List<LevelBenefit>, verificationViewListeners: List<VerificationViewListener>) {
        postViewAction { it.showLoading() }
        // The status is fetched on io() and observed on mainThread(). On success, loading is
        // hidden and the status is saved to the session before showLevels runs, because showLevels
        // reads it back from the session. Errors go to handleError. The subscription is registered
        // with addDisposable.
        val disposable = kycRepository.kycStatus()
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(Consumer<KycStatus> { kycStatus ->
                    postViewAction { it.hideLoading() }
                    session.saveKycStatus(kycStatus)
                    showLevels(level, levelsBenefits, verificationViewListeners)
                }, Consumer(this::handleError))
        addDisposable(disposable)
    }

    private fun showBenefits(level: LevelsInfo, levelsBenefits: List<LevelBenefit>) {
        showLevelMessage(level)
        postViewAction { it.showBenefits(levelsBenefits) }
    }

    /**
     * BRONZEPRO takes precedence over the member level, and its title depends on deposit and KYC
     * state. For other VIP levels, anything below TRUE gets the level-up title and the rest get
     * the now-you-have title.
     */
    private fun showLevelMessage(level: LevelsInfo) {
        if (level.vipLevel == VipLevel.BRONZEPRO) {
            showKycLevelMessage(level.hasEligibleDeposit, level.kycStatus)
        } else if (level.level < MemberLevel.TRUE) {
            postViewAction { _ -> postViewAction { it.showTitle(resources.getString(R.string.levels_level_up_and_get)) } }
        } else {
            postViewAction { it.showTitle(resources.getString(R.string.levels_now_you_have)) }
        }
    }

    private fun showMemberLevel(level: LevelsInfo) {
        // Only the TRUE and BASE levels render anything here. Every other level leaves the
        // member-level area untouched.
        when (level.level) {
            MemberLevel.TRUE -> postViewAction { it.showTrueLevel() }
            MemberLevel.BASE -> showBaseLevelSteps(level)
            else -> {}
        }
    }

    private fun showKycLevelMessage(hasEligibleDeposit: Boolean, kycStatus: LevelsKycStatus) {
        // The now-you-have title needs both an eligible deposit and VERIFIED status. Either one
        // missing falls back to the level-up title.
        if (hasEligibleDeposit && kycStatus == LevelsKycStatus.VERIFIED) {
            postViewAction { it.showTitle(resources.getString(R.string.levels_now_you_have)) }
        } else {
            postViewAction { it.showTitle(resources.getString(R.string.levels_level_up_and_get)) }
        }
    }

    private fun countCompletedSteps(level: LevelsInfo): Int {
        // Counting starts at one step, or two when there is an eligible deposit. One more is added
        // when the helper says no KYC step is needed. For example, a deposit plus no KYC step
        // needed gives 3.
        var stepsCompleted = if (level.hasEligibleDeposit) 2 else 1
        val sessionKycStatus = session.getKycStatus()
        if (sessionKycStatus != null) {
            if (!kycStatusHelper.needsKycStep(sessionKycStatus)) {
                stepsCompleted++
            }
        } else {
            // A null status is reported but not fatal. The count then excludes the KYC step.
            errorHandler.handle(IllegalArgumentException("Trying to start kyc flow with kyc status == null"))
        }
        return stepsCompleted
    }

    private fun showBaseLevelSteps(level: LevelsInfo) {
        val stepsCompleted = countCompletedSteps(level)
        val stepsTotal = 3
        // All three steps done switches to the progress view. Otherwise, for example, 2 completed
        // gives 66 percent and 1 remaining.
        if (stepsCompleted == 3) {
            postViewAction { it.showStepsProgress(stepsCompleted, stepsTotal, 24) }
        } else {
            postViewAction { it.showSteps(progressPercent(stepsCompleted), stepsCompleted, remainingSteps(stepsCompleted), stepsTotal) }
        }
    }

    private fun showKycVerification(hasEligibleDeposit: Boolean, verificationViewListeners: List<VerificationViewListener>) {
        // A null session status yields null here, so no verification block is shown.
        val kycVerification = session.getKycStatus()?.let { kycStatusHelper.verificationStatus(it) }
        if (kycVerification == KycVerificationStatus.KYC_VERIFICATION_VERIFIED_STATUS && hasEligibleDeposit) {
            // nothing to show once verified with an eligible deposit
            return
        }
        if (kycVerification != null) {
            postViewAction { it.showTaldaVik(levelsInfoMapper.toKycVerification(kycVerification, hasEligibleDeposit, verificationViewListeners)) }
        }
    }

    /**
     * Integer truncation applies: 1 step gives 33 and 2 steps give 66.
     */
    private fun progressPercent(stepsCompleted: Int) = (stepsCompleted.toDouble() / 3 * 100).toInt()

    private fun remainingSteps(completedSteps: Int) = 3 - completedSteps

    companion object
}
