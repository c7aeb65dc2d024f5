/*
 * Serializes PrepaidCardSetPinRequest for Moshi with the single required key cardPin. fromJson
 * reads the object once, skipping unknown keys, and constructs the request only after endObject.
 * toJson writes cardPin back through the same String adapter.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepaidCardSetPinRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrepaidCardSetPinRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "cardPin",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cardPin",
    )

    override fun fromJson(reader: JsonReader): PrepaidCardSetPinRequest {
        reader.beginObject()

        var cardPin: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null throws unexpectedNull; an absent key is instead caught by
                    // missingProperty below.
                    cardPin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cardPin",
                        "cardPin",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // If cardPin appeared more than once, the last value read is the one used.
        return PrepaidCardSetPinRequest(
            cardPin = cardPin
                ?: throw Util.missingProperty(
                    "cardPin",
                    "cardPin",
                    reader,
                ),
        )
    }

    /**
     * Writes exactly one key; a null value argument is rejected before anything is written.
     */
    override fun toJson(writer: JsonWriter, value: PrepaidCardSetPinRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardPin")
        stringAdapter.toJson(writer, value.cardPin)
        writer.endObject()
    }

    /**
     * 46 matches the length of the finished text.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PrepaidCardSetPinRequest").append(')')
    }
}
