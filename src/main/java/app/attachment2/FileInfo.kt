/*
 * Pairs an attached file with its image type.
 */
package app.attachment2

import app.file.ImageType
import java.io.File

data class FileInfo(
    val file: File,
    val mimeType: ImageType
)
