/*
 * Turns document choices into scan requests and scan outcomes into view actions for the USA KYC
 * screen. showProgress, onScanCancelled and onSkipAddressVerification differ only in the document
 * type of the KycConfig they hand to the view's startKyc, each with ID_MROIF and
 * KycTrigger.UNKNOWN. onIxrerexResult sorts the SDK outcome. On success the scan reference is
 * submitted in a coroutine, and then the view either opens address verification or continues the
 * flow. The address screen's activity result comes back as the view's result code.
 */
package com.fenretia.wallet.risk.ui.kyc.id

import app.auth3.ModelProvider
import app.ixrerex.IxrerexSdkResult
import app.kyc4.DocumentType
import app.kyc4.KycConfig
import app.parcel.IdKind
import androidx.activity.result.ActivityResult
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.fenretia.wallet.utils.BackPressProcessor
import kyc2.KycTrigger
import kyc3.KycStatus
import kyc4.KycStatusEvaluator

internal class UsaKycPresenter(presenterFacade: ModelProvider,
                      kycRepository: KycRepository,
                      backPressProcessor: BackPressProcessor,
                      private val mKycStatusHelper: KycStatusEvaluator
) : BaseKycPresenter<KycIdView>(presenterFacade, kycRepository, backPressProcessor),
    KycIdPresenter {

    public override fun showProgress() {
        runOnView { view ->
            view.startKyc(
                KycConfig(
                    enforcedFlow = IdKind.ID_MROIF,
                    docType = DocumentType.DRIVING_LICENSE.value,
                    kycTrigger = KycTrigger.UNKNOWN
                )
            )
            view.onKycStarted()
        }
    }

    override fun onIxrerexResult(ixrerexResult: IxrerexSdkResult, merchantIdScanReference: String?, shouldStartAddressVerification: Boolean, kycStatus: KycStatus) {
        // Checked in order. A null reference is only logged, even if the scan succeeded. Next come
        // success and then user cancellation. Any other outcome is logged with its error code and
        // message, and the view offers a retry.
        if (merchantIdScanReference == null) {
            analyticsTracker.logException(IllegalStateException("merchantIdScanReference is null"))
        } else if (ixrerexResult.isSuccessful) {
            onIxrerexKyxSuccess(merchantIdScanReference, shouldStartAddressVerification, kycStatus)
        } else if (ixrerexResult.isCanceledByUser) {
            runOnView { view: KycIdView -> view.showVerificationDone() }
        } else {
            analyticsTracker.logException(
                RuntimeException(
                    "Ixrerex error occurred: code:" + ixrerexResult.errorCode + ", message:"
                            + ixrerexResult.errorMessage
                )
            )
            runOnView { view: KycIdView -> view.showRetry() }
        }
    }

    public override fun onBackPressed() {
        backPressProcessor.onBackPressed()
    }

    override fun onSkipAddressVerification() {
        runOnView { view: KycIdView ->
            view.startKyc(
                KycConfig(
                    enforcedFlow = IdKind.ID_MROIF,
                    docType = DocumentType.ID_CARD.value,
                    kycTrigger = KycTrigger.UNKNOWN
                )
            )
            view.onKycStarted()
        }
    }

    override fun onIxrerexActivityResult(result: ActivityResult) {
        // Passes on only the result code; the activity sets it as its own result and finishes.
        runOnView { view: KycIdView -> view.showResultCode(result.resultCode) }
    }

    public override fun onScanCancelled() {
        runOnView { view: KycIdView ->
            view.startKyc(
                KycConfig(
                    enforcedFlow = IdKind.ID_MROIF,
                    docType = DocumentType.PASSPORT.value,
                    kycTrigger = KycTrigger.UNKNOWN
                )
            )
            view.onKycStarted()
        }
    }

    private fun onIxrerexKyxSuccess(merchantIdScanReference: String,
                   shouldStartAddressVerification: Boolean, kycStatus: KycStatus) {
        // Computed before the coroutine starts. For example, a true flag with a status in progress
        // opens address verification, while a false flag or a status not in progress continues the
        // flow.
        val shouldProcessContinueStatus = shouldStartAddressVerification && mKycStatusHelper.isKycInProgress(kycStatus)
        runOnView { view: KycIdView -> view.showProgress() }

        // submits the scan reference, then continues with address verification or the next KYC step
        launchWithDefaultErrorHandling {
            submitKycScanReference(merchantIdScanReference)

            // hideProgress and the navigation below run only after submitKycScanReference returns.
            // If that call throws, they are skipped and the error goes to
            // launchWithDefaultErrorHandling.
            runOnView { view: KycIdView -> view.hideProgress() }
            if (shouldProcessContinueStatus) {
                runOnView { view: KycIdView -> view.showKycStatus(kycStatus) }
            } else {
                runOnView { view: KycIdView -> view.continueTaldaVik() }
            }
        }
    }
}
