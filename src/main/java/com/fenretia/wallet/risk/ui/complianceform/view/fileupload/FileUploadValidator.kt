/*
 * Checks a picked file against the form's current files and limits before it is accepted.
 * validateUpload resolves the Uri to a File, then runs the duplicate, single-file size and total
 * size checks in that order. The first failing check throws its FileUploadException, and the later
 * checks are skipped. Only a file that passes all of them is logged to analytics and returned.
 */
package com.fenretia.wallet.risk.ui.complianceform.view.fileupload

import analytics.AnalyticsHub
import android.content.Context
import android.net.Uri
import com.fenretia.wallet.gui.utils.getFileFromUri
import com.fenretia.wallet.risk.ui.complianceform.view.fileupload.FileUploadException.DuplicateFileException
import com.fenretia.wallet.risk.ui.complianceform.view.fileupload.FileUploadException.FileReadException
import com.fenretia.wallet.risk.ui.complianceform.view.fileupload.FileUploadException.FileSizeException
import com.fenretia.wallet.risk.ui.complianceform.view.fileupload.FileUploadException.TotalSizeException
import filesize.formatMegabytes
import java.io.File

class FileUploadValidator(
    private val context: Context,
    private val tracker: AnalyticsHub,
) {
    @Throws(FileUploadException::class)
    fun validateUpload(
        uri: Uri,
        files: List<File>,
        maxFilesCount: Int,
        maxFileSizeMb: Double,
        maxTotalSizeMb: Double,
    ): File {
        val file = extractFile(uri)
        validateDuplicate(file, files)
        validateFileSize(file, maxFileSizeMb, maxFilesCount, maxTotalSizeMb)
        validateTotalSize(file, files, maxTotalSizeMb, maxFilesCount, maxFileSizeMb)
        tracker.log("file_uploaded_validated")
        return file
    }

    private fun extractFile(uri: Uri): File {
        return try {
            getFileFromUri(context, uri)
        } catch (e: Exception) {
            tracker.logError(e)
            throw FileReadException()
        }
    }

    private fun validateDuplicate(file: File, currentFiles: List<File>) {
        // File equality compares paths, so the same path is rejected, while identical content
        // under another path is not.
        if (currentFiles.contains(file)) {
            throw DuplicateFileException()
        }
    }

    private fun validateFileSize(
        file: File,
        maxFileSizeMb: Double,
        maxFilesCount: Int,
        maxTotalSizeMb: Double,
    ) {
        // A file exactly at the limit passes.
        if (file.sizeInMB() <= maxFileSizeMb) {
            return
        }
        throw FileSizeException(
            maxFilesCount = maxFilesCount,
            maxFileSizeText = maxFileSizeMb.formatMegabytes(),
            maxLimitText = maxTotalSizeMb.formatMegabytes(),
        )
    }

    private fun validateTotalSize(
        file: File,
        currentFiles: List<File>,
        maxTotalSizeMb: Double,
        maxFilesCount: Int,
        maxFileSizeMb: Double,
    ) {
        // The new file is counted together with the existing ones. With 4 MB and 4 MB already
        // added and a 3 MB pick, 11 MB against a 10 MB limit throws with filesCount 3.
        if (currentFiles.plus(file).totalSizeInMB() <= maxTotalSizeMb) {
            return
        }
        throw TotalSizeException(
            filesCount = currentFiles.size + 1,
            maxFilesCount = maxFilesCount,
            filesSizeMbText = currentFiles.plus(file).totalSizeInMB().formatMegabytes(),
            maxTotalSizeMbText = maxTotalSizeMb.formatMegabytes(),
            maxFileSizeText = maxFileSizeMb.formatMegabytes(),
        )
    }

    /**
     * Divides bytes by 1,048,576, so 3,145,728 bytes gives 3.0.
     */
    private fun File.sizeInMB(): Double = length().toDouble() / (1024 * 1024)

    private fun List<File>.totalSizeInMB(): Double = sumOf { it.sizeInMB() }
}
