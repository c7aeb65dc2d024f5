/*
 * Converts a HistoricalRate to and from a JSON object with timestamp, buyPrice and sellPrice keys,
 * all required. fromJson accepts the keys in any order, stores them in nullable locals and skips
 * unknown keys. It checks for absent keys only after the object closes. toJson writes the three
 * keys in a fixed order.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class HistoricalRateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HistoricalRate>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("timestamp", "buyPrice", "sellPrice")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "timestamp")

    /**
     * One BigDecimal adapter serves both prices, so buyPrice and sellPrice are parsed and written
     * the same way.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "buyPrice")

    override fun fromJson(reader: JsonReader): HistoricalRate {
        var timestamp: Long? = null
        var buyPrice: BigDecimal? = null
        var sellPrice: BigDecimal? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order of the options table: 0 is timestamp, 1 is buyPrice,
            // 2 is sellPrice, and -1 is any other key.
            when (reader.selectName(options)) {
                0 -> {
                    timestamp = longAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }
                }
                1 -> {
                    buyPrice = bigDecimalAdapter.fromJson(reader)
                    if (buyPrice == null) {
                        throw Util.unexpectedNull("buyPrice", "buyPrice", reader)
                    }
                }
                2 -> {
                    sellPrice = bigDecimalAdapter.fromJson(reader)
                    if (sellPrice == null) {
                        throw Util.unexpectedNull("sellPrice", "sellPrice", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // For {"sellPrice":2,"timestamp":5,"buyPrice":1}, all three locals are filled despite the
        // key order. Leaving out buyPrice throws missingProperty for buyPrice here, after the
        // whole object has been consumed.
        reader.endObject()
        return HistoricalRate(
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                buyPrice = buyPrice ?: throw Util.missingProperty("buyPrice", "buyPrice", reader),
                sellPrice = sellPrice ?: throw Util.missingProperty("sellPrice", "sellPrice", reader))
    }

    override fun toJson(writer: JsonWriter, value: HistoricalRate?) {
        // Null is rejected instead of being written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("buyPrice")
        bigDecimalAdapter.toJson(writer, value.buyPrice)
        writer.name("sellPrice")
        bigDecimalAdapter.toJson(writer, value.sellPrice)
        writer.endObject()
    }

    /**
     * The capacity 36 is the exact length: 21 for the prefix with its parenthesis, 14 for
     * HistoricalRate and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("HistoricalRate").append(')')
    }
}
