/*
 * Maps TotalIneligibleBalanceResponse to and from a flat JSON object with an amount and a
 * currency. fromJson fills two locals while scanning keys and constructs the value only once both
 * are confirmed present. toJson writes the two fields back in the same order.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class TotalIneligibleBalanceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TotalIneligibleBalanceResponse>() {

    private val options = JsonReader.Options.of(
        "amount",
        "currency"
    )

    /**
     * Moshi has no built-in BigDecimal adapter, so the Moshi instance passed in must have one
     * registered, or this lookup throws during construction.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    override fun fromJson(reader: JsonReader): TotalIneligibleBalanceResponse {
        var amount: BigDecimal? = null
        var currency: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"amount":12.50,"currency":"EUR","note":1}, branches 0, 1 and -1 run in that
                // order, and note is discarded.
                0 -> amount = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)

                // The currency is not checked against any list of codes; any non-null string is
                // accepted.
                1 -> currency = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currency", "currency", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Check for required fields
        if (amount == null) throw Util.missingProperty("amount", "amount", reader)
        if (currency == null) throw Util.missingProperty("currency", "currency", reader)

        return TotalIneligibleBalanceResponse(
            amount = amount,
            currency = currency
        )
    }

    override fun toJson(writer: JsonWriter, value_: TotalIneligibleBalanceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }

    /**
     * 52 is exactly the length of the text built here: 21 characters of prefix, 30 of the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(52).append("GeneratedJsonAdapter(").append("TotalIneligibleBalanceResponse")
            .append(')').toString()
}
