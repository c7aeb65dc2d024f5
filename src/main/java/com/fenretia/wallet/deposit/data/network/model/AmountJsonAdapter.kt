/*
 * Converts between JSON objects with "currency" and "amount" keys and Amount values using Moshi.
 * fromJson reads the currency through a String adapter and the amount through a BigDecimal
 * adapter, both obtained from the same Moshi instance. It skips unknown keys and checks only after
 * the closing brace that both keys arrived. An explicit JSON null fails as soon as it is read, so
 * a null local after the loop always means the key was absent. toJson writes currency and then
 * amount.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import kotlin.collections.emptySet

class AmountJsonAdapter(
        moshi: Moshi,
        ) : JsonAdapter<Amount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "amount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "currency")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "amount")
    override fun fromJson(reader: JsonReader): Amount {
        var currency: String? = null
        var amount: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currency = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("currency", "currency", reader)
                }
                1 -> {
                    amount = bigDecimalAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra fields sent by the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result_1 = true
        var result_2 = true
        if (currency == null) {
            result_1 = false
        }
        if (amount == null) {
            result_2 = false
        }
        if (result_1 && result_2) {
            return Amount(
                currency = currency as String,
                amount = amount as BigDecimal
            )
        } else {
            // Only the first missing property is reported. If both keys are absent, the elvis
            // keeps the currency error and the amount check does not replace it.
            var exception: JsonDataException? = null
            if (!result_1) {
                exception = ((exception ?: Util.missingProperty("currency", "currency", reader)))
            }
            if (!result_2) {
                exception = ((exception ?: Util.missingProperty("amount", "amount", reader)))
            }
            throw exception!!
        }
    }

    override fun toJson(writer: JsonWriter, value_: Amount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    /**
     * 28 is the exact length of the resulting string, "GeneratedJsonAdapter(Amount)".
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Amount").append(')')
    }
}
