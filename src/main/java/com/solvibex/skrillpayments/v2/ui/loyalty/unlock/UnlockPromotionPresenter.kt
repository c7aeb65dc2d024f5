/*
 * Presents the restrictions that block a loyalty promotion, logging analytics for the screen and
 * for the KYC and FED items. When any restriction is of KYC type, the KYC status is loaded in the
 * background first, because KYC items cannot be drawn without it. Restrictions without a KYC item
 * are applied at once. Each restriction becomes one view call carrying a numeric progress code.
 * All view updates pass through dispatch.
 */
package com.solvibex.skrillpayments.v2.ui.loyalty.unlock

import analytics.AnalyticsHub as Tracker
import com.fenretia.wallet.risk.domain.repository.KycRepository
import session.SessionStorage
import com.fenretia.wallet.analytics.trackEvent
import com.solvibex.skrillpayments.v2.data.model.loyalty.RestrictionType
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.kyc.KycStatusHelper
import kyc2.KycVerificationStatus
import com.solvibex.skrillpayments.v2.ui.loyalty.restriction.Restriction
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UnlockPromotionPresenter(tracker: Tracker,
                               private val kycRepository: KycRepository,
                               private val sessionStorage: SessionStorage,
                               private val kycStatusHelper: KycStatusHelper) : BasePresenter<UnlockPromotionView>(tracker), UnlockPromotionPresenterContract {

    override fun onCreate() {
        tracker.trackEvent("lp_unlock_promotion_shown")
    }

    override fun onKycStatusReceived(kycStatus: KycStatus) {
        // Logs the same event name as onCreate, with the restriction type as its value;
        // onFedClicked does the same with FED.
        tracker.logEvent(
                AnalyticsEvent.AnalyticsEventBuilder()
                        .setName("lp_unlock_promotion_shown")
                        .setValue(RestrictionType.KYC.toString())
                        .build())
        dispatch { view -> view.showKycStatus(kycStatus) }
    }

    override fun onFedClicked() {
        tracker.logEvent(
                AnalyticsEvent.AnalyticsEventBuilder()
                        .setName("lp_unlock_promotion_shown")
                        .setValue(RestrictionType.FED.toString())
                        .build())
        dispatch { view -> view.showFedRestrictions() }
    }

    override fun onRestrictionsReceived(restrictions: List<Restriction>) {
        // Applying without a status is only correct here because this branch gets no KYC items.
        if (hasKycRestriction(restrictions)) loadKycStatusAndApply(restrictions) else applyRestrictions(restrictions)
    }

    private fun hasKycRestriction(restrictions: List<Restriction>): Boolean =
            restrictions.any { it.type == RestrictionType.KYC }

    private fun loadKycStatusAndApply(restrictions: List<Restriction>) {
        // The view is reset before loading is shown and again once the status arrives, so a
        // repeated call starts from a clean state.
        dispatch { it.reset() }
        dispatch { it.showLoading() }

        // The status is fetched on the io scheduler and handled on the main thread, so every
        // dispatch below runs there.
        addDisposable(kycRepository.loadKycStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { handleKycStatusLoaded(it, restrictions) },
                        {
                            // On failure the KYC items are dropped but the other restrictions are
                            // still drawn, next to the error state.
                            dispatch { it.showErrorState() }
                            applyRestrictions(filterNonKycRestrictions(restrictions))
                        }))
    }

    private fun handleKycStatusLoaded(kycStatus: KycStatus, restrictions: List<Restriction>) {
        dispatch { it.reset() }
        handleRestrictionsWithStatus(kycStatus, restrictions)
    }

    private fun handleRestrictionsWithStatus(kycStatus: KycStatus, restrictions: List<Restriction>) {
        // The comparison ignores case, and a null signup step compares unequal. At the
        // finishing-signup step the KYC items are dropped even though a status was loaded.
        if ("FINISH_SIGNUP".equals(sessionStorage.getSignupStep(), true))
            applyRestrictions(filterNonKycRestrictions(restrictions))
        else applyKycFallback(kycStatus, restrictions)
    }

    private fun applyKycFallback(kycStatus: KycStatus, restrictions: List<Restriction>) {
        val kycStatusPresentation = kycStatusHelper.toVerificationStatus(kycStatus)
        // Only the pending verification status counts as in progress; every other status,
        // including failures, does not.
        val kycInProgress = when (kycStatusPresentation) {
            KycVerificationStatus.KYC_VERIFICATION_PENDING_STATUS -> true
            else -> false
        }

        applyRestrictions(restrictions, kycInProgress, kycStatus)
    }

    private fun filterNonKycRestrictions(restrictions: List<Restriction>): List<Restriction> {
        return restrictions.filterNot { it.type == RestrictionType.KYC }
    }

    private fun applyRestrictions(restrictions: List<Restriction>,
                                  kycInProgress: Boolean? = null,
                                  kycStatus: KycStatus? = null) {
        // Types other than KYC and FED get no view call.
        restrictions.forEach { restriction ->
            when (restriction.type) {
                RestrictionType.KYC -> handleKycRestriction(restriction, kycInProgress, kycStatus)
                RestrictionType.FED -> handleFedRestriction(restriction.isCompleted)
            }
        }

        // The flag uses the size of the list as passed, after any filtering. KYC plus FED gives
        // true, FED alone gives false.
        dispatch { it.showRestrictionCount(restrictions.size > 1) }
    }

    private fun handleKycRestriction(restriction: Restriction,
                                     kycInProgress: Boolean?,
                                     kycStatus: KycStatus?) {
        // The shown callers pass a status whenever KYC items remain, so the else branch only logs
        // and draws nothing.
        if (kycStatus != null && kycInProgress != null) {
            dispatchKycProgress(restriction.isCompleted, kycStatus, kycInProgress)
        } else {
            tracker.logError(IllegalStateException("Kyc restriction handling with null KycStatus"))
        }
    }

    // Progress state: 0 = not started, 1 = completed, 2 = in progress
    private fun dispatchKycProgress(completed: Boolean, kycStatus: KycStatus, inProgress: Boolean) {
        // In progress is checked first, so a pending status shows 2 even for a restriction marked
        // completed. The last argument is true only for the not-started case.
        when {
            inProgress -> dispatch { it.showKycProgress(kycStatus, 2, false) }
            completed -> dispatch { it.showKycProgress(kycStatus, 1, false) }
            else -> dispatch { it.showKycProgress(kycStatus, 0, true) }
        }
    }

    private fun handleFedRestriction(completed: Boolean) {
        // FED items use the same 1 and 0 codes as KYC; the flag is true only when not completed.
        if (completed) dispatch { it.showFedStatus(1, false) }
        else dispatch { it.showFedStatus(0, true) }
    }
}
