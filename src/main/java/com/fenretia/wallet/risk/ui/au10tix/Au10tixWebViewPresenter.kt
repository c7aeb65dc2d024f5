package com.fenretia.wallet.risk.ui.au10tix

import android.content.pm.PackageManager
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.data.network.model.Au10tixCredentialsResponse
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import app.auth3.ModelProvider as PresenterFacade
import flow.EnforcedFlow
import kyc2.KycTrigger

/**
 * Presenter for a web-based identity check. It asks the view for permissions, fetches credentials
 * once they are granted and hands the resulting config to the view to load. It then reports
 * completion, errors and messages posted from the page.
 */
internal class Au10tixWebViewPresenter(
    presenterFacade: PresenterFacade,
    private val kycRepository: KycRepository,
    private val moshi: Moshi
) : BasePresenter<Au10tixView>(presenterFacade), Au10tixPresenter {

    override fun init() {
        // The permission answer comes back through onRequestPermissionsResult with this same
        // request code.
        applyOnView { requestPermissions(PERMISSIONS_REQUEST_CODE) }
        trackEvent(analyticsTracker(), EVENT_AU10TIX_START)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        grantResults: IntArray,
        biometricConsentGiven: Boolean,
        enforcedFlow: EnforcedFlow,
        kycTrigger: KycTrigger
    ) {
        // Results for any other request code are ignored.
        if (requestCode != PERMISSIONS_REQUEST_CODE) return

        // An empty grantResults array counts as denied, and so does a mixed result such as
        // [GRANTED, DENIED], because every entry must be granted.
        val hasPermissions =
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (hasPermissions) {
            onPermissionsGranted(biometricConsentGiven, enforcedFlow, kycTrigger)
        } else {
            showPermissionDenied()
        }
    }

    override fun onPermissionsGranted(
        biometricConsentGiven: Boolean,
        enforcedFlow: EnforcedFlow,
        kycTrigger: KycTrigger
    ) {
        // Both the success and failure branches below hide this loading state, so it stays visible
        // until the credentials call returns or throws.
        applyOnView { showLoading() }
        launchJob {
            // runCatching turns any exception from the repository into the error view instead of
            // letting it propagate.
            runCatching {
                kycRepository.getAu10tixCredentials(biometricConsentGiven, enforcedFlow, kycTrigger)
            }.onSuccess { response ->
                applyOnView { hideLoading() }
                showConfig(response.toConfig())
            }.onFailure {
                applyOnView {
                    hideLoading()
                    showError()
                }
            }
        }
    }

    override fun onAu10tixSuccess(config: Au10tixConfig) {
        // The loading state covers the repository call below, so showSuccess appears only after
        // the scan reference has been submitted.
        applyOnView { showLoading() }
        trackEvent(analyticsTracker(), EVENT_AU10TIX_SUCCESS)
        launchTask {
            kycRepository.completeAu10tixVerification(config.scanReference)
            applyOnView {
                hideLoading()
                showSuccess()
            }
        }
    }

    override fun onAu10tixError() {
        reportFailure()
    }

    /**
     * A null body or malformed JSON yields no event and is ignored, as is any event type other
     * than the unsupported-browser one.
     */
    override fun onWebMessage(json: String?, origin: String?) {
        if (json != null) {
            val jsEventObj =
                runCatching { moshi.adapter(JSEventObj::class.java).fromJson(json) }.getOrNull()
            // The unsupported-browser event is handled like an error reported by the page.
            if (jsEventObj?.eventType == EVENT_TYPE_BROWSER_NOT_SUPPORTED)
                reportFailure()
        }
    }

    /**
     * Page errors and the unsupported-browser message both come through here, so both log the same
     * failure event.
     */
    private fun reportFailure() {
        trackEvent(analyticsTracker(), EVENT_AU10TIX_ERROR)
        applyOnView { showAu10tixFailure() }
    }

    /**
     * Denied permissions reuse the generic error view, the same one shown when fetching
     * credentials fails.
     */
    private fun showPermissionDenied() {
        applyOnView { showError() }
    }

    private fun showConfig(config: Au10tixConfig) {
        applyOnView { loadAu10tix(config) }
    }

    /**
     * The config is built from positional arguments, so their order must follow the constructor's
     * parameters.
     */
    private fun Au10tixCredentialsResponse.toConfig() = Au10tixConfig(
        sessionUrl,
        successUrl,
        errorUrl,
        merchantIdScanReference,
        userReference
    )

    companion object {
        @VisibleForTesting
        const val PERMISSIONS_REQUEST_CODE = 371

        @VisibleForTesting
        const val EVENT_AU10TIX_START = "start_au10tix"

        @VisibleForTesting
        const val EVENT_AU10TIX_SUCCESS = "au10tix_success"

        @VisibleForTesting
        const val EVENT_AU10TIX_ERROR = "au10tix_failure"

        @VisibleForTesting
        const val EVENT_TYPE_BROWSER_NOT_SUPPORTED = "Browser: unsupported"
    }

    /**
     * Every field is nullable, so partial messages still parse, though only eventType is read
     * here.
     */
    @JsonClass(generateAdapter = true)
    data class JSEventObj(
        @param:Json(name = "authorizationToken") val authorizationToken: String?,
        @param:Json(name = "customerInternalReference") val customerInternalReference: String?,
        @param:Json(name = "dateTime") val dateTime: String?,
        @param:Json(name = "eventType") val eventType: String?,
        @param:Json(name = "payload") val payload: Payload?,
        @param:Json(name = "transactionReference") val transactionReference: String?
    ) {
        /**
         * value is non-null, so a payload object without it makes parsing fail, and onWebMessage
         * then drops the whole message.
         */
        @JsonClass(generateAdapter = true)
        data class Payload(@param:Json(name = "value") val value: String)
    }
}
