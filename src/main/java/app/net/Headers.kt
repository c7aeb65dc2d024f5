/*
 * Copies OkHttp headers into a map. For a repeated name, only the last value is kept.
 */
package app.net

import okhttp3.Headers

fun Headers.toMap(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    for (i in 0 until size) {
        map[name(i)] = value(i)
    }
    return map
}
