/*
 * Converts LeagueResponse to and from a JSON object with the keys "id", "priority" and "name".
 * fromJson fills three nullable locals as matching keys arrive, skips any other key, and then
 * constructs the result. toJson writes the keys back in that same order. The two numeric fields
 * share one boxed Long adapter.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeagueResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeagueResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "priority", "name")

    /**
     * Long::class.javaObjectType requests boxed java.lang.Long instead of primitive long, which is
     * what lets this adapter carry null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LeagueResponse").append(')')
    }

    /**
     * Every local starts at null. For example, JSON with no "priority" key yields a LeagueResponse
     * whose priority is null.
     */
    override fun fromJson(reader: JsonReader): LeagueResponse {
        var id: Long? = null
        var priority: Long? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> priority = nullableLongAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LeagueResponse(
            id = id,
            priority = priority,
            name = name,
        )
    }

    override fun toJson(writer: JsonWriter, value: LeagueResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("priority")
        nullableLongAdapter.toJson(writer, value.priority)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
