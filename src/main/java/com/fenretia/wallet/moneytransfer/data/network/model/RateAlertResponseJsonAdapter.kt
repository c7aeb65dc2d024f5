/*
 * Converts RateAlertResponse to and from a JSON object with keys id, fromCurrency, toCurrency,
 * targetRate, date and status, passing each value to a Moshi adapter for String, nullable
 * BigDecimal or primitive long. fromJson reads each key into a nullable local, then builds the
 * response through its primary constructor, since no parameter has a default. toJson writes all
 * six keys in that same order.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class RateAlertResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RateAlertResponse>() {
    /**
     * The order of names fixes the indices from selectName, from 0 for id to 5 for status,
     * matching the branches of the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "fromCurrency",
            "toCurrency", "targetRate", "date", "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "targetRate")

    /**
     * Looked up for the primitive long type; date is held as a boxed Long? while reading so that
     * an absent key can be detected.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "date")

    /**
     * The capacity 39 is the exact output length: 21 characters for the prefix, 17 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RateAlertResponse").append(')') }

    override fun fromJson(reader: JsonReader): RateAlertResponse {
        var id: String? = null
        var fromCurrency: String? = null
        var toCurrency: String? = null
        var targetRate: BigDecimal? = null
        var date: Long? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped with their values; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> fromCurrency = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("fromCurrency", "fromCurrency", reader)
                2 -> toCurrency = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("toCurrency", "toCurrency", reader)
                // targetRate is the only field that accepts both a JSON null and an absent key,
                // and it stays null in either case.
                3 -> targetRate = nullableBigDecimalAdapter.fromJson(reader)
                // A JSON null date fails here; a missing date fails at construction with
                // missingProperty.
                4 -> date = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("date", "date", reader)
                5 -> status = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        // Any required local that is still null means its key never appeared, and missingProperty
        // reports it by that key's name.
        return RateAlertResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            fromCurrency = fromCurrency ?: throw Util.missingProperty("fromCurrency", "fromCurrency",
                    reader),
            toCurrency = toCurrency ?: throw Util.missingProperty("toCurrency", "toCurrency", reader),
            targetRate = targetRate,
            date = date ?: throw Util.missingProperty("date", "date", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * Throws instead of writing a JSON null; wrapping the adapter with nullSafe() is needed for
     * nullable values.
     */
    override fun toJson(writer: JsonWriter, value: RateAlertResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("fromCurrency")
        stringAdapter.toJson(writer, value.fromCurrency)
        writer.name("toCurrency")
        stringAdapter.toJson(writer, value.toCurrency)
        writer.name("targetRate")
        nullableBigDecimalAdapter.toJson(writer, value.targetRate)
        writer.name("date")
        longAdapter.toJson(writer, value.date)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
