/*
 * Converts ClockResponse to and from a JSON object using Moshi's streaming reader and writer.
 * fromJson matches each key against the options table and sends both known values through one
 * shared nullable string adapter. toJson writes the two keys back in a fixed order through that
 * same adapter.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClockResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClockResponse>() {
    /**
     * The index follows list order, so "period" is 0 and "time" is 1. Reordering the names means
     * renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("period", "time")

    /**
     * One adapter serves both fields. The "period" argument does not limit it to that field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "period")

    /**
     * Capacity 35 is the exact result length: 21 characters of prefix, 13 for "ClockResponse" and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ClockResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ClockResponse {
        // A key absent from the JSON leaves its field null. A repeated key keeps its last value.
        var period: String? = null
        var time: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> period = nullableStringAdapter.fromJson(reader)
                1 -> time = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClockResponse(
            period = period,
            time = time
        )
    }

    override fun toJson(writer: JsonWriter, value: ClockResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("period")
        nullableStringAdapter.toJson(writer, value.period)
        writer.name("time")
        nullableStringAdapter.toJson(writer, value.time)
        writer.endObject()
    }
}
