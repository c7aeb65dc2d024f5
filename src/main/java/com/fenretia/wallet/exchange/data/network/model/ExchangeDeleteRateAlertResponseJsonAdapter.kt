/*
 * Moshi adapter for ExchangeDeleteRateAlertResponse, reading an object whose only known key is id
 * and writing that key back.
 */
package com.fenretia.wallet.exchange.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExchangeDeleteRateAlertResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExchangeDeleteRateAlertResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    override fun fromJson(reader: JsonReader): ExchangeDeleteRateAlertResponse {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated id key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for id throws here rather than producing a response.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is read, so an object without any id key throws
        // missingProperty here.
        return ExchangeDeleteRateAlertResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExchangeDeleteRateAlertResponse?) {
        // Null values need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.endObject()
    }

    /**
     * Capacity 53 fits the text exactly: 21 prefix characters, 31 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ExchangeDeleteRateAlertResponse").append(')')
    }
}
