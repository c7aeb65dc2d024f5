package cache.key

import java.io.File
import request.RequestOptions

/**
 * Resolve a [File] that refers to some resource into a key representing the underlying data.
 *
 * @param addLastModifiedToFileCacheKey If false, a [File] will be cached based on its path.
 *  If true, a [File] will be cached based on its path and last modified time.
 */
class FileCacheKeyer(
    private val addLastModifiedToFileCacheKey: Boolean,
) : CacheKeyer<File> {

    override fun key(data: File, options: RequestOptions): String {
        // File.lastModified() returns 0 for a missing file, so the key becomes "path:0". For
        // example, "/a.png" changed at 1234 gets "/a.png:1234".
        return if (addLastModifiedToFileCacheKey) {
            "${data.path}:${data.lastModified()}"
        } else {
            data.path
        }
    }
}
