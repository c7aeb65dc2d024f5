/*
 * Reads and writes ExchangeRate as a flat JSON object through Moshi. Names are matched with the
 * options table, and each value goes to one of two shared delegates, one for strings and one for
 * BigDecimal. Every field is nullable and has no default, so fromJson never fails on a missing key
 * or a JSON null; either case leaves that field null.
 */
package com.fenretia.wallet.transactions.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

class ExchangeRateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExchangeRate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fromCurrency", 
                                                    "fxFactor", 
                                                    "rate", 
                                                    "toCurrency")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "fromCurrency")

    /**
     * Serves both fxFactor and rate. It is resolved once here, so a Moshi instance without a
     * BigDecimal adapter fails when this adapter is built, not on the first read.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "fxFactor")

    override fun fromJson(reader: JsonReader): ExchangeRate {
        var fromCurrency: String? = null
        var fxFactor: BigDecimal? = null
        var rate: BigDecimal? = null
        var toCurrency: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key overwrites the earlier value, so the
            // last one read wins.
            when (reader.selectName(this.options)) {
                0 -> fromCurrency = nullableStringAdapter.fromJson(reader)
                1 -> fxFactor = nullableBigDecimalAdapter.fromJson(reader)
                2 -> rate = nullableBigDecimalAdapter.fromJson(reader)
                3 -> toCurrency = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExchangeRate(
                fromCurrency = fromCurrency,
                fxFactor = fxFactor,
                rate = rate,
                toCurrency = toCurrency
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExchangeRate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are passed to the delegates as null; whether they appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("fromCurrency")
        nullableStringAdapter.toJson(writer, value_.fromCurrency)
        writer.name("fxFactor")
        nullableBigDecimalAdapter.toJson(writer, value_.fxFactor)
        writer.name("rate")
        nullableBigDecimalAdapter.toJson(writer, value_.rate)
        writer.name("toCurrency")
        nullableStringAdapter.toJson(writer, value_.toCurrency)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ExchangeRate").append(')')
    }
}
