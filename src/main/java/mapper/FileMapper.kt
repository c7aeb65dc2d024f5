/*
 * Maps a File to MappedData through DataFactory.buildUri, using the scheme "file" and the File's
 * path as given.
 */
package mapper

import request.RequestOptions
import java.io.File
import source.DataFactory
import source.MappedData

internal class FileMapper : Mapper<File, MappedData> {

    override fun map(data: File, options: RequestOptions): MappedData {
        return DataFactory.buildUri(
            scheme = "file",
            path = data.path,
        )
    }
}
