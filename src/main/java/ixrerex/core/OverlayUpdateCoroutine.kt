/*
 * Applies an extraction update to the overlay, then updates the scan part's scan view, if there is
 * one, with false.
 */
package ixrerex.core

import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.overlay.Overlay
import com.ixrerex.core.scanpart.JVisionScanPart

internal suspend fun overlayUpdateCoroutine(
    overlay: Overlay,
    updateInterface: ExtractionUpdateInterface,
    scanPart: JVisionScanPart
) {
    overlay.update(updateInterface)
    scanPart.scanView?.update(false)
}
