/*
 * Turns a string into MappedData by passing it unchanged to DataFactory.parseUri; the options are
 * ignored.
 */
package mapper

import request.RequestOptions
import source.DataFactory
import source.MappedData

internal class StringMapper : Mapper<String, MappedData> {

    override fun map(data: String, options: RequestOptions): MappedData {
        return DataFactory.parseUri(data)
    }
}
