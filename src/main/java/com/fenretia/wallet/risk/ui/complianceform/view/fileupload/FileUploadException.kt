/*
 * Lists the ways a file upload check can fail. The size cases carry counts and preformatted
 * megabyte texts, so a caller can build the limit message without recomputing them.
 */
package com.fenretia.wallet.risk.ui.complianceform.view.fileupload

internal sealed class FileUploadException : Exception() {
    class DuplicateFileException : FileUploadException()
    class TotalSizeException(
        val filesCount: Int,
        val maxFilesCount: Int,
        val filesSizeMbText: String,
        val maxTotalSizeMbText: String,
        val maxFileSizeText: String,
    ) : FileUploadException()
    class FileSizeException(
        val maxFilesCount: Int,
        val maxFileSizeText: String,
        val maxLimitText: String,
    ) : FileUploadException()
    class FileReadException : FileUploadException()
}
