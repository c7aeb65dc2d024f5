/*
 * Converts a value to another type using request options, where a null result means the input is
 * not handled.
 */
package app.mapping

import request.RequestOptions

internal fun interface Mapper<T : Any, V : Any> {

    fun map(data: T, options: RequestOptions): V?
}
