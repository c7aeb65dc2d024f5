/*
 * Reads and writes AnalyticsConsentResponse as a JSON object with the single boolean key
 * isConsentGiven. While reading, it walks every key, fills the one it knows through booleanAdapter
 * and discards the rest. Writing emits exactly that key. A JSON null for the flag, an absent flag
 * or a null value passed to toJson each end in an exception.
 */
package com.fenretia.wallet.belvolio.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnalyticsConsentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnalyticsConsentResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("isConsentGiven")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isConsentGiven")

    override fun fromJson(reader: JsonReader): AnalyticsConsentResponse {
        var isConsentGiven: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and fall into the else branch. skipName must come before
            // skipValue so that the reader steps past the whole pair.
            when (reader.selectName(options)) {
                0 -> {
                    isConsentGiven = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isConsentGiven", "isConsentGiven", reader)
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // After the object closes, a flag that never appeared raises missingProperty instead of
        // defaulting to false.
        return AnalyticsConsentResponse(
            consentGiven = isConsentGiven ?: throw Util.missingProperty("isConsentGiven", "isConsentGiven", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AnalyticsConsentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isConsentGiven")
        booleanAdapter.toJson(writer, value_.consentGiven)
        writer.endObject()
    }

    /**
     * 46 is the exact string length: the 21-character prefix, the 24-character class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AnalyticsConsentResponse").append(')')
    }
}
