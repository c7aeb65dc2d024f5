/*
 * Converts PrizeDrawRegistrationRequest to and from a JSON object with three string keys, using
 * one shared String adapter for every field. fromJson collects fields in any order into nullable
 * locals and builds the object only after the JSON object closes, while toJson writes the keys in
 * a fixed order.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrizeDrawRegistrationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrizeDrawRegistrationRequest>() {
    /**
     * selectName returns the index of a name in this list, so the order here must match the 0, 1
     * and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "currentDate",
        "language",
        "countryId",
    )

    /**
     * Created once at construction and reused for all three fields, since they share the String
     * type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "currentDate"
    )

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("PrizeDrawRegistrationRequest").append(')')
        }

    /**
     * An explicit JSON null for any key throws at once through unexpectedNull, and a key that
     * never appears throws through missingProperty after endObject; a repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): PrizeDrawRegistrationRequest {
        var currentDate: String? = null
        var language: String? = null
        var countryId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    currentDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentDate",
                        "currentDate", reader)
                }
                1 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                        "language", reader)
                }
                2 -> {
                    countryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryId",
                        "countryId", reader)
                }
            }
        }
        reader.endObject()
        return PrizeDrawRegistrationRequest(
            currentDate = currentDate ?: throw Util.missingProperty("currentDate", "currentDate",
                reader),
            language = language ?: throw Util.missingProperty("language", "language", reader),
            countryId = countryId ?: throw Util.missingProperty("countryId", "countryId",
                reader)
        )
    }

    /**
     * A null value throws, so callers that need nullable output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PrizeDrawRegistrationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentDate")
        stringAdapter.toJson(writer, value_.currentDate)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("countryId")
        stringAdapter.toJson(writer, value_.countryId)
        writer.endObject()
    }
}
