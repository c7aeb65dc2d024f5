/*
 * Converts a JSON object holding a single "error" key to and from ResponseError, handing the
 * nested object to the Error adapter Moshi provides. fromJson ignores unknown keys and throws when
 * "error" is absent or null. toJson reads the private field back through getErrorValue.
 */
package com.fenretia.wallet.obrovia.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see [ResponseError] documentation
 */
internal class ResponseErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val errorAdapter: JsonAdapter<Error> = moshi.adapter(Error::class.java, emptySet(),
        "error")

    override fun fromJson(reader: JsonReader): ResponseError {
        var error: Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Null is rejected here, so ResponseError is never built without an Error; a
                // repeated key keeps the last value.
                0 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
                    reader)
            }
        }
        reader.endObject()
        return ResponseError(
            error = error ?: throw Util.missingProperty("error", "error", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResponseError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("error")
        // The field is private in ResponseError, so the getter is the only way to reach it.
        errorAdapter.toJson(writer, value_.getErrorValue())
        writer.endObject()
    }

    /**
     * Capacity 35 matches the length of "GeneratedJsonAdapter(ResponseError)": 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ResponseError").append(')')
    }
}
