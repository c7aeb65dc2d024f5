/*
 * Converts between TradeInfoResponse and a JSON object with the keys price, min and max, all
 * parsed as BigDecimal through one shared adapter. fromJson accepts the keys in any order and
 * clears one bit of a mask for each key it finds. It then picks a constructor: the plain one when
 * all three keys were present, otherwise a reflective one that also takes the mask, looked up once
 * and kept in constructorRef. toJson writes the same three keys in a fixed order, with the
 * property rate under the key price.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class TradeInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TradeInfoResponse>() {
    /**
     * Key order sets the indices selectName returns (price 0, min 1, max 2), so reordering these
     * strings changes which branch in fromJson handles each key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("price",
            "min",
            "max")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "rate")

    // Cached synthetic constructor used when some properties fall back to their defaults
    @Volatile
    private var constructorRef: Constructor<TradeInfoResponse>? = null

    /**
     * Capacity 39 is the exact length of the result: 21 characters of prefix, 17 of type name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TradeInfoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TradeInfoResponse {
        var rate: BigDecimal? = null
        var min: BigDecimal? = null
        var max: BigDecimal? = null
        // All bits start set, and reading price, min and max clears bits 0, 1 and 2, so a set bit
        // marks a value that never arrived; with only price and max present the mask ends at -6.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rate = bigDecimalAdapter.fromJson(reader)
                    if (rate == null) {
                        // An explicit JSON null fails here, while an absent key leaves the local
                        // null and its mask bit set.
                        throw Util.unexpectedNull("rate", "price", reader)
                    } else {
                        mask0 = mask0 and (0x1).inv()
                    }
                }
                1 -> {
                    min = bigDecimalAdapter.fromJson(reader)
                    if (min == null) {
                        throw Util.unexpectedNull("min", "min", reader)
                    } else {
                        mask0 = mask0 and (0x2).inv()
                    }
                }
                2 -> {
                    max = bigDecimalAdapter.fromJson(reader)
                    if (max == null) {
                        throw Util.unexpectedNull("max", "max", reader)
                    } else {
                        mask0 = mask0 and (0x4).inv()
                    }
                }
                -1 -> {
                    // Keys not listed in options are dropped together with their whole value, so
                    // extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is -8, the value left once all three low bits are cleared, so the casts below
        // never see null.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            return TradeInfoResponse(
                rate as BigDecimal,
                min as BigDecimal,
                max as BigDecimal)
        } else {
            val localConstructor: Constructor<TradeInfoResponse> =
                this.constructorRef ?: TradeInfoResponse::class.java.getDeclaredConstructor(BigDecimal::class.java, BigDecimal::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Fields that were not read go in as null, together with the mask whose set bits mark
            // them as not supplied.
            return localConstructor.newInstance(
                rate,
                min,
                max,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TradeInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        bigDecimalAdapter.toJson(writer, value_.rate)
        writer.name("min")
        bigDecimalAdapter.toJson(writer, value_.min)
        writer.name("max")
        bigDecimalAdapter.toJson(writer, value_.max)
        writer.endObject()
    }
}
