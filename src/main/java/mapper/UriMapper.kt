/*
 * Wraps an android Uri as MappedData through UriDataFactory.fromUri; the request options play no
 * part.
 */
package mapper

import android.net.Uri
import request.RequestOptions
import source.MappedData
import source.UriDataFactory

internal class UriMapper : Mapper<Uri, MappedData> {

    override fun map(data: Uri, options: RequestOptions): MappedData {
        return UriDataFactory.fromUri(data = data)
    }
}
