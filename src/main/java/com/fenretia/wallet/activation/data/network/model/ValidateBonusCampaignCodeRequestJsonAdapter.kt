/*
 * Converts ValidateBonusCampaignCodeRequest to and from a JSON object with two required string
 * keys. fromJson accepts the keys in any order and skips unknown keys. One string adapter from the
 * Moshi instance serves both fields.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateBonusCampaignCodeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValidateBonusCampaignCodeRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("bonusCode", "qualifyingEvent")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bonusCode")

    override fun fromJson(reader: JsonReader): ValidateBonusCampaignCodeRequest {
        reader.beginObject()

        var bonusCode: String? = null
        var qualifyingEvent: String? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here, naming both the property and the JSON key.
                0 -> bonusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonusCode", "bonusCode", reader)
                1 -> qualifyingEvent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qualifyingEvent", "qualifyingEvent", reader)
            }
        }
        reader.endObject()
        // No defaults path is needed because both fields are required. For example,
        // {"bonusCode":"X"} passes the loop and then fails here with a missing-property error for
        // qualifyingEvent.
        return ValidateBonusCampaignCodeRequest(
            bonusCode = bonusCode ?: throw Util.missingProperty("bonusCode", "bonusCode", reader),
            qualifyingEvent = qualifyingEvent ?: throw Util.missingProperty("qualifyingEvent", "qualifyingEvent", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidateBonusCampaignCodeRequest?) {
        if (value == null) {
            // A null value throws instead of writing JSON null. Callers that need null output must
            // wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bonusCode")
        stringAdapter.toJson(writer, value.bonusCode)
        writer.name("qualifyingEvent")
        stringAdapter.toJson(writer, value.qualifyingEvent)
        writer.endObject()
    }

    /**
     * The capacity of 54 is 21 characters of prefix, plus 32 for the class name, plus 1.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ValidateBonusCampaignCodeRequest").append(')')
    }
}
