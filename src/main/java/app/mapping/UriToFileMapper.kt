/*
 * Maps a URI to a File only when it points to an absolute local path. A file scheme contributes
 * its path, and a missing scheme contributes the whole string, so /data/a.png becomes
 * File("/data/a.png").
 */
package app.mapping

import android.content.ContentResolver
import android.net.Uri
import request.RequestOptions
import util.UriUtils
import java.io.File

internal class UriToFileMapper : Mapper<Uri, File> {

    override fun map(data: Uri, options: RequestOptions): File? {
        if (!data.isLocalFileUri()) {
            return null
        }
        return if (data.scheme == ContentResolver.SCHEME_FILE) {
            File(data.path ?: return null)
        } else {
            // Without a scheme the whole URI string is taken as a path on disk.
            File(data.toString())
        }
    }

    /**
     * Asset URIs and any scheme other than file are refused, and the path must start with a slash
     * and have a non-null first segment.
     */
    private fun Uri.isLocalFileUri(): Boolean {
        if (UriUtils.isAssetUri(this)) {
            return false
        }
        if (scheme != null && scheme != ContentResolver.SCHEME_FILE) {
            return false
        }
        return path?.startsWith('/') == true && UriUtils.firstPathSegment(this) != null
    }
}
