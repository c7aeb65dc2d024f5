/*
 * Saves an extraction result's bitmap as a temporary WEBP file in the data directory and records
 * the path, MIME type, file type and timestamp on the file data. For ImageData it also fills the
 * scan view on the main dispatcher and copies over the bitmap size, metadata and camera connection
 * data. The bitmap is recycled at the end.
 */
package ixrerex.core

import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.saveBitmap
import com.ixrerex.commons.utils.webpFormat
import com.ixrerex.core.data.scan.FileDataInterface
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.extraction.result.ImageExtractionResult
import com.ixrerex.core.scanpart.JVisionScanPart
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun imageSaveCoroutine(
    scope: CoroutineScope,
    extractionResult: ImageExtractionResult,
    fileData: FileDataInterface,
    scanPart: JVisionScanPart
) {
    val tag = scope.javaClass.simpleName
    Log.v(tag, "Saving image for ${extractionResult.classifier}")

    // This clock read happens before the one used in the filename, so the two values can differ.
    fileData.timestamp = System.currentTimeMillis()

    // With a clock value of 12345 this gives "tmp_12345".
    val filename = String.format(
        Locale.ENGLISH,
        "%s%d",
        "tmp_",
        System.currentTimeMillis(),
    )

    val file = File(Environment.getDataDirectory(scanPart.controller.context), filename)

    // A recycled bitmap skips the save, but the path, MIME type and file type below are still set.
    extractionResult.bitmap.takeIf { !it.isRecycled }?.run {
        saveBitmap(
            extractionResult.bitmap,
            file,
            webpFormat,
            scanPart.settingsModel.imageCompressionQuality,
            scanPart.controller.authorizationModel.sessionKey
        )
    }
    fileData.data = file.absolutePath
    fileData.mimeType = "image/webp"
    fileData.fileType = "WEBP"

    (fileData as? ImageData)?.let {
        // the scan view is filled on the main dispatcher
        withContext(scanPart.controller.scopeProvider.mainDispatcher) {
            fillImageDataCoroutine(scanPart, fileData)
        }

        it.apply {
            size.width = extractionResult.bitmap.width
            size.height = extractionResult.bitmap.height
            metadata = extractionResult.imageMetadata
            cameraConnectionData = extractionResult.cameraConnectionData
        }
    }

    // Must stay after the width and height reads above, which need a bitmap that has not been
    // recycled.
    extractionResult.bitmap.recycle()
}
