/*
 * Checks an attached file against ordered rules and returns the first rule it breaks, or Valid
 * carrying the same FileInfo. Duplication is checked before mime type, size in bytes and name
 * length. For example, a duplicate of an oversized file reports AlreadyAdded, not
 * AboveFileMaxSize.
 */
package com.fenretia.chatbot.internal.utils.file

import androidx.annotation.VisibleForTesting
import app.attachment2.FileInfo
import app.file.truncateFileName
import app.file.ImageType

internal class FileValidator {

    fun validate(
        fileInfo: FileInfo,
        isFileAlreadyAdded: Boolean
    ): FileValidationResult {
        val file = fileInfo.file

        return if (isFileAlreadyAdded) {
            return alreadyAddedResult(file.name)
        } else if (isUnsupportedMimeType(fileInfo.mimeType)) {
            FileValidationResult.Invalid(FileValidationResult.Invalid.FailureReason.MimeTypeNotSupported)
        } else if (file.length() > FileValidator.MAX_SIZE_FILE) {
            FileValidationResult.Invalid(FileValidationResult.Invalid.FailureReason.AboveFileMaxSize)
        } else if (file.name.length > FileValidator.MAX_FILE_NAME_LENGTH) {
            FileValidationResult.Invalid(FileValidationResult.Invalid.FailureReason.AboveFileNameLength)
        } else {
            FileValidationResult.Valid(fileInfo)
        }
    }

    private fun isUnsupportedMimeType(mimeType: ImageType): Boolean {
        // The when has no else branch, so adding an ImageType entry forces a decision here.
        return when (mimeType) {
            ImageType.PNG,
            ImageType.JPEG,
            ImageType.PDF -> false
            ImageType.UNSUPPORTED_IMAGE,
            ImageType.UNKNOWN -> true
        }
    }

    private fun alreadyAddedResult(fileName: String) =
        FileValidationResult.Invalid(
            FileValidationResult.Invalid.FailureReason.AlreadyAdded(
                truncateFileName(fileName)
            )
        )

    companion object {
        private const val FILE_MAX_SIZE_IN_MB = 5F

        @VisibleForTesting
        const val MAX_SIZE_FILE = (FILE_MAX_SIZE_IN_MB * 1000 * 1000).toLong()

        @VisibleForTesting
        const val MAX_FILE_NAME_LENGTH = 100
    }
}
