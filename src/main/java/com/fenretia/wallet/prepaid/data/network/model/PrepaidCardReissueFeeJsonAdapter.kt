/*
 * Converts PrepaidCardReissueFee to and from a JSON object holding an amount and a currency. Each
 * value is handled by an adapter obtained from the Moshi instance at construction. Reading accepts
 * the two keys in any order and ignores unknown keys. It fails if either value is null or absent.
 * Writing emits both keys.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import com.squareup.moshi.internal.Util

class PrepaidCardReissueFeeJsonAdapter(moshi: Moshi) : JsonAdapter<PrepaidCardReissueFee>() {
    override fun fromJson(reader: JsonReader): PrepaidCardReissueFee {
        reader.beginObject()
        var amount: BigDecimal? = null
        var currency: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's position in options (0 for amount, 1 for currency) or
            // -1 for any other key, whose name and value are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amount", "amount", reader
                )

                1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currency", "currency", reader
                )

            }
        }
        reader.endObject()

        // Neither field has a default, so a key absent from the object is reported here, after the
        // whole object was consumed, while an explicit JSON null already failed during the loop.
        if (amount == null) throw Util.missingProperty("amount", "amount", reader)
        if (currency == null) throw Util.missingProperty("currency", "currency", reader)
        return PrepaidCardReissueFee(
            amount = amount,
            currency = currency
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrepaidCardReissueFee?) {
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

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PrepaidCardReissueFee").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")
}
