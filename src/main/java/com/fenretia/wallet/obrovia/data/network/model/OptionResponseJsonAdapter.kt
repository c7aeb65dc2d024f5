/*
 * Moshi adapter for OptionResponse, in which both key and value are mandatory strings. A single
 * String adapter, looked up once, serves both fields. fromJson rejects a JSON null at the point it
 * is read and a missing field once the object has closed, so unknown keys are skipped but never
 * satisfy a requirement. toJson writes key, then value.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OptionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OptionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "value"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "key"
    )

    override fun fromJson(reader: JsonReader): OptionResponse {
        var key: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "key",
                        "key", reader
                    )
                // Example: {"key":"k","value":null} throws here rather than building an option
                // with a null value.
                1 -> value_ =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value__", "value",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"key":"k"} ends the loop with value_ still null, so missingProperty is thrown.
        return OptionResponse(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OptionResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is 21 for the prefix, 14 for the type name and 1 for the parenthesis.
        return StringBuilder(36).apply {
            append("GeneratedJsonAdapter(").append("OptionResponse").append(')')
        }.toString()
    }
}
