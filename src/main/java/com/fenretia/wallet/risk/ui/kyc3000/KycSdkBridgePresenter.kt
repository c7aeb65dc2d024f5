/*
 * Fetches a KYC session, turns it into an SDK start configuration and asks the view to launch the
 * SDK. It then maps the SDK's outcome to an activity result code that the view finishes with.
 * onScreenCreated runs in a coroutine and shows progress around the repository call. Any exception
 * from that step closes the screen with the failure code instead of launching.
 */
package com.fenretia.wallet.risk.ui.kyc3000

import android.Manifest
import android.app.Activity
import android.content.res.Resources
import app.auth3.ModelProvider
import app.config.EnvironmentConfig
import app.risk.repository.KycSessionRepository
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.api.kyc.model.KycSessionResponse
import kyc.config.FlowResult
import kyc.config.KycStartConfiguration
import app.resources3.ResourceIds
import kyc.config.RationaleDialogContent

internal class KycSdkBridgePresenter(
    presenterFacade: ModelProvider,
    private val targetEnvironmentProvider: EnvironmentConfig,
    private val kycSdkRepository: KycSessionRepository,
    private val resources: Resources
) : BasePresenter<KycSdkView>(presenterFacade), KycSdkPresenter {

    /**
     * Builds a one-entry map, keyed by the camera permission, holding the rationale title and
     * message read from resources. The map is rebuilt on every call.
     */
    private fun buildPermissionMap(): Map<String, RationaleDialogContent> {
        return mapOf(
            Manifest.permission.CAMERA to RationaleDialogContent(
                title = resources.getString(ResourceIds.cameraPermissionRationaleTitle),
                message = resources.getString(ResourceIds.cameraPermissionRationaleMessage)
            )
        )
    }

    /**
     * The session id and secure code hash come from the response. The environment is resolved at
     * the moment the configuration is built.
     */
    private fun toStartConfiguration(sessionResponse: KycSessionResponse): KycStartConfiguration {
        return sessionResponse.run {
            KycStartConfiguration(
                sessionId = sessionId,
                secureCodeHash = secureCodeHash,
                environment = targetEnvironmentProvider.resolveEnvironment(),
                rationaleMappings = buildPermissionMap()
            )
        }
    }

    override fun onKycSdkResult(kycSdkResult: FlowResult) {
        // Complete maps to RESULT_OK (-1), Cancelled to RESULT_CANCELED (0) and Failed to 2. Only
        // the type of Failed is checked, and its contents are dropped.
        when (kycSdkResult) {
            FlowResult.Complete -> runOnView {
                finishWithResultCode(Activity.RESULT_OK)
            }

            FlowResult.Cancelled -> runOnView {
                finishWithResultCode(Activity.RESULT_CANCELED)
            }

            is FlowResult.Failed -> runOnView {
                finishWithResultCode(RESULT_KYC_FAILED)
            }
        }
    }

    override fun onScreenCreated() {
        launch {
            // showProgress and the session fetch share one runCatching, so an exception from
            // either goes to onFailure.
            runCatching {
                runOnView { showProgress() }
                kycSdkRepository.getKycSession()
            }
                .onSuccess { sessionObject ->
                    runOnView { hideProgress() }
                    // Progress is hidden before the configuration is built, so the indicator is
                    // gone when the SDK screen opens.
                    val startConfiguration = toStartConfiguration(sessionObject)
                    runOnView { launchKycSdk(startConfiguration) }
                }
                .onFailure {
                    // On failure the error itself is not shown. The screen closes with code 2, so
                    // the caller sees a failure rather than a cancel.
                    runOnView { hideProgress() }
                    runOnView { finishWithResultCode(RESULT_KYC_FAILED) }
                }
        }
    }

    companion object {
        // Result code reported when the KYC flow could not be completed
        private const val RESULT_KYC_FAILED = 2
    }
}
