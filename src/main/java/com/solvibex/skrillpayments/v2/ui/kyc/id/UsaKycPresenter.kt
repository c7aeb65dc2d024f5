/*
 * Presenter for the US identity-document KYC flow. It shows lite-onboarding stepper steps when
 * onboarding was started from a flow, and it turns the user's document choice into either a
 * biometric-consent prompt or a Netverify scan. Results from the scan and from biometric
 * enrollment come back through onActivityResultReceived. A successful scan submits its reference
 * first and may then start enrollment, whose result is passed straight to the view. Scan
 * submission, the status provider and the view block all come from BaseKycPresenter.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.id

import android.app.Activity
import android.content.Intent
import com.ixrerex.nv.NetverifySDK
import com.ixrerex.nv.data.document.NVDocumentType
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.common.data.repository.IxrerexRepository
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.solvibex.skrillpayments.common.data.repository.UserProfileRepository
import com.solvibex.skrillpayments.common.network.RequestErrorProcessor
import session.SessionStorage
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus
import com.solvibex.skrillpayments.v2.ui.litedashboard.LiteDashboardFlags
import com.solvibex.skrillpayments.v2.ui.litedashboard.stepper.StepperProvider
import com.solvibex.skrillpayments.v2.ui.verification.KycStatusHelper
import com.fenretia.wallet.utils.OnBackPressedProcessor

class UsaKycPresenter(
    tracker: Tracker,
    kycRepository: KycRepository,
    ixrerexRepository: IxrerexRepository,
    sessionStorage: SessionStorage,
    requestErrorProcessor: RequestErrorProcessor,
    userProfileRepository: UserProfileRepository,
    backPressProcessor: OnBackPressedProcessor,
    private val mKycStatusHelper: KycStatusHelper,
    private val liteonboardingStartedFromFlowResolver: LiteDashboardFlags,
    private val stepperUiMapper: StepperProvider
) : BaseKycPresenter<UsaKycView>(
    tracker,
    kycRepository,
    ixrerexRepository,
    sessionStorage,
    requestErrorProcessor,
    userProfileRepository,
    backPressProcessor
), UsaKycContract {

    /**
     * Nothing is shown unless onboarding was started from a flow. The step is the element at index
     * 1, so createSteps must return at least two steps or the indexing throws.
     */
    override fun showFirstStep() {
        if (liteonboardingStartedFromFlowResolver.isStartedFromFlow()) {
            val step = stepperUiMapper.createSteps(
                liteonboardingStartedFromFlowResolver.resolveFlow(),
                1
            )[1]
            view { showStep(step) }
        }
    }

    override fun onFlowCancelled() {
        // Clears the status provider held by the base presenter, so the next run does not start
        // from the cancelled state.
        kycStatusProvider.reset()
    }

    override fun showStepperSteps() {
        // Builds the same list as showFirstStep and sends it to the view paired with 1, without
        // checking isStartedFromFlow.
        val steps = stepperUiMapper.createSteps(
            liteonboardingStartedFromFlowResolver.resolveFlow(),
            1
        )
        view {
            showSteps(steps to 1)
        }
    }

    /**
     * If biometric consent is enabled, the view asks for it and no scan starts here. Otherwise the
     * driver's license scan starts at once, with false as its second argument.
     */
    override fun onDriversLicenseSelected(kycStatus: KycStatus) {
        if (kycStatus.biometricConsentEnabled) {
            view { showBiometricConsent(NVDocumentType.DRIVER_LICENSE) }
        } else {
            submitKycScan(NVDocumentType.DRIVER_LICENSE, false)
        }
    }

    /**
     * Same branching as the driver's license handler, for an identity card.
     */
    override fun onIdentityCardSelected(kycStatus: KycStatus) {
        if (kycStatus.biometricConsentEnabled) {
            view { showBiometricConsent(NVDocumentType.IDENTITY_CARD) }
        } else {
            submitKycScan(NVDocumentType.IDENTITY_CARD, false)
        }
    }

    /**
     * Same branching as the driver's license handler, for a passport.
     */
    override fun onPassportSelected(kycStatus: KycStatus) {
        if (kycStatus.biometricConsentEnabled) {
            view { showBiometricConsent(NVDocumentType.PASSPORT) }
        } else{
            submitKycScan(NVDocumentType.PASSPORT, false)
        }
    }

    override fun onActivityResultReceived(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        kycStatus: KycStatus,
        merchantIdScanReference: String
    ) {
        // Request codes other than these two are ignored.
        when (requestCode) {
            NetverifySDK.REQUEST_CODE -> {
                this.handleNetverifyResult(
                    resultCode,
                    data,
                    kycStatus,
                    merchantIdScanReference
                )
            }
            BIOMETRIC_ENROLLMENT_REQUEST_CODE -> {
                view { onBiometricEnrollmentResult(resultCode) }
            }
        }
    }

    private fun handleNetverifyResult(
        resultCode: Int,
        data: Intent?,
        kycStatus: KycStatus,
        merchantIdScanReference: String
    ) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // A missing intent or extra does not stop the submission; an empty reference is
                // submitted instead.
                val scanReference = data?.getStringExtra(NetverifySDK.EXTRA_SCAN_REFERENCE) ?: ""
                submitScanReference(scanReference, merchantIdScanReference)
                // The reference is submitted before this check, so it is sent whether or not
                // enrollment follows.
                if (!mKycStatusHelper.isBiometricEnrollmentRequired(kycStatus)) return
                view { startBiometricEnrollment(kycStatus, BIOMETRIC_ENROLLMENT_REQUEST_CODE) }
            }
            // Only RESULT_CANCELED counts as a cancellation; every other non-OK code is reported
            // as a scan error.
            Activity.RESULT_CANCELED -> view { showScanCancelled() }
            else -> view { showScanError() }
        }
    }

    companion object {
        /**
         * Passed to startBiometricEnrollment and matched in onActivityResultReceived, which ties
         * the enrollment result back to the view.
         */
        private const val BIOMETRIC_ENROLLMENT_REQUEST_CODE = 555
    }
}
