/*
 * Decodes and encodes PrepaidCardErrorResponse, whose only property is required and has no
 * default. fromJson hands the nested object to an ActivateCardError adapter obtained from Moshi.
 * It fails in two separate ways: an explicit JSON null for error throws unexpectedNull while
 * reading, and a missing key throws missingProperty once the object has ended.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepaidCardErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCardErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val activateCardErrorAdapter: JsonAdapter<ActivateCardError> =
            moshi.adapter(ActivateCardError::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): PrepaidCardErrorResponse {
        var error: ActivateCardError? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    error = activateCardErrorAdapter.fromJson(reader)
                    if (error == null) {
                        throw Util.unexpectedNull("error", "error", reader)
                    }
                }
            }
        }
        reader.endObject()
        // This check runs after endObject because absence is known only after every key has been
        // read. Nulls were already rejected in the loop, so null here means the key never
        // appeared.
        if (error == null) {
            throw Util.missingProperty("error", "error", reader)
        }
        return PrepaidCardErrorResponse(
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: PrepaidCardErrorResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("error")
        activateCardErrorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(46)
            .append("GeneratedJsonAdapter(").append("PrepaidCardErrorResponse").append(')')
            .toString()
    }
}
