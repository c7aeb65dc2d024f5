/*
 * Uses the data's string form as its key, so it never returns null.
 */
package app.obberex

import model.MappedData
import request.RequestOptions

internal class StringKeyer : Keyer<MappedData> {

    override fun key(data: MappedData, options: RequestOptions) = data.toString()
}
