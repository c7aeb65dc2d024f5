/*
 * Pairs an attachment kind with file details, which may be absent.
 */
package app.attachment

import app.attachment2.FileInfo

internal data class AttachmentItem(
    val type: AttachmentType,
    val fileInfo: FileInfo? = null
)
