/*
 * Plugs manual picture capture into extraction by supplying a JVision overlay with center cropping
 * enabled and a ManualPictureClient built from the controller's context and scope provider.
 */
package com.ixrerex.core.extraction.manual

import androidx.annotation.Keep

import com.ixrerex.core.Controller
import com.ixrerex.core.MobileContext
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.overlay.JVisionOverlay
import com.ixrerex.core.overlay.Overlay
import com.ixrerex.core.plugins.ExtractionPlugin

@Keep
class ManualPicturePlugin : ExtractionPlugin {
    private val version: String = "4.15.0 (1)"

    override fun getOverlay(mobileContext: MobileContext): Overlay {
        return JVisionOverlay(mobileContext).apply {
            useCenterCrop = true
        }
    }

    override fun getExtractionClient(controller: Controller): ExtractionClient {
        // A new client is created on every call; the plugin keeps no client of its own.
        return ManualPictureClient(controller.context, controller.scopeProvider)
    }

    override fun getVersion(): String {
        return version
    }
}
