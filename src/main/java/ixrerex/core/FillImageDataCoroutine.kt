/*
 * Passes the file data, cast to ImageData, to the scan view; gives null when there is no scan
 * view.
 */
package ixrerex.core

import com.ixrerex.commons.camera.ImageData
import com.ixrerex.core.data.scan.FileDataInterface
import com.ixrerex.core.scanpart.JVisionScanPart

internal suspend fun fillImageDataCoroutine(scanPart: JVisionScanPart, fileData: FileDataInterface) =
    scanPart.scanView?.fillImageData(fileData as ImageData)
