/*
 * Maps a file extension to an OkHttp MediaType for upload requests, or returns null when the
 * extension is not recognised. The lookup is a fixed case-insensitive table inside mediaTypeFor.
 * The companion constants repeat the same extension and content type strings for tests;
 * mediaTypeFor does not read them, so the two must be edited together.
 */
package com.fenretia.wallet.helpcenter.data.network.mapper

import androidx.annotation.VisibleForTesting
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * Maps file extension to content type.
 */
class ContentTypeMapper {

    /**
     * Accepts the extension without a leading dot; "pdf" matches but ".pdf" falls through to the
     * empty string.
     */
    fun mediaTypeFor(fileExtension: String): MediaType? {
        // Lowercasing first lets "PDF" or "Jpg" match; both "jpg" and "jpeg" resolve to the same
        // image/jpeg type.
        val contentType =
            when (fileExtension.lowercase()) {
                "pdf" -> "application/pdf"
                "doc" -> "application/msword"
                "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                "xls" -> "application/vnd.ms-excel"
                "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                "jpg" -> "image/jpeg"
                "jpeg" -> "image/jpeg"
                "png" -> "image/png"
                "csv" -> "text/csv"
                else -> ""
            }
        // An empty string is not a parsable media type, so toMediaTypeOrNull returns null for
        // every extension outside the table rather than throwing.
        return contentType.toMediaTypeOrNull()
    }

    /**
     * Test-visible copies of the literals in mediaTypeFor; CONTENT_TYPE_EMPTY is the value an
     * unknown extension maps to before parsing turns it into null.
     */
    companion object {
        @VisibleForTesting
        const val EXTENSION_PDF = "pdf"

        @VisibleForTesting
        const val EXTENSION_DOC = "doc"

        @VisibleForTesting
        const val EXTENSION_DOCX = "docx"

        @VisibleForTesting
        const val EXTENSION_XLS = "xls"

        @VisibleForTesting
        const val EXTENSION_XLSX = "xlsx"

        @VisibleForTesting
        const val EXTENSION_JPG = "jpg"

        @VisibleForTesting
        const val EXTENSION_JPEG = "jpeg"

        @VisibleForTesting
        const val EXTENSION_PNG = "png"

        @VisibleForTesting
        const val EXTENSION_CSV = "csv"

        @VisibleForTesting
        const val CONTENT_TYPE_PDF = "application/pdf"

        @VisibleForTesting
        const val CONTENT_TYPE_DOC = "application/msword"

        @VisibleForTesting
        const val CONTENT_TYPE_DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"

        @VisibleForTesting
        const val CONTENT_TYPE_XLS = "application/vnd.ms-excel"

        @VisibleForTesting
        const val CONTENT_TYPE_XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"

        @VisibleForTesting
        const val CONTENT_TYPE_JPEG = "image/jpeg"

        @VisibleForTesting
        const val CONTENT_TYPE_CSV = "text/csv"

        @VisibleForTesting
        const val CONTENT_TYPE_EMPTY = ""
    }
}
