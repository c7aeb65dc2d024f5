/*
 * Wraps a file in an OkHttp request body whose media type ContentTypeMapper picks from the file's
 * extension, which is the part of the name after the last dot, or empty when there is none.
 */
package mappers

import com.fenretia.wallet.helpcenter.data.network.mapper.ContentTypeMapper
import java.io.File
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class RequestBodyMapper(private val contentTypeMapper: ContentTypeMapper) {

    fun toRequestBody(file: File): RequestBody {
        val mediaType = contentTypeMapper.mediaTypeFor(file.extension)
        return file.asRequestBody(mediaType)
    }
}
