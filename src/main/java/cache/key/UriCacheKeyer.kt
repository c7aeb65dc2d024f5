package cache.key

import android.content.ContentResolver
import android.net.Uri
import request.RequestOptions
import util.configurationKey

/**
 * Resolve a Uri that refers to some resource into a key representing the underlying data.
 */
class UriCacheKeyer: CacheKeyer<Uri> {

    override fun key(data: Uri, options: RequestOptions): String {
        // Resource URIs can resolve differently per device configuration, so the configuration key
        // is appended. This gives each configuration its own cache entry; all other URIs are keyed
        // by their full string.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${options.context.resources.configuration.configurationKey()}"
        } else {
            data.toString()
        }
    }
}
