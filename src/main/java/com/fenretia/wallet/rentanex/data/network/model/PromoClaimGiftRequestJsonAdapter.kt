/*
 * Converts PromoClaimGiftRequest to and from a JSON object with the keys language and countryId.
 * fromJson matches each name against the options table, so those keys map to indices 0 and 1, and
 * it skips any other key. An explicit null for either field is rejected at once. If either key is
 * still unset when the object ends, a missing-property error is thrown and no request is built.
 * toJson writes both keys in a fixed order and throws NullPointerException when given a null
 * value.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PromoClaimGiftRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromoClaimGiftRequest>() {
    private val options = JsonReader.Options.of("language", "countryId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "language")

    /**
     * The capacity 43 is the exact length: 21 characters of prefix, 21 of class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PromoClaimGiftRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): PromoClaimGiftRequest {
        var language: String? = null
        var countryId: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "language", "language", reader)
                }
                1 -> {
                    countryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "countryId", "countryId", reader)
                }
            }
        }
        reader.endObject()
        // A null here means the key never appeared, so this reports a missing property rather than
        // a null value.
        return PromoClaimGiftRequest(
            language = language ?: throw Util.missingProperty("language", "language", reader),
            countryId = countryId ?: throw Util.missingProperty("countryId", "countryId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PromoClaimGiftRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("countryId")
        stringAdapter.toJson(writer, value.countryId)
        writer.endObject()
    }
}
