package ixrerex.core

import com.ixrerex.core.extraction.result.ExtractionResult
import com.ixrerex.core.scanpart.JVisionScanPart
import kotlinx.coroutines.joinAll

internal suspend fun uploadSavedImagesCoroutine(extractionResult: ExtractionResult, scanPart: JVisionScanPart) {
    // Uses the classifier as the key when no batchId is set.
    val batchId = extractionResult.batchId ?: extractionResult.classifier
    // Returns without uploading when nothing was saved for this batch.
    val savedImages = scanPart.savedImages[batchId] ?: return

    // suspends on the saved images of this batch before the upload
    savedImages.map { it.job }.joinAll()

    scanPart.uploadExtractionResult(extractionResult)
}
