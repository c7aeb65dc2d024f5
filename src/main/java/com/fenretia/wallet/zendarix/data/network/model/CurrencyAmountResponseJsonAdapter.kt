/*
 * Decodes and encodes CurrencyAmountResponse as a JSON object with the required string keys
 * displayAmount and currency. fromJson matches each key by its index in options and ignores
 * unknown keys. It throws if either known key is null or absent. toJson writes displayAmount and
 * then currency. Both keys go through one String adapter taken from the Moshi instance.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurrencyAmountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CurrencyAmountResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("displayAmount", "currency")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "displayAmount"
        )

    /**
     * Locals start at null so that a key which never appears can be told apart from one that did.
     * A JSON null never reaches them, because it throws first.
     */
    override fun fromJson(reader: JsonReader): CurrencyAmountResponse {
        var displayAmount: String? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayAmount =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "displayAmount",
                        "displayAmount",
                        reader
                    )

                1 -> currency =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currency",
                        "currency",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CurrencyAmountResponse(
            displayAmount = displayAmount ?: throw Util.missingProperty(
                "displayAmount",
                "displayAmount",
                reader
            ),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    /**
     * A null value throws here rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CurrencyAmountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayAmount")
        stringAdapter.toJson(writer, value_.displayAmount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }

    /**
     * The capacity passed to buildString only sizes the initial buffer; the result is always
     * GeneratedJsonAdapter(CurrencyAmountResponse).
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("CurrencyAmountResponse")
            append(')')
        }
}
