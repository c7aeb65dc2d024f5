/*
 * Suspending wrapper that calls the scan part's nextPartOrProcess.
 */
package ixrerex.core

import com.ixrerex.core.scanpart.JVisionScanPart

internal suspend fun nextPartCoroutine(scanPart: JVisionScanPart) {
    scanPart.nextPartOrProcess()
}
