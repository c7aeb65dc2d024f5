package com.fenretia.wallet.kyc.internal.ui

import android.webkit.PermissionRequest
import app.kyc.launch.RationaleDialogUiModel
import kyc.config.FlowResult

/**
 * One-time effects for the KYC web verification screen, such as showing dialogs or
 * requesting permissions.
 */
sealed class KycWebEffect {

    /**
     * Loads the KYC verification start URL in the WebView.
     *
     * @property startUrl The URL to navigate the WebView to.
     */
    data class LoadStartUrl(val startUrl: String) : KycWebEffect()

    /**
     * Closes the verification screen with the final result.
     *
     * @property result The [FlowResult] of the verification flow.
     */
    data class CloseScreen(val result: FlowResult) : KycWebEffect()

    /**
     * Shows the camera permission rationale dialog.
     *
     * @property rationaleDialogUiModel The UI model for the dialog.
     */
    data class ShowPermissionRationale(
        val rationaleDialogUiModel: RationaleDialogUiModel
    ) : KycWebEffect()

    /**
     * Requests the camera permission for the given WebView [PermissionRequest].
     *
     * @property permissionRequest The WebView [PermissionRequest] to resolve.
     */
    data class RequestCameraPermission(
        val permissionRequest: PermissionRequest
    ) : KycWebEffect()

    /**
     * Denies the given WebView permission because the system permission was not granted.
     *
     * @property permission The web resource type that must be denied.
     */
    data class ResolvePermissionDenied(
        val permission: String
    ) : KycWebEffect()
}
