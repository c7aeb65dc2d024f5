/*
 * Declares a suspending contract for uploading a list of attachment files.
 */
package chatbot

import app.attachment2.FileInfo

internal interface ChatFileUploader {
    suspend fun uploadFiles(files: List<FileInfo>)
}
