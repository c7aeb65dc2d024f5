/*
 * Converts RentaNexItemDetailsRequest to and from JSON with Moshi. All three properties are
 * non-null and have no defaults, so fromJson needs no mask or reflection. It collects values into
 * nullable locals and builds the object only once every key has been seen.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class RentaNexItemDetailsRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RentaNexItemDetailsRequest>() {

    /**
     * selectName maps a key to its index in this list, or to -1 for an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("language",
            "countryId",
            "currentDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "language")

    override fun fromJson(reader: JsonReader): RentaNexItemDetailsRequest {
        var language: String? = null
        var countryId: String? = null
        var currentDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails at once with unexpectedNull; a
                // repeated key keeps its last value.
                0 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "language", "language", reader)
                1 -> countryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "countryId", "countryId", reader)
                2 -> currentDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currentDate", "currentDate", reader)
                -1 -> {
                    // Keys other than the three are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object throws missingProperty, naming the first missing one in the
        // order language, countryId, currentDate.
        return RentaNexItemDetailsRequest(
                language = language ?: throw Util.missingProperty("language", "language", reader),
                countryId = countryId ?: throw Util.missingProperty("countryId", "countryId",
                        reader),
                currentDate = currentDate ?: throw Util.missingProperty("currentDate",
                        "currentDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RentaNexItemDetailsRequest?) {
        if (value_ == null) {
            // Null is rejected here; callers that need to write null wrap the adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("countryId")
        stringAdapter.toJson(writer, value_.countryId)
        writer.name("currentDate")
        stringAdapter.toJson(writer, value_.currentDate)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(capacity = 53) {
                append("GeneratedJsonAdapter(")
                append("RentaNexItemDetailsRequest")
                append(')')
            }
}
