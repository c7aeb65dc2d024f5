/*
 * Shortens long file names for display by keeping three characters from each end around an
 * ellipsis, while keeping the extension after the last dot whole.
 */
package app.file

private fun splitHeadAndTail(
    fileName: String,
    trimChunk: Int = 3
) = fileName.take(trimChunk) to fileName.takeLast(trimChunk)

fun truncateFileName(
    fileName: String,
    maxLength: Int = 12
): String {
    return if (fileName.length > maxLength) {
        if (!fileName.contains(".")) {
            val (start, end) = splitHeadAndTail(fileName)
            "$start...$end"
        } else {
            // For example, "holiday_photo.jpeg" (18 > 12) gives "hol...oto.jpeg", and
            // "abcdefghijklmn" without a dot gives "abc...lmn".
            val ext = fileName.substringAfterLast(".")

            val fileNameWithoutExt = fileName
                .substringBeforeLast(".")

            val (start, end) = splitHeadAndTail(fileNameWithoutExt)

            "$start...$end.$ext"
        }
    } else {
        fileName
    }
}
