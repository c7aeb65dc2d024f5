/*
 * Maps the one-key object {"action": ...} to MerchantRedirectClickEventResponse and back, skipping
 * any other key while reading and refusing a null value while writing.
 */
package com.fenretia.wallet.merchants.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MerchantRedirectClickEventResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MerchantRedirectClickEventResponse>() {

    /**
     * With a single option, selectName returns 0 for "action" and -1 for every other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(),
            "action")

    override fun fromJson(reader: JsonReader): MerchantRedirectClickEventResponse {
        // Stays null when "action" is absent, so an empty object {} gives action = null.
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> action = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping the name and then the value keeps the reader on the next key,
                    // however deep the ignored value is.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MerchantRedirectClickEventResponse(
            action = action)
    }

    override fun toJson(writer: JsonWriter, value: MerchantRedirectClickEventResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when action is null; serializeNulls on the writer decides
        // whether the pair survives.
        writer.name("action")
        this.nullableStringAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(56) { append("GeneratedJsonAdapter(").append("MerchantRedirectClickEventResponse").append(')') }
    }
}
