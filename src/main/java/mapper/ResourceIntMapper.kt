package mapper

import android.content.ContentResolver.SCHEME_ANDROID_RESOURCE
import android.content.Context
import android.content.res.Resources
import androidx.annotation.DrawableRes
import request.RequestOptions
import source.DataFactory
import source.MappedData

class ResourceIntMapper : Mapper<@DrawableRes Int, MappedData> {

    override fun map(data: @DrawableRes Int, options: RequestOptions): MappedData? {
        // An id that does not resolve gives null, so an unknown int never becomes a resource URI.
        return if (hasResource(data, options.context)) {
            DataFactory.parseUri("$SCHEME_ANDROID_RESOURCE://${options.context.packageName}/$data")
        } else {
            null
        }
    }

    /** Return true if the integer [data] reference a resource in the app's resources. */
    private fun hasResource(@DrawableRes data: Int, context: Context): Boolean {
        // Only NotFoundException is caught; any other exception reaches the caller.
        return try {
            // Ensure the resource ID is valid by resolving it. Throws a [Resources.NotFoundException]
            // if the resource ID is invalid.
            context.resources.getResourceEntryName(data) != null
        } catch (_: Resources.NotFoundException) {
            false
        }
    }
}
