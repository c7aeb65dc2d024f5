/*
 * Moshi adapter for ResponseErrorBff. It handles only the "error" key, hands the nested object to
 * the adapter Moshi supplies for Error, and skips other keys. A missing or null "error" ends
 * decoding with an exception.
 */
package com.fenretia.wallet.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResponseErrorBffJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseErrorBff>() {

    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val errorAdapter = moshi.adapter<Error>(Error::class.java, emptySet(), "error")

    /**
     * Capacity 38 is the exact length: 21 characters of prefix, 16 of the name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("ResponseErrorBff").append(')') }

    override fun fromJson(reader: JsonReader): ResponseErrorBff {
        reader.beginObject()
        var error: Error? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error","error",reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Absence is detected only after endObject, once every key has been seen.
        return ResponseErrorBff(error = error ?: throw Util.missingProperty("error", "error", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ResponseErrorBff?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
