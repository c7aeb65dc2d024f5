package cache.key

import request.RequestOptions

/**
 * Resolve data of type [T] into a key representing the underlying data.
 */
interface CacheKeyer<T : Any> {

    /**
     * Returns a cache key for [data], or `null`.
     */
    fun key(data: T, options: RequestOptions): String?
}
