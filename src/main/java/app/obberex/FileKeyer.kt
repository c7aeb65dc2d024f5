/*
 * Keys data by its string form plus a value that options.fileSystem gives for its file path. It
 * returns null when either check fails or the data has no file path.
 */
package app.obberex

import coil3.request.a
import coil3.util.l
import model.DataFactory
import model.MappedData
import okio.Path.Companion.toPath
import request.RequestOptions

internal class FileKeyer : Keyer<MappedData> {

    override fun key(data: MappedData, options: RequestOptions): String? {
        if (!data.l() || !options.a()) return null
        val path = DataFactory.filePath(data)?.toPath() ?: return null
        return "$data-${options.fileSystem.l(path).c()}"
    }
}
