/*
 * Reads and writes Value as a JSON object with the required string keys title and value, both
 * handled by one non-null String adapter. Unknown keys are skipped and a repeated key keeps its
 * last value. A JSON null or a missing key fails the read.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValueJsonAdapter(moshi: Moshi) : JsonAdapter<Value>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Value").append(')')
    }

    override fun fromJson(reader: JsonReader): Value {
        var title: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for title fails here at once. An absent title is caught only after
                // the object ends, by the missingProperty check below.
                0 -> title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)
                1 -> value_ = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        return Value(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Value?) {
        // Null is rejected outright; callers that need nullable Values must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
