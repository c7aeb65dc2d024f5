/*
 * Reads and writes LimitsInfoRequest as a JSON object with three string keys, all handled by one
 * String adapter from the given Moshi. fromJson collects values in a single pass and skips unknown
 * keys. It builds the request only after the object is closed, so every key must be present.
 * toJson writes the three keys in a fixed order and rejects a null request.
 */
package com.fenretia.wallet.moneytransfer.data.network.model.limitsinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LimitsInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LimitsInfoRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("currency", "senderCountry", "recipientCountry")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    override fun fromJson(reader: JsonReader): LimitsInfoRequest {
        var currency: String? = null
        var senderCountry: String? = null
        var recipientCountry: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once with unexpectedNull, while a repeated key
                // overwrites the earlier value.
                0 -> currency = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currency", "currency", reader)
                1 -> senderCountry = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("senderCountry", "senderCountry", reader)
                2 -> recipientCountry = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recipientCountry", "recipientCountry", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys are checked in declaration order, so when currency and senderCountry are
        // both missing the error names currency.
        return LimitsInfoRequest(
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            senderCountry = senderCountry
                ?: throw Util.missingProperty("senderCountry", "senderCountry", reader),
            recipientCountry = recipientCountry
                ?: throw Util.missingProperty("recipientCountry", "recipientCountry", reader)
        )
    }

    /**
     * Needs a non-null value; callers that may pass null wrap this adapter with nullSafe, as the
     * message says.
     */
    override fun toJson(writer: JsonWriter, value: LimitsInfoRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("senderCountry")
        stringAdapter.toJson(writer, value.senderCountry)
        writer.name("recipientCountry")
        stringAdapter.toJson(writer, value.recipientCountry)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LimitsInfoRequest)"
}
