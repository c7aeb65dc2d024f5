package core

import android.content.res.Resources
import app.attachment2.FileAttachError
import app.chat.res.ChatbotStrings
import com.fenretia.chatbot.internal.utils.file.FileValidationResult

/**
 * Built by ChatbotModule with the SDK context's resources, which it keeps for the texts of the
 * chat events it handles.
 */
internal class MessageEventHandler(private val resources: Resources) {

    /** The dialog for a file the validator refused: a too large file gets its own text. */
    fun map(reason: FileValidationResult.Invalid.FailureReason): FileAttachError =
        if (reason is FileValidationResult.Invalid.FailureReason.AboveFileMaxSize) {
            FileAttachError(ChatbotStrings.files_are_too_large__dialog_title, resources.getString(ChatbotStrings.files_are_too_large__dialog_message))
        } else {
            FileAttachError(ChatbotStrings.file_restriction_dialog_title, resources.getString(ChatbotStrings.file_restriction_dialog_message))
        }
}
