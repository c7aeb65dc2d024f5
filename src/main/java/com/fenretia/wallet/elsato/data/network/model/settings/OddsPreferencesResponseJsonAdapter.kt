/*
 * Converts OddsPreferencesResponse to and from JSON with Moshi. A ConfigurationResponse adapter
 * handles the nested configuration object, and a string adapter handles termsAndConditions.
 * fromJson keeps both values in nullable locals while it reads the keys. It builds the result only
 * after endObject, throwing if either value is null or missing. toJson writes the two keys in the
 * same order they are declared.
 */
package com.fenretia.wallet.elsato.data.network.model.settings

import com.fenretia.wallet.elsato.data.network.model.dashboard.ConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OddsPreferencesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OddsPreferencesResponse>() {
    /**
     * selectName returns 0 for configuration and 1 for termsAndConditions, which are the branch
     * numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "configuration", "termsAndConditions"
    )
    /**
     * Parsing the nested object is left to whatever adapter Moshi supplies for
     * ConfigurationResponse.
     */
    private val configurationResponseAdapter: JsonAdapter<ConfigurationResponse> = moshi.adapter(
        ConfigurationResponse::class.java, emptySet(),
        "configuration"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "termsAndConditions"
    )

    override fun fromJson(reader: JsonReader): OddsPreferencesResponse {
        var configuration: ConfigurationResponse? = null
        var termsAndConditions: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null configuration throws at once, while an absent key is caught
                    // only after the loop.
                    configuration = configurationResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "configuration",
                        "configuration", reader
                    )
                }

                1 -> {
                    termsAndConditions = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "termsAndConditions", "termsAndConditions",
                        reader
                    )
                }

                -1 -> { // Unknown name, skip it.
                    // Skipping both the name and its value keeps the reader in step for the next
                    // hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are checked in declaration order, so if both keys are missing, the error
        // names configuration.
        return OddsPreferencesResponse(
            configuration = configuration ?: throw Util.missingProperty(
                "configuration",
                "configuration", reader
            ),
            termsAndConditions = termsAndConditions ?: throw Util.missingProperty(
                "termsAndConditions", "termsAndConditions", reader
            )
        )
    }

    /**
     * Refuses a null root value, so the writer never emits a partial object.
     */
    override fun toJson(writer: JsonWriter, value_: OddsPreferencesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("configuration")
        configurationResponseAdapter.toJson(writer, value_.configuration)
        writer.name("termsAndConditions")
        stringAdapter.toJson(writer, value_.termsAndConditions)
        writer.endObject()
    }

    /**
     * A capacity of 45 is the exact length: 21 characters for "GeneratedJsonAdapter(", 23 for the
     * class name and 1 for ")".
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("OddsPreferencesResponse").append(')')
    }
}
