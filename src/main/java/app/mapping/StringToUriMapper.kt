/*
 * Parses any string into a Uri without validating it, so it never returns null.
 */
package app.mapping

import android.net.Uri
import androidx.core.net.toUri
import request.RequestOptions

internal class StringToUriMapper : Mapper<String, Uri> {

    override fun map(data: String, options: RequestOptions): Uri {
        return data.toUri()
    }
}
