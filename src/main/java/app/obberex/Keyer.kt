package app.obberex

import request.RequestOptions

/**
 * Provides a key for data of type [T].
 */
interface Keyer<T : Any> {

    /**
     * Returns the key for [data], or null if there is none.
     */
    fun key(data: T, options: RequestOptions): String?
}
