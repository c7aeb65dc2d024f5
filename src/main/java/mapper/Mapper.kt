package mapper

import request.RequestOptions

/**
 * Converts a data type into another data format.
 */
interface Mapper<T : Any, V : Any> {

    /**
     * Converts [data] of type [T] to [V].
     */
    fun map(data: T, options: RequestOptions): V?
}
