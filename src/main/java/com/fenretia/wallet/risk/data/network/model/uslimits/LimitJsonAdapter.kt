/*
 * Converts Limit to and from a JSON object with the keys maxLimit and currency. fromJson leaves
 * both fields null unless their keys are present, ignores unknown names and never fails because a
 * key is absent. toJson writes both names in a fixed order and rejects only a null Limit.
 */
package com.fenretia.wallet.risk.data.network.model.uslimits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import kotlin.collections.emptySet

class LimitJsonAdapter(moshi: Moshi) : JsonAdapter<Limit>() {
    private val options: JsonReader.Options = JsonReader.Options.of("maxLimit",
    "currency")

    /**
     * Moshi has no built-in BigDecimal adapter, so the Moshi instance passed in must supply one,
     * or this lookup fails when the adapter is constructed.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "maxLimit")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "currency")

    override fun fromJson(reader: JsonReader): Limit {
        var maxLimit: BigDecimal? = null
        var currency: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The number's text format is decided by the BigDecimal adapter, not here.
                0 -> maxLimit = nullableBigDecimalAdapter.fromJson(reader)
                1 -> currency = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"currency":"USD"} this returns a Limit with maxLimit null and currency "USD".
        return Limit(
            maxLimit = maxLimit,
            currency = currency
        )
    }

    override fun toJson(writer: JsonWriter, value_: Limit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // maxLimit is always written before currency, whatever order the keys arrived in.
        writer.name("maxLimit")
        nullableBigDecimalAdapter.toJson(writer, value_.maxLimit)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }

    /**
     * 27 is the label length: 21 characters of prefix, 5 of type name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Limit").append(')')
    }
}
