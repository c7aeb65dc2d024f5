/*
 * Parses and writes BavCountryConfigResponse, whose single key "supportedVendors" holds a list of
 * VerificationProvider values. Unlike the request adapters, nothing here is required. A missing
 * key, a JSON null, or an object with only unknown keys all give a response whose list is null.
 * Elements are decoded by whatever adapter Moshi supplies for VerificationProvider.
 */
package com.fenretia.wallet.risk.data.network.model.bav.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import verification.VerificationProvider

class BavCountryConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BavCountryConfigResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("supportedVendors")

    private val nullableListOfBavVendorAdapter: JsonAdapter<List<VerificationProvider>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, VerificationProvider::class.java),
            emptySet(),
            "supportedVendors"
        )

    override fun fromJson(reader: JsonReader): BavCountryConfigResponse {
        var supportedVendors: List<VerificationProvider>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: the list adapter's result, null included, is stored
                // as is, and a repeated key keeps the last value.
                0 -> supportedVendors = nullableListOfBavVendorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BavCountryConfigResponse(
            supportedVendors = supportedVendors
        )
    }

    override fun toJson(writer: JsonWriter, value: BavCountryConfigResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("supportedVendors")
        // A null list is handed to the list adapter rather than left out here.
        nullableListOfBavVendorAdapter.toJson(writer, value.supportedVendors)
        writer.endObject()
    }

    /**
     * Capacity 46 is 21 + 24 + 1, the exact length of
     * "GeneratedJsonAdapter(BavCountryConfigResponse)".
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("BavCountryConfigResponse").append(')')
    }
}
