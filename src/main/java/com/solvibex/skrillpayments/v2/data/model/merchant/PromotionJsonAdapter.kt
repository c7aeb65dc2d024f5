/*
 * Converts a Promotion to and from a JSON object with the keys "type" and "amount", passing each
 * value to the adapter Moshi supplies for its type. Reading matches keys by index against options,
 * skips keys it does not know, and requires both keys to be present and non-null. Writing emits
 * both keys in a fixed order and refuses a null Promotion.
 */
package com.solvibex.skrillpayments.v2.data.model.merchant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromotionJsonAdapter(moshi: Moshi) : JsonAdapter<Promotion>() {
    /**
     * The index order here must match the when branches in fromJson, where 0 is "type" and 1 is
     * "amount".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "amount")

    private val promotionTypeAdapter: JsonAdapter<PromotionType> =
        moshi.adapter(PromotionType::class.java, emptySet(), "type")

    private val promotionAmountAdapter: JsonAdapter<PromotionAmount> =
        moshi.adapter(PromotionAmount::class.java, emptySet(), "amount")

    override fun toString(): String = "GeneratedJsonAdapter(Promotion)"

    override fun fromJson(reader: JsonReader): Promotion {
        var promotionType: PromotionType? = null
        var promotionAmount: PromotionAmount? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any other key, so {"type":…,"extra":1,"amount":…} skips
            // "extra"; if a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, while a key that never appears is
                    // caught only after endObject.
                    promotionType = promotionTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    promotionAmount = promotionAmountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Check if the type and amount are not null, and if they are, throw an exception
        val typeResult = promotionType ?: throw Util.missingProperty("type", "type", reader)
        val amountResult = promotionAmount ?: throw Util.missingProperty("amount", "amount", reader)

        // Construct the object with the result
        return Promotion(
            type = typeResult,
            amount = amountResult
        )
    }

    override fun toJson(writer: JsonWriter, value: Promotion?) {
        // A null value is never written as JSON null; callers that need that must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("type")
        promotionTypeAdapter.toJson(writer, value.type)

        writer.name("amount")
        promotionAmountAdapter.toJson(writer, value.amount)

        writer.endObject()
    }
}
