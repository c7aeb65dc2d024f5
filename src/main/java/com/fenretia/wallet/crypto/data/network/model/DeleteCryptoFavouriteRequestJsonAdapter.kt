/*
 * Reads and writes DeleteCryptoFavouriteRequest as a JSON object with one currency key through
 * Moshi's streaming API. fromJson skips every other key and rejects a null currency inside the
 * loop, and it rejects an absent one after the object closes. toJson writes the single key.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class DeleteCryptoFavouriteRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeleteCryptoFavouriteRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currency")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "currency")

    /**
     * Capacity 50 matches the result: 21 prefix characters, 28 for the class name and one for the
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("DeleteCryptoFavouriteRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): DeleteCryptoFavouriteRequest {
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If currency repeats, the last value wins, but a null at any occurrence throws at
                // once.
                0 -> currency = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("currency", "currency", reader)
            }
        }
        reader.endObject()
        return DeleteCryptoFavouriteRequest(
            currency = currency ?: throw Util.missingProperty("currency", "currency",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteCryptoFavouriteRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
