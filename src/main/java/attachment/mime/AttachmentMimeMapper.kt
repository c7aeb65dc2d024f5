/*
 * Helpers for the chat attachment UI: one picks a file icon from an image type, and the other
 * decides whether another attachment may be added.
 */
package attachment.mime

import app.attachment.AttachmentItem
import app.attachment.AttachmentType
import app.file.ImageType
import com.fenretia.chatbot.internal.presentation.view.attachment.AttachmentItemView
import com.fenretia.chatbot.internal.presentation.view.attachment.AttachmentItemView.AttachmentType.FileItem.IconType as FileIconType

internal object AttachmentMimeMapper {

    /**
     * Every image type, even an unsupported or unknown one, gets the image icon, and only PDF gets
     * the PDF icon.
     */
    fun toViewType(mimeType: ImageType): FileIconType = when (mimeType) {
        ImageType.PNG -> FileIconType.Image
        ImageType.JPEG -> FileIconType.Image
        ImageType.UNSUPPORTED_IMAGE -> FileIconType.Image
        ImageType.UNKNOWN -> FileIconType.Image
        ImageType.PDF -> FileIconType.Pdf
    }

    /**
     * Returns true only when there are fewer than four items and the first item is not the add
     * slot. For example, three files give true and four give false. An empty list makes first()
     * throw NoSuchElementException.
     */
    fun canAddAttachment(items: List<AttachmentItem>): Boolean {
        val hasSpace = items.size < 4
        val hasMoreSlotsVisible = items.first().type != AttachmentType.ADD

        return hasSpace && hasMoreSlotsVisible
    }
}
