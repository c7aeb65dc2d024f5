/*
 * Turns a nullable list of attached files into OkHttp multipart form parts, one per file, all
 * under one shared field name. Each part keeps the file's name and takes its media type from the
 * injected MIME mapper. A null list gives an empty list rather than null.
 */
package com.fenretia.chatbot.data.api.request

import attachedfile.AttachedFile
import mimetype.FileMimeTypeMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class FileMultipartBodyListMapper(
    private val fileMimeTypeMapper: FileMimeTypeMapper,
) {

    fun mapToFileMultipartBodyList(files: List<AttachedFile>?): List<MultipartBody.Part> =
        files?.map { attachedFile ->
            val file = attachedFile.file
            val requestBody: RequestBody = file.asRequestBody(
                fileMimeTypeMapper.getMimeType(attachedFile.mimeType).toMediaType(),
            )

            MultipartBody.Part.createFormData(NAME_FILES, file.name, requestBody)
        } ?: emptyList()

    companion object {
        private const val NAME_FILES = "files"
    }
}
