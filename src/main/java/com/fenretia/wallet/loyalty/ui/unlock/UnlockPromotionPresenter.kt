/*
 * Turns a list of promotion restrictions into check actions for UnlockPromotionView and routes
 * taps on them. When a KYC restriction is present, the KYC status is fetched in a coroutine behind
 * a loading indicator and mapped to an in-progress flag before actions are built; otherwise
 * actions are built at once without a status. Each FED or KYC restriction becomes one action
 * tagged with a companion id, UNKNOWN ones are dropped, and a tap is matched back by that id to
 * track the type and open the FED or KYC screen.
 */
package com.fenretia.wallet.loyalty.ui.unlock

import androidx.annotation.VisibleForTesting
import app.auth3.ModelProvider
import app.checklist2.CheckActionFactory
import app.points.ComplianceType
import app.rewards.model.RestrictionUiModel
import kyc.KycRepository2
import kyc.KycRules
import kyc2.KycVerificationStatus
import kyc3.KycStatus
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.components.card.ProgressStepType
import com.fenretia.wallet.gui.legacycomponents.checklist.model.CheckActionUiModel
import com.fenretia.wallet.loyalty.domain.interactor.LoyaltyTrackingInteractor

class UnlockPromotionPresenter(
    presenterFacade: ModelProvider,
    private val kycSharedApi: KycRepository2,
    private val kycStatusHelper: KycRules,
    private val unlockPromotionMapper: CheckActionFactory,
    private val loyaltyTrackingInteractor: LoyaltyTrackingInteractor
) : BasePresenter<UnlockPromotionView>(presenterFacade), UnlockPromotionActions {

    override fun onRestrictionsLoaded(restrictions: List<RestrictionUiModel>) {
        if (restrictions.hasKycRestriction()) {
            applyOnView { showLoading() }
            launchCoroutine {
                // The !! turns a null status into a NullPointerException, so a missing status
                // takes the failure path like a thrown error.
                kotlin.runCatching { kycSharedApi.fetchKycStatus()!! }
                    .onSuccess {
                        applyOnView { hideProgress() }
                        handleKycStatus(it, restrictions)
                    }
                    .onFailure {
                        applyOnView { hideProgress() }
                        // Without a status the KYC restrictions are removed, so only FED actions
                        // are shown; e.g. [FED, KYC] yields one FED action.
                        updateCheckActions(restrictions.excludeKycRestrictions(), null, null)
                    }
            }
        } else {
            updateCheckActions(restrictions, null, null)
        }
    }

    override fun onCreate() {
        loyaltyTrackingInteractor.trackUnlockPromotionShown()
    }

    override fun onCheckActionClicked(checkAction: CheckActionUiModel) {
        when (checkAction.id) {
            FED_CHECK_ACTION_ID -> onFedCheckActionClicked()
            KYC_CHECK_ACTION_ID -> onKycCheckActionClicked()
        }
    }

    private fun onFedCheckActionClicked() {
        loyaltyTrackingInteractor.trackUnlockPromotionRestriction(ComplianceType.FED.toString())
        applyOnView(UnlockPromotionView::showFedScreen)
    }

    private fun onKycCheckActionClicked() {
        loyaltyTrackingInteractor.trackUnlockPromotionRestriction(ComplianceType.KYC.toString())
        applyOnView(UnlockPromotionView::showKycScreen)
    }

    /**
     * Only the pending requirement counts as in progress; every other requirement still yields a
     * KYC action, completed or default per the restriction.
     */
    private fun handleKycStatus(kycStatus: KycStatus, restrictions: List<RestrictionUiModel>) =
        when (kycStatusHelper.getKycRequirement(kycStatus)) {
            KycVerificationStatus.KYC_VERIFICATION_PENDING_STATUS -> updateCheckActions(restrictions, true, kycStatus)
            else -> updateCheckActions(restrictions, false, kycStatus)
        }

    private fun updateCheckActions(
        restrictions: List<RestrictionUiModel>,
        isKycInProgress: Boolean?,
        kycStatus: KycStatus?
    ) {
        val checkActions = restrictions
            .mapNotNull { restriction ->
                when (restriction.restrictionType) {
                    ComplianceType.FED -> createFedCheckAction(restriction.completed)
                    ComplianceType.KYC -> createKycRestrictionAction(restriction, isKycInProgress, kycStatus)
                    ComplianceType.UNKNOWN -> null
                }
            }
        // The header flag is true only with two or more actions, e.g. FED plus KYC gives true, a
        // lone FED action gives false.
        applyOnView { showCheckActions(checkActions.size > 1, checkActions) }
    }

    private fun createFedCheckAction(isCompleted: Boolean) =
        when (isCompleted) {
            true -> unlockPromotionMapper.buildPrimaryAction(FED_CHECK_ACTION_ID, ProgressStepType.COMPLETED)
            false -> unlockPromotionMapper.buildPrimaryAction(FED_CHECK_ACTION_ID, ProgressStepType.DEFAULT)
        }

    private fun createKycRestrictionAction(
        restriction: RestrictionUiModel,
        isKycInProgress: Boolean?,
        kycStatus: KycStatus?
    ) =
        if (kycStatus != null && isKycInProgress != null) {
            // The status reaches the view while the list is still being built, before
            // showCheckActions, once per KYC restriction.
            applyOnView { showKycStatus(kycStatus) }
            createKycCheckAction(restriction.completed, isKycInProgress)
        } else {
            errorLogger.logException(
                IllegalStateException("Kyc restriction handling with null KycStatus")
            )
            null
        }


    /**
     * In progress outranks completion: a completed restriction with a pending check still gets the
     * tertiary IN_PROGRESS action.
     */
    private fun createKycCheckAction(isCompleted: Boolean, isKycInProgress: Boolean) =
        when {
            isKycInProgress -> unlockPromotionMapper.buildTertiaryAction(KYC_CHECK_ACTION_ID, ProgressStepType.IN_PROGRESS)
            isCompleted -> unlockPromotionMapper.buildSecondaryAction(KYC_CHECK_ACTION_ID, ProgressStepType.COMPLETED)
            else -> unlockPromotionMapper.buildSecondaryAction(KYC_CHECK_ACTION_ID, ProgressStepType.DEFAULT)
        }

    private fun List<RestrictionUiModel>.hasKycRestriction() =
        any { it.restrictionType == ComplianceType.KYC }

    /**
     * Used on fetch failure so KYC restrictions, which need a status, are not passed on.
     */
    private fun List<RestrictionUiModel>.excludeKycRestrictions() =
        filter { it.restrictionType != ComplianceType.KYC }

    companion object {
        // Ids that link a clicked check action back to its restriction
        @VisibleForTesting
        const val FED_CHECK_ACTION_ID = 1

        @VisibleForTesting
        const val KYC_CHECK_ACTION_ID = 2
    }
}
