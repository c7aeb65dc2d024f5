/*
 * Reads and writes PrepaidCardPinRequest as a JSON object whose single key cardPin fills pin.
 * fromJson scans every key and skips unknown ones, then throws if cardPin was null or absent.
 * toJson always writes cardPin.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepaidCardPinRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrepaidCardPinRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cardPin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "pin"
    )

    override fun fromJson(reader: JsonReader): PrepaidCardPinRequest {
        var localVarPin: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here at once, naming both the property and the JSON key,
                    // because pin cannot hold null.
                    localVarPin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pin",
                        "cardPin",
                        reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips both the unknown key and its full value so scanning resumes at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PrepaidCardPinRequest(
            pin = localVarPin ?: throw Util.missingProperty("pin", "cardPin", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrepaidCardPinRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("cardPin")
        stringAdapter.toJson(writer, value_.pin)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is the exact length of the text built below.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("PrepaidCardPinRequest").append(')')
        }
    }
}
