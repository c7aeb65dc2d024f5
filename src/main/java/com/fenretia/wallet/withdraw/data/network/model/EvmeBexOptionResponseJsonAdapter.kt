/*
 * Converts EvmeBexOptionResponse to and from JSON, with "details" both optional and nullable.
 * While reading, a bitmask records which keys appeared. A fully present object is built through
 * the normal constructor. Anything else goes through a reflective constructor that applies the
 * class defaults, and that constructor is looked up once and then cached.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class EvmeBexOptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EvmeBexOptionResponse>() {
    /**
     * Volatile, so a constructor cached by one thread is visible to the others. Two threads may
     * both look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<EvmeBexOptionResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("details")

    private val nullableOptionsAdapter: JsonAdapter<Options?> = moshi.adapter(Options::class.java, emptySet(),
            "details")

    override fun fromJson(reader: JsonReader): EvmeBexOptionResponse {
        var details: Options? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    details = nullableOptionsAdapter.fromJson(reader)
                    // An explicit "details": null also clears bit 0, so it counts as present.
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"details":{...}} leaves mask at -2 and takes this branch. {} leaves mask
        // at -1 and falls through with bit 0 still set, so details gets its default of null.
        if (mask == 0xfffffffe.toInt()) {
            return EvmeBexOptionResponse(
                    details
            )
        }
        // Absent properties take their defaults through the synthetic constructor
        val localConstructor: Constructor<EvmeBexOptionResponse> = constructorRef
                ?: EvmeBexOptionResponse::class.java.getDeclaredConstructor(Options::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
        // The trailing null fills the constructor-marker parameter.
        return localConstructor.newInstance(details, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: EvmeBexOptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("details")
        nullableOptionsAdapter.toJson(writer, value_.details)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(EvmeBexOptionResponse)"

}
