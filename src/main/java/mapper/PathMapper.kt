/*
 * Maps an okio Path to MappedData through DataFactory.buildUri, using the scheme "file" and the
 * Path's toString text.
 */
package mapper

import request.RequestOptions
import okio.Path
import source.DataFactory
import source.MappedData

internal class PathMapper : Mapper<Path, MappedData> {

    override fun map(data: Path, options: RequestOptions): MappedData {
        return DataFactory.buildUri(
            scheme = "file",
            path = data.toString(),
        )
    }
}
