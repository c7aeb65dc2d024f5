/*
 * Drives the ID verification screen. It decides whether a dashboard check may start the Ixrerex
 * flow, and it turns the Netverify activity result into either a submitted scan reference or a
 * finish code. Once the status changes, it chooses between address verification and finishing.
 * Every outcome reaches the screen through withView, while collaborators such as the tracker come
 * from BaseKycPresenter. The address screen is opened with request code 555, and its result comes
 * back through the second branch of onActivityResult.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.id

import android.app.Activity
import android.content.Intent
import com.ixrerex.nv.NetverifySDK
import com.solvibex.skrillpayments.analytics.AnalyticsEvents
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.repository.IxrerexRepository
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.solvibex.skrillpayments.core.data.repository.UserProfileRepository
import com.solvibex.skrillpayments.core.error.RequestErrorProcessor
import session.SessionStorage
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus
import com.solvibex.skrillpayments.v2.ui.taldavik.TaldaVikType
import com.solvibex.skrillpayments.v2.ui.taldavik.KycStatusHelper
import com.solvibex.skrillpayments.v2.ui.taldavik.VerificationResult
import com.fenretia.wallet.utils.OnBackPressedProcessor

/** Request code of the address verification screen opened after the ID check. */
private const val REQUEST_CODE_ADDRESS_VERIFICATION = 555

class KycPresenter(
    tracker: Tracker,
    kycRepository: KycRepository,
    requestErrorProcessor: RequestErrorProcessor,
    sessionStorage: SessionStorage,
    ixrerexRepository: IxrerexRepository,
    userProfileRepository: UserProfileRepository,
    backPressProcessor: OnBackPressedProcessor,
    private val kycStatusHelper: KycStatusHelper
) : BaseKycPresenter<KycView2>(
    tracker,
    kycRepository,
    ixrerexRepository,
    sessionStorage,
    requestErrorProcessor,
    userProfileRepository,
    backPressProcessor), KycPresenter2 {

    /**
     * Only a Ixrerex flow without Google Play services is blocked. Every other combination just
     * records the dashboard popup event. kycStatus and isMroifEnabled are not read here.
     */
    override fun onDashboardVerificationCheck(kycStatus: KycStatus, isMroifEnabled: Boolean, flowType: TaldaVikType,
                                            googlePlayAvailable: Boolean) {
        when {
            // The check fails only when both conditions hold. For example,
            // googlePlayAvailable=false with any other flow type still falls to the else branch
            // and records the popup event.
            !googlePlayAvailable && flowType == TaldaVikType.IXREREX -> {
                tracker.trackException(IllegalStateException("Google play services is unavailable to start Ixrerex."))
                withView { v -> v.showIxrerexUnavailable() }
            }
            else -> {
                AnalyticsEvents.trackEvent(tracker, "verification_needed_popup_on_dashboard")
            }
        }
    }

    override fun onVerificationRetry() {
        withView { v -> v.showRetry() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, merchantIdScanReference: String?) {
        // Netverify results are handled here. reloadStatus runs after either outcome, so the view
        // is asked to refresh even after a cancel or finishWithResult call.
        if (requestCode == NetverifySDK.REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // A missing intent or extra becomes an empty string, which handleScanResult
                    // treats as a failed scan.
                    val scanReference = data?.getStringExtra(NetverifySDK.EXTRA_SCAN_REFERENCE) ?: ""
                    handleScanResult(merchantIdScanReference ?: "", scanReference)
                }
                else -> withView { v -> v.finishWithResult(VerificationResult.VERIFICATION_CANCELED.code()) }
            }
            withView { v -> v.reloadStatus() }
        } else if (requestCode == REQUEST_CODE_ADDRESS_VERIFICATION) {
            withView { v -> v.finishWithResult(resultCode) }
        }
    }

    private fun handleScanResult(merchantIdScanReference: String, scanReference: String) {
        // Both references must be non-empty. For example, scanReference "" from a missing extra
        // yields NETVERIFY_ERROR and nothing is submitted.
        if (scanReference.isNotEmpty() && merchantIdScanReference.isNotEmpty()) {
            submitScanReferenceSilently(scanReference, merchantIdScanReference)
            // The status screen is opened right after the submit call, whatever that call's
            // outcome.
            withView { v -> v.openKycStatus() }
        } else {
            tracker.trackException(IllegalArgumentException("Missing merchantIdScanReference or scanReference!"))
            withView { v -> v.finishWithResult(VerificationResult.NETVERIFY_ERROR.code()) }
        }
    }

    override fun onKycStatusChanged(kycStatus: KycStatus, shouldStartAddressVerification: Boolean) {
        // Address verification opens only when the caller asks for it and the helper reports that
        // this status needs it. Otherwise the flow ends with VERIFICATION_IN_PROGRESS.
        if (shouldStartAddressVerification && kycStatusHelper.needsAddressVerification(kycStatus)) {
            withView { v -> v.openAddressVerification(kycStatus, REQUEST_CODE_ADDRESS_VERIFICATION) }
        } else {
            withView { v -> v.finishWithResult(VerificationResult.VERIFICATION_IN_PROGRESS.code()) }
        }
    }
}
