/*
 * Converts a JSON object holding a single "error" key to and from ResponseErrorInvalidFields. The
 * nested value goes to the adapter Moshi supplies for ErrorInvalidFields. fromJson skips unknown
 * keys and requires "error" to be present and non-null. toJson writes the same one-key object
 * back.
 */
package com.fenretia.wallet.obrovia.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see [ResponseErrorInvalidFields] documentation
 */
internal class ResponseErrorInvalidFieldsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseErrorInvalidFields>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val errorInvalidFieldsAdapter: JsonAdapter<ErrorInvalidFields> =
        moshi.adapter(ErrorInvalidFields::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): ResponseErrorInvalidFields {
        var error: ErrorInvalidFields? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If "error" appears twice, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> error = errorInvalidFieldsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("error", "error", reader)
            }
        }
        reader.endObject()
        // A missing "error" key throws missingProperty, which is distinct from the unexpectedNull
        // thrown for an explicit null.
        return ResponseErrorInvalidFields(
            error = error ?: throw Util.missingProperty("error", "error", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResponseErrorInvalidFields?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("error")
        errorInvalidFieldsAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    /**
     * Capacity 48 is the length of "GeneratedJsonAdapter(ResponseErrorInvalidFields)": 21 + 26 +
     * 1.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ResponseErrorInvalidFields").append(')')
    }
}
