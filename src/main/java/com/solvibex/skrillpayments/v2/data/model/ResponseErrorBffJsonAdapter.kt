/*
 * Moshi adapter for ResponseErrorBff: fromJson walks the object, hands the error value to Moshi's
 * Error adapter and builds the model, while toJson writes the same single key back.
 */
package com.solvibex.skrillpayments.v2.data.model

import com.fenretia.wallet.networking.model.Error
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResponseErrorBffJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResponseErrorBff>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val errorAdapter: JsonAdapter<Error?> =
        moshi.adapter(
            Error::class.java,
            emptySet(), "error"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ResponseErrorBff)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ResponseErrorBff {
        var error: Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for the error key and -1 for anything else; a JSON null under
            // error fails at once, and a later duplicate key overwrites an earlier one.
            when (reader.selectName(options)) {
                0 ->
                    error =
                        errorAdapter.fromJson(
                            reader
                        ) ?: throw Util.unexpectedNull("error", "error", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Dropping unknown keys lets extra fields in the body pass without failing the
                    // parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without an error key reaches here with null and fails as a missing property.
        return ResponseErrorBff(error = error ?: throw Util.missingProperty("error", "error", reader))
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value_: ResponseErrorBff?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
