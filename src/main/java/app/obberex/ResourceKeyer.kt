/*
 * Keys only android.resource scheme data, as the data string plus a value from the current
 * resources configuration. Any other scheme gets null.
 */
package app.obberex

import android.content.ContentResolver
import coil3.util.d
import model.MappedData
import request.RequestOptions

internal class ResourceKeyer : Keyer<MappedData> {

    override fun key(data: MappedData, options: RequestOptions): String? {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data:${options.context.resources.configuration.d()}"
        } else {
            null
        }
    }
}
