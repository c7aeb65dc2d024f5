/*
 * Rewrites android.resource URIs that name a resource by type and name into the numeric-id form of
 * the same scheme, and returns null for any other URI.
 */
package app.mapping

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import request.RequestOptions

internal class AndroidResourceUriMapper : Mapper<Uri, Uri> {

    override fun map(data: Uri, options: RequestOptions): Uri? {
        return if (data.isAndroidResourceUri()) {
            toResourceUri(data, options)
        } else {
            null
        }
    }

    /**
     * Needs exactly two path segments, type then name, so a URI already holding a numeric id has
     * one segment and is rejected.
     */
    private fun Uri.isAndroidResourceUri(): Boolean {
        return scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            authority?.isNotBlank() == true && pathSegments.size == 2
    }

    private fun toResourceUri(data: Uri, options: RequestOptions): Uri? {
        val packageName = data.authority.orEmpty()
        val resources = options.context.packageManager.getResourcesForApplication(packageName)
        val id = resources.getIdentifier(
            /* name = */ data.pathSegments[1],
            /* defType = */ data.pathSegments[0],
            /* defPackage = */ packageName
        )
        check(value = id != 0) { "Invalid android.resource URI: $data" }
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id".toUri()
    }
}
