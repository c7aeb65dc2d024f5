/*
 * Validates a file picked from storage or taken by the camera and routes the result to the session
 * model. The FileInfo comes from a source-specific provider call, and the repository reports
 * whether the file is a duplicate. The validator's result then becomes either an
 * UnsupportedImageType attachment event or a call to handleFileResultFor.
 */
package com.fenretia.chatbot.internal.viewmodel

import android.content.Context
import android.net.Uri
import file.attachment.AttachmentState
import com.fenretia.chatbot.internal.utils.file.FileValidationResult

private suspend fun validateAttachedFile(
    validationSource: AttachmentState.FileValidated.ValidationSource,
    model: SessionViewModel,
    context: Context,
    uri: Uri
) {
    val fileInfo = when (validationSource) {
        AttachmentState.FileValidated.ValidationSource.FILE -> {
            model.components.fileInfoProvider().getFileInfoFromUri(context, uri)
        }
        AttachmentState.FileValidated.ValidationSource.CAMERA -> {
            model.components.fileInfoProvider().getFileInfo(context, uri)
        }
    }
    val file = fileInfo.file
    val isFileAlreadyAdded = model.components.attachmentRepository().isAlreadyAdded(file)

    when (val fileValidationResult = model.components.fileValidator().validate(fileInfo, isFileAlreadyAdded)) {
        is FileValidationResult.Invalid -> {
            // Only an unsupported mime type goes to the attachment events flow. Other failures and
            // Valid results both go to handleFileResultFor.
            if (fileValidationResult.reason is FileValidationResult.Invalid.FailureReason.MimeTypeNotSupported) {
                model.emitToFlowFor(model.getAttachmentEventsFor(), AttachmentState.UnsupportedImageType(file))
            } else {
                model.handleFileResultFor(fileValidationResult)
            }
        }
        else -> {
            model.handleFileResultFor(fileValidationResult)
        }
    }
}
