/*
 * Turns a list of files into multipart form parts, converting each file through the injected
 * RequestBodyMapper.
 */
package com.fenretia.wallet.helpcenter.data.network.mapper

import androidx.annotation.VisibleForTesting
import java.io.File
import mappers.RequestBodyMapper
import okhttp3.MultipartBody

class FileMultipartBodyListMapper(private val fileRequestBodyMapper: RequestBodyMapper) {

    fun toMultipartParts(files: List<File>?): List<MultipartBody.Part> {
        // A null list produces an empty list, so callers can always pass the result to a multipart
        // request.
        return files?.map {
            val filePart = fileRequestBodyMapper.toRequestBody(it)
            // Every part shares the form field name "files", with the file's own name as the
            // upload filename.
            MultipartBody.Part.createFormData("files", it.name, filePart)
        } ?: emptyList()
    }

    companion object {
        @VisibleForTesting
        const val NAME_FILES = "files"
    }
}
