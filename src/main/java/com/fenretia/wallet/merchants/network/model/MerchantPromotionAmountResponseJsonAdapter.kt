/*
 * Reads and writes the two-key amount object for MerchantPromotionAmountResponse with one shared
 * string adapter, matching keys by their position in the options table and ignoring any other key.
 */
package com.fenretia.wallet.merchants.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MerchantPromotionAmountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MerchantPromotionAmountResponse>() {

    /**
     * Index 0 is "currency" and index 1 is "value"; the when branches in fromJson rely on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "currency",
        "value")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(),
            "currency")

    override fun fromJson(reader: JsonReader): MerchantPromotionAmountResponse {
        // Both values start null, so {"currency":"EUR"} yields value = null, and a repeated key
        // keeps its last value.
        var currency: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currency = this.nullableStringAdapter.fromJson(reader)
                1 -> value = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped name first, then value, so everything nested under
                    // it is discarded whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MerchantPromotionAmountResponse(
            currency = currency,
            value = value)
    }

    override fun toJson(writer: JsonWriter, value: MerchantPromotionAmountResponse?) {
        // A null is refused here instead of being emitted as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        this.nullableStringAdapter.toJson(writer, value.currency)
        writer.name("value")
        this.nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(53) { append("GeneratedJsonAdapter(").append("MerchantPromotionAmountResponse").append(')') }
    }
}
