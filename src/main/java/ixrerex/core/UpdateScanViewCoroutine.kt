/*
 * Suspending call that updates the scan part's scan view, if present, with false.
 */
package ixrerex.core

import com.ixrerex.core.scanpart.JVisionScanPart

internal suspend fun updateScanViewCoroutine(scanPart: JVisionScanPart) {
    scanPart.scanView?.update(false)
}
