/*
 * Reads and writes RemainingLimits as a JSON object keyed "1", "7" and "30", parsing all three
 * through one BigDecimal adapter. fromJson records in a bit mask which keys appeared. If all three
 * appeared, it calls the primary constructor. Otherwise it calls Kotlin's default-argument
 * constructor through reflection, so any missing amount takes its zero default.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

internal class RemainingLimitsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemainingLimits>() {

    private val options: JsonReader.Options = JsonReader.Options.of("1", "7", "30")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "daily")

    @Volatile
    private var constructorRef: Constructor<RemainingLimits>? = null

    override fun fromJson(reader: JsonReader): RemainingLimits {
        // The mask starts with every bit set, and reading daily, weekly or monthly clears bit 0, 1
        // or 2. A bit still set tells the default-argument constructor to use that parameter's
        // default.
        var mask0 = -1
        var daily: BigDecimal? = null
        var weekly: BigDecimal? = null
        var monthly: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    daily = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("daily", "1", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    weekly = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("weekly", "7", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    monthly = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("monthly", "30", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffff8 means bits 0 to 2 are all cleared, so every key was present. For
        // example, if only "7" arrives, mask0 ends as 0xfffffffd; bits 0 and 2 stay set, and daily
        // and monthly become zero.
        return if (mask0 == 0xfffffff8.toInt()) {
            RemainingLimits(daily = daily as BigDecimal,
                            weekly = weekly as BigDecimal,
                            monthly = monthly as BigDecimal)
        } else {
            val localConstructor: Constructor<RemainingLimits> = this.constructorRef ?: RemainingLimits::class.java.getDeclaredConstructor(BigDecimal::class.java,
                    BigDecimal::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Absent fields are still null here, but the constructor ignores them because their
            // mask bits are set, and the trailing null fills the marker parameter.
            localConstructor.newInstance(daily, weekly, monthly, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RemainingLimits?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("1")
        bigDecimalAdapter.toJson(writer, value_.daily)
        writer.name("7")
        bigDecimalAdapter.toJson(writer, value_.weekly)
        writer.name("30")
        bigDecimalAdapter.toJson(writer, value_.monthly)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RemainingLimits").append(')')
    }
}
