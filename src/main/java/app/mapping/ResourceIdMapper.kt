/*
 * Turns a resource id into an android.resource URI under the context's own package name, or
 * returns null when the id has no entry in the context's resources.
 */
package app.mapping

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.core.net.toUri
import request.RequestOptions

internal class ResourceIdMapper : Mapper<Int, Uri> {

    override fun map(data: Int, options: RequestOptions): Uri? {
        return resourceIdToUri(data, options)
    }

    private fun resourceIdToUri(@DrawableRes data: Int, options: RequestOptions): Uri? {
        if (!hasResourceEntry(data, options.context)) {
            return null
        }
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.context.packageName}/$data".toUri()
    }

    /**
     * getResourceEntryName throws NotFoundException for an unknown id such as 0, which is turned
     * into false here.
     */
    private fun hasResourceEntry(@DrawableRes data: Int, context: Context): Boolean {
        return try {
            context.resources.getResourceEntryName(data) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }
}
