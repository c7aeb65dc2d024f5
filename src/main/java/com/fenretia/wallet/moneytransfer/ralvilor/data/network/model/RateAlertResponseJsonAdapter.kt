/*
 * Converts rate alert JSON objects to RateAlertResponse values and back through Moshi. fromJson
 * reads fields in any order into local nullable variables and builds the response only after the
 * object closes. toJson writes the six fields in a fixed order. The delegate adapters are created
 * once, so id and date share one Long adapter and the three text fields share one String adapter.
 */
package com.fenretia.wallet.moneytransfer.ralvilor.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class RateAlertResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RateAlertResponse>() {
    /**
     * selectName returns an index into this list, so the branch numbers 0 to 5 in fromJson depend
     * on this order; reordering names without renumbering the branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "fromCurrency", "toCurrency", "targetRate", "date", "status")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fromCurrency")
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "targetRate")
    /**
     * Every field except targetRate is required. An explicit JSON null fails at once with
     * unexpectedNull, while a missing key fails with missingProperty only after the whole object
     * is read. If a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): RateAlertResponse {
        reader.beginObject()
        var id: Long? = null
        var fromCurrency: String? = null
        var toCurrency: String? = null
        var targetRate: BigDecimal? = null
        var date: Long? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader)
                1 -> fromCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fromCurrency", "fromCurrency", reader)
                2 -> toCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "toCurrency", "toCurrency", reader)
                // There is no null check, so targetRate stays null both when the key is absent and
                // when the adapter returns null.
                3 -> targetRate = nullableBigDecimalAdapter.fromJson(reader)
                4 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "date", "date", reader)
                5 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "status", reader)
            }
        }
        reader.endObject()
        // The arguments are positional, so their order must match the RateAlertResponse
        // constructor.
        return RateAlertResponse(
                id ?: throw Util.missingProperty("id", "id", reader),
                fromCurrency ?: throw Util.missingProperty("fromCurrency", "fromCurrency", reader),
                toCurrency ?: throw Util.missingProperty("toCurrency", "toCurrency", reader),
                targetRate,
                date ?: throw Util.missingProperty("date", "date", reader),
                status ?: throw Util.missingProperty("status", "status", reader)
                                 )
    }

    /**
     * A null response throws; nullable writes need the nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, response: RateAlertResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, response.id)
        writer.name("fromCurrency")
        stringAdapter.toJson(writer, response.fromCurrency)
        writer.name("toCurrency")
        stringAdapter.toJson(writer, response.toCurrency)
        writer.name("targetRate")
        nullableBigDecimalAdapter.toJson(writer, response.targetRate)
        writer.name("date")
        longAdapter.toJson(writer, response.date)
        writer.name("status")
        stringAdapter.toJson(writer, response.status)
        writer.endObject()
    }

    override fun toString(): String {
        // 17 characters plus 22 gives a capacity of 39, the exact length of
        // "GeneratedJsonAdapter(RateAlertResponse)".
        val size = "RateAlertResponse".length
        val maxLength = size + 22
        val builder = StringBuilder(maxLength).apply {
            append("GeneratedJsonAdapter(")
            append("RateAlertResponse")
            append(')')
        }
        return builder.toString()
    }
}
