/*
 * Reads and writes a promotion amount object that has a "currency" string and a "value" decimal,
 * using Moshi sub-adapters fetched once in the constructor. fromJson fills local slots as the keys
 * arrive and builds the result at the end. toJson writes both keys in a fixed order.
 */
package com.fenretia.wallet.merchants.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

class MerchantPromotionAmountResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MerchantPromotionAmountResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "currency",
        "value",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "currency",
    )

    /**
     * The Moshi instance passed in must be able to supply a BigDecimal adapter, or this lookup
     * fails while the adapter is being constructed.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "value",
    )

    /**
     * Missing keys stay null and unknown keys are skipped. For example, {"currency": "EUR",
     * "note": "x"} gives currency "EUR" and value null.
     */
    override fun fromJson(reader: JsonReader): MerchantPromotionAmountResponse {
        var currency: String? = null
        var value: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currency = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MerchantPromotionAmountResponse(
            currency = currency,
            value = value,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MerchantPromotionAmountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("value")
        nullableBigDecimalAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * 53 is 21 characters for "GeneratedJsonAdapter(", plus 31 for the class name, plus 1 for ")".
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
        append("MerchantPromotionAmountResponse")
        append(')')
    }
}
