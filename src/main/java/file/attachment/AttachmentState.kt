/*
 * Sealed set of states a file-attachment flow reports, so an exhaustive when must handle each;
 * every state carries its own payload, from a picked or camera-created file to the error that
 * stopped it.
 */
package file.attachment

import android.net.Uri
import app.attachment2.FileAttachError
import app.attachment2.FileInfo
import app.message.DialogValidation
import java.io.File

sealed class AttachmentState {

    data class FileAttach(val file: FileInfo) : AttachmentState()

    data class FileValidation(
        val fileUri: Uri,
        val source: ValidationSource,
    ) : AttachmentState() {
        /**
         * Tells consumers whether the URI awaiting validation came from a picked file or from the
         * camera.
         */
        enum class ValidationSource {
            FILE,
            CAMERA,
        }
    }

    data class FileCreatedForCamera(val file: File) : AttachmentState()
    data class ImageTypeNotSupported(val file: File) : AttachmentState()
    data class FileValidationError(val error: FileAttachError) : AttachmentState()

    data class UploadError(val error: DialogValidation) : AttachmentState()
    data object AllFilesCleared : AttachmentState()
}
