/*
 * Converts AnalyticsConsentRequest to and from a JSON object that has one boolean key,
 * isConsentGiven. fromJson matches key names against options and hands each matched value to
 * booleanAdapter. toJson writes the same key through the same adapter. Neither direction falls
 * back to a default: a missing key, a null value or a null object raises an exception.
 */
package com.fenretia.wallet.belvolio.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnalyticsConsentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnalyticsConsentRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("isConsentGiven")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isConsentGiven")

    override fun fromJson(reader: JsonReader): AnalyticsConsentRequest {
        var isConsentGiven: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for isConsentGiven and -1 for any other key, whose name and value
            // are then skipped. If the key repeats, the last value wins.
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
        // The key is checked only after endObject, so a body such as {} gets past the loop and
        // then fails here with missingProperty.
        return AnalyticsConsentRequest(
            consentGiven = isConsentGiven ?: throw Util.missingProperty("isConsentGiven", "isConsentGiven", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AnalyticsConsentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isConsentGiven")
        booleanAdapter.toJson(writer, value_.consentGiven)
        writer.endObject()
    }

    /**
     * The capacity of 45 is the exact length of the result: 21 characters of prefix, 23 of class
     * name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AnalyticsConsentRequest").append(')')
    }
}
