/*
 * Reads and writes ObjectResponse as a JSON object using Moshi's streaming API. Adapters for the
 * required key and the optional value are fetched once at construction. fromJson gathers fields
 * while skipping unknown names and checks key only after the object closes; toJson writes key,
 * then value.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ObjectResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ObjectResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "value"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "key"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "value"
        )

    override fun fromJson(reader: JsonReader): ObjectResponse {
        var key: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for key, 1 for value and -1 for any other name.
            when (reader.selectName(options)) {
                // A null key fails immediately, whereas a null value is accepted.
                0 -> key =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "key",
                        "key", reader
                    )
                1 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ObjectResponse(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: ObjectResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        // With a writer that does not serialize nulls, a null value is dropped together with its
        // name.
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is 21 for the prefix, 14 for the type name and 1 for the parenthesis.
        return StringBuilder(36).apply {
            append("GeneratedJsonAdapter(").append("ObjectResponse").append(')')
        }.toString()
    }
}
