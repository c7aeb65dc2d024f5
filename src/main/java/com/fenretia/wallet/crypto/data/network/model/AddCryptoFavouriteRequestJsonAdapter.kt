/*
 * Moshi adapter that reads and writes AddCryptoFavouriteRequest as a one-field JSON object.
 * fromJson matches each name against options, collects currency, and builds the request once the
 * object closes. toJson writes the single field through the same string adapter.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.io.IOException

class AddCryptoFavouriteRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddCryptoFavouriteRequest>() {
    private val options = JsonReader.Options.of("currency")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "currency",
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AddCryptoFavouriteRequest {
        reader.beginObject()
        var currency: String? = null
        while (reader.hasNext()) {
            // selectName gives the index into options: 0 for currency and -1 for any other name,
            // whose name and value are skipped. A repeated currency key keeps the last value.
            when (reader.selectName(options)) {
                0 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddCryptoFavouriteRequest(
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: AddCryptoFavouriteRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(AddCryptoFavouriteRequest)"
}
