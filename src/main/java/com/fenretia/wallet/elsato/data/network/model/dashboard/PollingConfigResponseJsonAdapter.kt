/*
 * Converts PollingConfigResponse to and from JSON using boxed Int and Boolean adapters from Moshi.
 * Both fields are optional, so reading never throws for a missing or null key; either one simply
 * stays null.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PollingConfigResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PollingConfigResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "oddsInterval",
            "enabled"
        )

    /**
     * javaObjectType asks for the boxed Integer type, so the adapter can yield null instead of a
     * primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "oddsInterval")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    override fun fromJson(reader: JsonReader): PollingConfigResponse {
        var oddsInterval: Int? = null
        var enabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so an explicit null and an absent key both leave
                // oddsInterval null; a repeated key keeps the last value.
                0 -> oddsInterval = nullableIntAdapter.fromJson(reader)
                1 -> enabled = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside options are skipped together with their values, so
                    // {"enabled":true,"extra":1} yields enabled=true and oddsInterval=null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PollingConfigResponse(
            oddsInterval = oddsInterval,
            enabled = enabled
        )
    }

    override fun toJson(writer: JsonWriter, value: PollingConfigResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("oddsInterval")
        nullableIntAdapter.toJson(writer, value.oddsInterval)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    /**
     * 43 is the exact result length: 21 prefix characters, 21 for the type name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PollingConfigResponse").append(')')
    }
}
