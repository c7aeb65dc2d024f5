/*
 * Reads and writes TradeInfo as a JSON object keyed "price", "min" and "max", and one shared
 * BigDecimal adapter from Moshi handles every value. While parsing, a bit mask records which keys
 * were seen. When all three appear, the primary constructor is called; otherwise the Kotlin
 * default-arguments constructor is found by reflection so missing fields take their declared
 * defaults. That constructor is looked up at most until one is cached. Writing always emits all
 * three keys.
 */
package com.fenretia.wallet.crypto.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class TradeInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TradeInfo>() {
    /**
     * This order fixes the indexes selectName returns: 0 for price, 1 for min, 2 for max.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("price", "min", "max")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "rate"
    )

    @Volatile
    private var constructorRef: Constructor<TradeInfo>? = null

    public override fun fromJson(reader: JsonReader): TradeInfo {
        var rate: BigDecimal? = null
        var min: BigDecimal? = null
        var max: BigDecimal? = null
        // Starts with all bits set, and each field read clears its bit, so the bits still set mark
        // properties that take their defaults. Example: reading only "price" gives ~1, which
        // leaves bits 1 and 2 set, so min and max become zero.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default, and a
                    // repeated key overwrites the earlier value.
                    rate = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rate",
                        "price",
                        reader
                    )
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    min = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "min",
                        "min",
                        reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    max = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "max",
                        "max",
                        reader
                    )
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // ~7 means bits 0 to 2 are all cleared, so every local was assigned and the !! cannot
        // fail.
        return if (mask0 == 0x7.inv()) {
            TradeInfo(
                rate = rate!!,
                min = min!!,
                max = max!!
            )
        } else {
            val localConstructor: Constructor<TradeInfo> = this.constructorRef ?:
                TradeInfo::class.java.getDeclaredConstructor(
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(rate, min, max, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: TradeInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        bigDecimalAdapter.toJson(writer, value.rate)
        writer.name("min")
        bigDecimalAdapter.toJson(writer, value.min)
        writer.name("max")
        bigDecimalAdapter.toJson(writer, value.max)
        writer.endObject()
    }

    /**
     * 31 is exactly the length of the built string.
     */
    public override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("TradeInfo").append(')') }
}
