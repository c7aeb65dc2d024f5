/*
 * Converts a promotion object to and from MerchantPromotionResponse, keyed on "type", "amount" and
 * "spins". The "amount" value goes to Moshi's adapter for MerchantPromotionAmountResponse, so
 * nested amounts are parsed the way that type's adapter parses them. fromJson gathers the three
 * slots in locals and builds the result once the object closes. toJson writes all three keys in a
 * fixed order.
 */
package com.fenretia.wallet.merchants.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MerchantPromotionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MerchantPromotionResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "amount",
        "spins",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    private val nullableMerchantPromotionAmountResponseAdapter: JsonAdapter<MerchantPromotionAmountResponse?> =
        moshi.adapter(
            MerchantPromotionAmountResponse::class.java,
            emptySet(),
            "amount",
        )

    /**
     * Using the boxed Integer class lets a JSON null read as a null spin count, whereas the
     * primitive int adapter would reject it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "spins",
    )

    /**
     * A repeated key keeps its last value, and any of the three keys that is missing leaves that
     * property null.
     */
    override fun fromJson(reader: JsonReader): MerchantPromotionResponse {
        var type: String? = null
        var amount: MerchantPromotionAmountResponse? = null
        var spins: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> amount = nullableMerchantPromotionAmountResponseAdapter.fromJson(reader)
                2 -> spins = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MerchantPromotionResponse(
            type = type,
            amount = amount,
            spins = spins,
        )
    }

    /**
     * A null amount is passed to the nested adapter unchanged, so writing it depends on that
     * adapter accepting null.
     */
    override fun toJson(writer: JsonWriter, value_: MerchantPromotionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("amount")
        nullableMerchantPromotionAmountResponseAdapter.toJson(writer, value_.amount)
        writer.name("spins")
        nullableIntAdapter.toJson(writer, value_.spins)
        writer.endObject()
    }

    /**
     * 47 is 21 characters for "GeneratedJsonAdapter(", plus 25 for "MerchantPromotionResponse",
     * plus 1 for ")".
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("MerchantPromotionResponse")
        append(')')
    }
}
