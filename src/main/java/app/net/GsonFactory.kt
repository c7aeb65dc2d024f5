/*
 * Runs the block on a new GsonBuilder on each call, so every call returns a separate Gson.
 */
package app.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Собирает Gson, настроенный блоком [block].
 */
inline fun buildGson(crossinline block: GsonBuilder.() -> Unit): Gson {
    val builder = GsonBuilder()
    builder.block()
    return builder.create()
}
