/*
 * Drives the start of an ID check for a view. It picks the ID kind, may ask for consent, and asks
 * the view to check the camera permission. On a grant it has the view run the Ixrerex step. When
 * the view reports platform support, it creates an identity session through the repository and
 * hands the session's token and reference to the view to launch. Whenever the flow pauses for a
 * dialog, the config is stored on the view with setKycConfig, so that startKycWithConfig and
 * onPermissionGranted can later receive it back. Back-press signals and HTTP 409 errors are also
 * turned into view actions here.
 */
package com.fenretia.wallet.risk.ui.kyc.id

import android.content.pm.PackageManager
import app.auth3.ModelProvider as PresenterFacade
import app.kyc4.KycConfig
import app.parcel.IdKind
import app.resources3.ResourceIds
import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.risk.data.network.model.UploadStatusResponse
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.fenretia.wallet.utils.BackPressProcessor
import kotlinx.coroutines.flow.onEach
import kyc2.KycTrigger

/**
 * Shared KYC ID flow: permission request, then Ixrerex platform check, then session creation and
 * start. Subclasses add result handling and submission.
 */
internal abstract class BaseKycPresenter<V : KycView> constructor(
    presenterFacade: PresenterFacade,
    protected val kycRepository: KycRepository,
    protected val backPressProcessor: BackPressProcessor
) : BasePresenter<V>(presenterFacade), KycBasePresenter<V> {

    override fun startIdKyc(isMroifEnabled: Boolean, kycTrigger: KycTrigger) {
        // With the flag on, ID_MROIF is used, and startKyc routes it through the consent dialog
        // first; otherwise plain ID goes straight to the permission check.
        val enforcedFlow = if (isMroifEnabled) IdKind.ID_MROIF else IdKind.ID
        startKyc(KycConfig(enforcedFlow, null, kycTrigger))
    }

    override fun onPermissionGranted(isGranted: Boolean, kycConfig: KycConfig?) {
        // A null config cannot continue the flow, so it is only logged and the view is left as it
        // is.
        if (kycConfig == null) {
            analyticsTracker.logError(IllegalStateException("Kyc config is null"))
            return
        }

        if (isGranted) {
            runOnView { it.startIxrerex(kycConfig) }
        } else {
            runOnView { it.showErrorDialog() }
        }
    }

    override fun onPermissionResult(
        kycConfig: KycConfig,
        permissionGrant: Int,
        shouldShowRationale: Boolean
    ) {
        // Only PERMISSION_GRANTED counts as a grant. Any other result first stores the config on
        // the view, then shows the rationale if the system suggests one, and the error dialog if
        // it does not.
        if (permissionGrant == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(isGranted = true, kycConfig = kycConfig)
        } else {
            if (shouldShowRationale) {
                runOnView {
                    it.setKycConfig(kycConfig)
                    it.showPermissionRationale()
                }
            } else {
                runOnView {
                    it.setKycConfig(kycConfig)
                    it.showErrorDialog()
                }
            }
        }
    }

    override fun onIxrerexPlatformSupportedResult(isSupported: Boolean, kycConfig: KycConfig) {
        // An unsupported platform ends the flow here with a notice and an analytics event, and no
        // session is created.
        if (!isSupported) {
            runOnView { it.showDeviceNotSupported() }
            analyticsTracker.trackEvent(AnalyticsTrackerEvent.Builder().withName("ixrerex_not_supported").build())
            return
        }
        runOnView { it.showLoading() }
        launchWithDefaultErrorHandling {
            // biometricConsentGiven is true only for ID_MROIF, the kind for which startKyc shows
            // the consent dialog.
            val result = kycRepository.createIxrerexIdentitySession(
                biometricConsentGiven = kycConfig.enforcedFlow == IdKind.ID_MROIF,
                enforcedIdFlow = kycConfig.enforcedFlow,
                kycTrigger = kycConfig.kycTrigger,
                preselectedDocType = kycConfig.docType,
                isCountrySelectable = kycConfig.isCountrySelectable
            )
            // The tracked reference is the same customerInternalReference that is passed to
            // launchIxrerex below.
            trackIxrerexStarted(result.customerInternalReference)
            runOnView {
                it.hideLoading()
                it.launchIxrerex(result.sdkToken, result.customerInternalReference)
            }
        }
    }

    override fun onError(throwable: Throwable) {
        // HTTP 409 Conflict gets its own error message
        if (throwable is DataException && 409 == throwable.statusCode) {
            runOnView {
                it.hideLoading()
                it.showOkDialog(R.string.error, ResourceIds.kycConflictError)
            }
        } else {
            // Any other status code, or any other throwable type, goes to the base presenter's
            // handling.
            super.onError(throwable)
        }
    }

    /**
     * Open so that subclasses can change the start. ID_MROIF stops at the consent dialog with the
     * config stored on the view, while every other kind goes directly to the camera permission
     * check.
     */
    open fun startKyc(kycConfig: KycConfig) {
        if (kycConfig.enforcedFlow == IdKind.ID_MROIF) {
            runOnView {
                it.setKycConfig(kycConfig)
                it.showConsentDialog()
            }
        } else {
            applyConfig(kycConfig)
        }
    }

    /**
     * Continues with a config supplied from outside, such as the one stored on the view. It skips
     * the consent dialog, and a null config is only logged.
     */
    override fun startKycWithConfig(kycConfig: KycConfig?) {
        if (kycConfig != null) {
            applyConfig(kycConfig)
        } else {
            analyticsTracker.logError(IllegalStateException("KycConfig is null."))
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Close the screen or navigate back depending on the back-press signal
        collectFlow(backPressProcessor.exitFlow.onEach {
            if (it) {
                runOnView { it.close() }
            } else {
                runOnView { it.finishScreen() }
            }
        })
    }

    /**
     * For subclasses: sends the merchant scan reference, plus the Ixrerex reference when known
     * (null by default), to the repository and returns its upload status. It must be called from a
     * coroutine.
     */
    protected suspend fun submitKycScanReference(
        merchantIdScanReference: String,
        ixrerexIdScanReference: String? = null
    ): UploadStatusResponse {
        return kycRepository.doKycSubmission(
            mMerchantIdScanReference = merchantIdScanReference,
            ixrerexIdScanReference = ixrerexIdScanReference
        )
    }

    /**
     * Both startKyc's non-consent branch and startKycWithConfig end here, so checkCameraPermission
     * on the view is the single next step for them.
     */
    private fun applyConfig(config: KycConfig) {
        runOnView { it.checkCameraPermission(config) }
    }

    private fun trackIxrerexStarted(ixrerexInternalReference: String) {
        analyticsTracker.trackEvent(
            AnalyticsTrackerEvent.Builder()
                .withName("ixrerex_started")
                .withData("internalReference", ixrerexInternalReference)
                .build()
        )
    }

    companion object
}
