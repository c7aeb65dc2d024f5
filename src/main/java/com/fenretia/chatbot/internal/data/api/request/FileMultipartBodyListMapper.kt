/*
 * Builds multipart parts from files, all under the "files" form field, named after the file. A
 * null list gives an empty list.
 */
package com.fenretia.chatbot.internal.data.api.request

import app.attachment2.FileInfo
import app.file.MimeTypeMapper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class FileMultipartBodyListMapper(private val fileMimeTypeMapper: MimeTypeMapper) {

    fun mapToFileMultipartBodyList(files: List<FileInfo>?): List<MultipartBody.Part> =
        files?.map {
            val file = it.file
            // If the mapped type cannot be parsed, the media type is null and the part has no
            // content type.
            val mediaType = fileMimeTypeMapper.toMimeType(it.mimeType).toMediaTypeOrNull()
            val requestBody = file.asRequestBody(mediaType)
            MultipartBody.Part.createFormData(NAME_FILES, file.name, requestBody)
        } ?: emptyList()

    companion object {
        private const val NAME_FILES = "files"
    }
}
