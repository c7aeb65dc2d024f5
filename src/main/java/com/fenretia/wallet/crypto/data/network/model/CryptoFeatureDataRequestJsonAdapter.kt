/*
 * Reads and writes CryptoFeatureDataRequest as a JSON object with the single string field
 * properties. fromJson skips unknown names together with their values and fails when properties is
 * null or absent. toJson writes the field and refuses a null value.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CryptoFeatureDataRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CryptoFeatureDataRequest>() {
    /**
     * selectName returns 0 for "properties" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("properties")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "properties")

    override fun fromJson(reader: JsonReader): CryptoFeatureDataRequest {
        var properties: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here; a missing key is caught after the loop.
                0 -> properties = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "properties", "properties", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws when the object ended without a properties key, for example {} or {"other":1}.
        return CryptoFeatureDataRequest(
            properties = properties ?: throw Util.missingProperty("properties", "properties",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CryptoFeatureDataRequest?) {
        if (value == null) {
            // Null is refused; to write nullable values, wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("properties")
        stringAdapter.toJson(writer, value.properties)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CryptoFeatureDataRequest").append(')')
    }
}
