/*
 * Reads and writes LeagueInfoStatContentResponse as a JSON object with two string members. During
 * a single pass over the object the values land in local nullables, and the instance is built only
 * once both are present. Writing always emits name before value.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeagueInfoStatContentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeagueInfoStatContentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): LeagueInfoStatContentResponse {
        reader.beginObject()
        var name: String? = null
        var value_: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // Both branches share one string adapter. A JSON null throws with its key named,
                // and a later duplicate key replaces the earlier one.
                1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Any key other than name and value is dropped along with its contents.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LeagueInfoStatContentResponse(
            name ?: throw Util.missingProperty("name", "name", reader),
            value_ ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LeagueInfoStatContentResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * The capacity of 51 equals 21 prefix characters, plus the 29-character class name, plus the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("LeagueInfoStatContentResponse").append(')')
    }
}
