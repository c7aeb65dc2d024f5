package com.fenretia.wallet.kyc.internal.ui

import android.Manifest
import android.content.res.Configuration
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.kyc.launch.RationaleDialogUiModel
import app.singleton.KycUseCase as CryptoAcademyPresenterApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kyc.config.FlowError
import kyc.config.FlowResult
import kyc.config.KycStartConfiguration

internal class KycVerificationViewModel(
    private val uriProvider: CryptoAcademyPresenterApi
) : ViewModel() {

    /**
     * A rendezvous channel, so each send suspends until a collector takes the event. Events raised
     * while nothing collects wait in their coroutines and are dropped if viewModelScope is
     * cancelled. receiveAsFlow hands each event to exactly one collector.
     */
    private val eventChannel = Channel<KycWebEffect>()
    val events: Flow<KycWebEffect> = eventChannel.receiveAsFlow()
    private var kycStartConfiguration: KycStartConfiguration? = null
    private var permissionRequest: PermissionRequest? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    // ------------------------------------------------------------------ //
    // Lifecycle
    // ------------------------------------------------------------------ //

    /**
     * Stores the [config], builds the start URL from it together with the
     * library version, the platform and the current theme, and emits
     * [KycWebEffect.LoadStartUrl].
     */
    fun onScreenCreated(
        config: KycStartConfiguration,
        uiModeFlags: Int,
        libraryVersionName: String,
        platformVersion: String
    ) {
        // Stored before the launch so that onPermissionDenied can read rationaleMappings.
        kycStartConfiguration = config
        // No separator is added, so platformVersion "14" gives "Android14".
        val clientPlatform = "${PLATFORM_ANDROID}$platformVersion"
        viewModelScope.launch {
            // HashMap keeps no insertion order, so this map does not fix the order of the query
            // parameters.
            val queryParams = hashMapOf(
                QUERY_PARAM_SECURE_CODE_HASH to config.secureCodeHash,
                QUERY_PARAM_SESSION_ID to config.sessionId,
                QUERY_PARAM_MOBILE_SDK_VERSION to libraryVersionName,
                QUERY_PARAM_KYC_CLIENT_PLATFORM to clientPlatform,
                QUERY_PARAM_KYC_CLIENT_THEME to resolveTheme(uiModeFlags)
            )
            val startUrl = uriProvider.buildUri(config.environment.baseUrl, queryParams)
            eventChannel.send(KycWebEffect.LoadStartUrl(startUrl))
        }
    }

    // ------------------------------------------------------------------ //
    // Permission handling
    // ------------------------------------------------------------------ //

    /**
     * Called from the WebView when the web page requests a hardware
     * resource (camera, microphone, etc.).
     *
     * The request is stored so it can be granted later. For each
     * VIDEO_CAPTURE resource, [KycWebEffect.RequestCameraPermission] is emitted.
     */
    fun onPermissionRequest(request: PermissionRequest) {
        // Only the latest request is kept, so a newer one replaces an earlier request and later
        // grants apply to the newest.
        permissionRequest = request
        for (resource in request.resources) {
            when (resource) {
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                    viewModelScope.launch {
                        // One effect is sent per VIDEO_CAPTURE entry. Resources of other types are
                        // neither granted nor denied here.
                        eventChannel.send(KycWebEffect.RequestCameraPermission(request))
                    }
                }
                // Other resource types are not granted.
            }
        }
    }

    /**
     * Called after the camera permission result is delivered. Grants the
     * stored web request on success, otherwise emits
     * [KycWebEffect.ResolvePermissionDenied].
     */
    fun onCameraPermissionResult(isGranted: Boolean) {
        viewModelScope.launch {
            if (isGranted) {
                // Grants only VIDEO_CAPTURE, even if the stored request also asked for other
                // resources. Nothing happens when no request is stored.
                permissionRequest?.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
            } else {
                eventChannel.send(KycWebEffect.ResolvePermissionDenied(Manifest.permission.CAMERA))
            }
        }
    }

    // ------------------------------------------------------------------ //
    // File chooser
    // ------------------------------------------------------------------ //

    /**
     * Called by the Screen when [android.webkit.WebChromeClient.onShowFileChooser]
     * is invoked. The callback is stored so [deliverFileChooserResult] can
     * deliver the user's file selection.
     */
    fun setFilePathCallback(callback: ValueCallback<Array<Uri>>?) {
        filePathCallback = callback
    }

    /**
     * Delivers the file[s] selected by the user back to the WebView and
     * clears the stored callback.
     */
    fun deliverFileChooserResult(uris: Array<Uri>?) {
        // Passing null through reports that no file was chosen.
        filePathCallback?.onReceiveValue(uris)
        // Cleared so that a stored callback receives at most one value. A later call does nothing
        // until setFilePathCallback stores a new callback.
        filePathCallback = null
    }

    private fun resolveTheme(uiModeFlags: Int): String {
        // Only the night bits are compared, so UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both
        // give THEME_LIGHT.
        val isNightMode = (uiModeFlags and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        return if (isNightMode) THEME_DARK else THEME_LIGHT
    }

    /**
     * Returns false only when a rationale should be shown and a rationale
     * is configured for [permission] in
     * [KycStartConfiguration.rationaleMappings]; true otherwise.
     *
     * @param permission: The permission to check
     * @param shouldShowPermissionRationale: Whether a rationale should be shown for the permission.
     *
     * @see ActivityCompat.shouldShowRequestPermissionRationale
     */
    private fun shouldAutoRequestPermission(
        permission: String,
        shouldShowPermissionRationale: Boolean
    ): Boolean {
        // The rationale path needs both the flag and a mapping for this exact permission string.
        // With no stored configuration this always returns true.
        if (
            shouldShowPermissionRationale &&
            kycStartConfiguration?.rationaleMappings?.get(permission) != null
        ) {
            return false
        }
        return true
    }

    /**
     * Handles a denied permission: either closes the screen with a
     * permission-denied failure, or shows the configured rationale dialog.
     *
     * @param permission: The permission that was denied.
     * @param shouldShowPermissionRationale: Whether a rationale should be shown for the permission.
     */
    fun onPermissionDenied(permission: String, shouldShowPermissionRationale: Boolean) {
        // When true, the screen closes with PermissionDeniedError instead of asking again.
        if (shouldAutoRequestPermission(
                permission = permission,
                shouldShowPermissionRationale = shouldShowPermissionRationale
            )
        ) {
            viewModelScope.launch {
                eventChannel.send(
                    KycWebEffect.CloseScreen(
                        FlowResult.Failed(
                            reason = FlowError.PermissionDenied(permission)
                        )
                    )
                )
            }
        } else {
            // This can only be reached when a mapping exists, because shouldAutoRequestPermission
            // returned false.
            kycStartConfiguration?.rationaleMappings?.get(permission)?.let { rationale ->
                viewModelScope.launch {
                    eventChannel.send(
                        KycWebEffect.ShowPermissionRationale(
                            rationaleDialogUiModel = RationaleDialogUiModel(
                                title = rationale.title,
                                message = rationale.message,
                                permission = permission
                            )
                        )
                    )
                }
            }
        }
    }

    // ------------------------------------------------------------------ //
    // Web events
    // ------------------------------------------------------------------ //

    fun onJsEvent(jsEventKey: String) {
        // Keys must match exactly and are case-sensitive. Unknown keys are ignored and leave the
        // screen open.
        when (jsEventKey) {
            WEB_EVENT_COMPLETE -> finishWithResult(FlowResult.Complete)
            WEB_EVENT_CANCELLED -> finishWithResult(FlowResult.Cancelled)
            WEB_EVENT_EXPIRED -> finishWithResult(
                FlowResult.Failed(FlowError.SessionExpired)
            )
            WEB_EVENT_FAILURE -> finishWithResult(
                FlowResult.Failed(FlowError.InternalError)
            )
            // These keys are matched only so that they are consumed without any effect.
            WEB_EVENT_KYC_RESIZE, WEB_EVENT_ROUTE -> {
                // Currently unused
            }
        }
    }

    /**
     * Any WebResourceError closes the screen. Its description becomes the ServerError message.
     */
    fun onWebError(error: WebResourceError) {
        viewModelScope.launch {
            eventChannel.send(
                KycWebEffect.CloseScreen(
                    FlowResult.Failed(FlowError.ServerError(error.description.toString()))
                )
            )
        }
    }

    // ------------------------------------------------------------------ //
    // Private helpers
    // ------------------------------------------------------------------ //

    private fun finishWithResult(result: FlowResult) {
        // All terminal results go through CloseScreen, so a collector handles one effect type for
        // completion, cancellation and failure.
        viewModelScope.launch {
            eventChannel.send(KycWebEffect.CloseScreen(result))
        }
    }

    companion object {
        private const val THEME_LIGHT = "Light"
        private const val THEME_DARK = "Dark"

        private const val PLATFORM_ANDROID = "Android"

        private const val QUERY_PARAM_SECURE_CODE_HASH = "secureCodeHash"
        private const val QUERY_PARAM_SESSION_ID = "sessionId"
        private const val QUERY_PARAM_MOBILE_SDK_VERSION = "mobileSdkVersion"
        private const val QUERY_PARAM_KYC_CLIENT_PLATFORM = "kycClientPlatform"
        private const val QUERY_PARAM_KYC_CLIENT_THEME = "kycClientTheme"

        private const val WEB_EVENT_COMPLETE = "COMPLETE"
        private const val WEB_EVENT_CANCELLED = "CANCELLED"
        private const val WEB_EVENT_EXPIRED = "SESSION_EXPIRED"
        private const val WEB_EVENT_FAILURE = "FAILURE"
        private const val WEB_EVENT_KYC_RESIZE = "KYC_RESIZE"
        private const val WEB_EVENT_ROUTE = "ROUTE"
    }
}
