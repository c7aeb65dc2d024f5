/*
 * Converts a promotion object to and from MerchantPromotionResponse. "type" is read as a string,
 * and "amounts" as a list whose elements go through the adapter Moshi supplies for
 * MerchantPromotionAmountResponse. Both delegates are looked up once, at construction, and reused
 * by fromJson and toJson; fromJson ignores keys outside the options table.
 */
package com.fenretia.wallet.merchants.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MerchantPromotionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MerchantPromotionResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "amounts")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Types.newParameterizedType builds the full List<MerchantPromotionAmountResponse> type so
     * Moshi can find an adapter for it despite erasure; that adapter handles each array element in
     * turn.
     */
    private val nullableListOfMerchantPromotionAmountResponseAdapter:
            JsonAdapter<List<MerchantPromotionAmountResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            MerchantPromotionAmountResponse::class.java), emptySet(), "amounts")

    override fun fromJson(reader: JsonReader): MerchantPromotionResponse {
        // Missing keys leave these null, while an empty JSON array gives an empty list rather than
        // null.
        var type: String? = null
        var amounts: List<MerchantPromotionAmountResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = this.nullableStringAdapter.fromJson(reader)
                1 -> amounts = this.nullableListOfMerchantPromotionAmountResponseAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched key returns -1, and its name and value are both consumed so the
                    // loop continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MerchantPromotionResponse(
            type = type,
            amounts = amounts)
    }

    override fun toJson(writer: JsonWriter, value: MerchantPromotionResponse?) {
        // Throws on a null promotion; wrapping the adapter with nullSafe() is the way to write
        // JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // "type" is always written before "amounts"; null properties follow the writer's
        // serializeNulls setting.
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value.type)
        writer.name("amounts")
        this.nullableListOfMerchantPromotionAmountResponseAdapter.toJson(writer, value.amounts)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(47) { append("GeneratedJsonAdapter(").append("MerchantPromotionResponse").append(')') }
    }
}
