/*
 * Converts a merchant rollout JSON object to a MerchantRolloutResponse and back, with four
 * optional fields. fromJson matches each key against the options table and passes the value to the
 * matching nullable adapter. It builds the result only after the closing brace, so key order does
 * not matter. toJson writes the same four keys in a fixed order. The JSON keys merchantClickEvent
 * and merchantRedirectClickEvent map to the properties clickEvent and redirectClickEvent.
 */
package com.fenretia.wallet.merchants.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MerchantRolloutResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MerchantRolloutResponse>() {

    /**
     * selectName returns the position of the matched key in this table, so entries 0 to 3 must
     * stay in the same order as the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "location",
            "source",
            "merchantClickEvent",
            "merchantRedirectClickEvent",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "location")

    private val nullableMerchantClickEventResponseAdapter: JsonAdapter<MerchantClickEventResponse?> =
        moshi.adapter(
            MerchantClickEventResponse::class.java,
            emptySet(),
            "clickEvent",
        )

    private val nullableMerchantRedirectClickEventResponseAdapter: JsonAdapter<MerchantRedirectClickEventResponse?> =
        moshi.adapter(
            MerchantRedirectClickEventResponse::class.java,
            emptySet(),
            "redirectClickEvent",
        )

    /**
     * Every field is optional: a missing key or a JSON null leaves it null, so an empty object {}
     * yields a response with all four properties null. If a key appears twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): MerchantRolloutResponse {
        var location: String? = null
        var source: String? = null
        var clickEvent: MerchantClickEventResponse? = null
        var redirectClickEvent: MerchantRedirectClickEventResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> location = nullableStringAdapter.fromJson(reader)
                1 -> source = nullableStringAdapter.fromJson(reader)
                2 -> clickEvent = nullableMerchantClickEventResponseAdapter.fromJson(reader)
                3 -> redirectClickEvent =
                    nullableMerchantRedirectClickEventResponseAdapter.fromJson(reader)

                -1 -> {
                    // An unknown key gives -1 without consuming the name, so the name and its
                    // whole value, nested or not, are both skipped to keep the reader aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MerchantRolloutResponse(
            location = location,
            source = source,
            clickEvent = clickEvent,
            redirectClickEvent = redirectClickEvent,
        )
    }

    /**
     * All four names are always written; whether a null value actually appears in the output is
     * left to the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: MerchantRolloutResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        nullableStringAdapter.toJson(writer, value.location)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.name("merchantClickEvent")
        nullableMerchantClickEventResponseAdapter.toJson(writer, value.clickEvent)
        writer.name("merchantRedirectClickEvent")
        nullableMerchantRedirectClickEventResponseAdapter.toJson(writer, value.redirectClickEvent)
        writer.endObject()
    }

    /**
     * The capacity 45 is the exact label length: 21 characters for the prefix, 23 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("MerchantRolloutResponse").append(')')
        }
}
