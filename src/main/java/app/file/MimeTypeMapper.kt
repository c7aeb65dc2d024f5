/*
 * Maps MIME strings to ImageType and back, with JPEG, PNG and PDF as the only types that map both
 * ways.
 */
package app.file

class MimeTypeMapper() {

    private fun unsupportedOrUnknown(mimeType: String?): ImageType {
        return if (isImageMime(mimeType)) {
            ImageType.UNSUPPORTED_IMAGE
        } else {
            ImageType.UNKNOWN
        }
    }

    private fun isImageMime(mimeType: String?): Boolean {
        return mimeType?.startsWith("image/", ignoreCase = true) == true
    }

    /**
     * The three known types are matched as exact strings. Any other value goes to the prefix
     * check, so "image/gif" gives UNSUPPORTED_IMAGE, while "text/plain" or null gives UNKNOWN.
     */
    fun fromMimeType(mimeType: String?): ImageType {
        return when (mimeType) {
            "image/jpeg" -> ImageType.JPEG
            "image/png" -> ImageType.PNG
            "application/pdf" -> ImageType.PDF
            else -> unsupportedOrUnknown(mimeType)
        }
    }

    fun toMimeType(mimeType: ImageType): String {
        // UNSUPPORTED_IMAGE and UNKNOWN both give an empty string, which fromMimeType turns back
        // into UNKNOWN.
        return when (mimeType) {
            ImageType.JPEG -> "image/jpeg"
            ImageType.PNG -> "image/png"
            ImageType.PDF -> "application/pdf"
            else -> ""
        }
    }
}
