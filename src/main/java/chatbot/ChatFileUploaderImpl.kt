/*
 * Uploads attachment files in one chatbot service call, after the injected mapper has turned the
 * whole list into multipart bodies.
 */
package chatbot

import app.attachment2.FileInfo
import chatbot.api.ChatbotService
import com.fenretia.chatbot.internal.data.api.request.FileMultipartBodyListMapper

internal class ChatFileUploaderImpl(
    private val apiService: ChatbotService,
    private val fileMultipartBodyListMapper: FileMultipartBodyListMapper
) : ChatFileUploader {

    override suspend fun uploadFiles(files: List<FileInfo>) {
        apiService.uploadFiles(fileMultipartBodyListMapper.mapToFileMultipartBodyList(files))
    }
}
