/*
 * Converts between JSON objects and RemainingLimits by mapping the keys "1", "7" and "30" to
 * daily, weekly and monthly, all read through one shared BigDecimal adapter. fromJson collects the
 * values and a bit mask of which keys appeared. It then builds the object through the Kotlin
 * default-arguments constructor, which is looked up once by reflection and cached. toJson writes
 * the three keys back in that fixed order.
 */
package com.solvibex.skrillpayments.v2.data.model.send

import com.fenretia.wallet.p2p.data.network.model.RemainingLimits
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

/** Generated Moshi adapter for [RemainingLimits]. */
internal class RemainingLimitsJsonAdapter(moshi: Moshi) : JsonAdapter<RemainingLimits>() {
    /**
     * The order here sets the index selectName returns: 0 for "1", 1 for "7" and 2 for "30".
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("1", "7", "30")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "daily")

    @Volatile
    private var constructorRef: Constructor<RemainingLimits>? = null

    override fun fromJson(reader: JsonReader): RemainingLimits {
        var daily: BigDecimal? = null
        var weekly: BigDecimal? = null
        var monthly: BigDecimal? = null
        // Every bit starts set, and each key that is read clears its own bit. A bit still set
        // tells the synthetic constructor to use that parameter's default. Example: with only "1"
        // and "30" present, the mask ends as -1 and not 1 and not 4, which is 0xFFFFFFFA, so only
        // weekly takes its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here, while a missing key only leaves its bit
                    // set.
                    daily = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("daily", "1", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    weekly = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("weekly", "7", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    monthly = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("monthly", "30", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Concurrent first calls may each look up the constructor, and the last write to the
        // volatile field wins.
        val localConstructor: Constructor<RemainingLimits> = this.constructorRef ?:
                RemainingLimits::class.java.getDeclaredConstructor(BigDecimal::class.java,
                BigDecimal::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(daily, weekly, monthly, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: RemainingLimits?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("1")
        bigDecimalAdapter.toJson(writer, value.daily)
        writer.name("7")
        bigDecimalAdapter.toJson(writer, value.weekly)
        writer.name("30")
        bigDecimalAdapter.toJson(writer, value.monthly)
        writer.endObject()
    }

    /**
     * 37 is the exact length: 21 for "GeneratedJsonAdapter(", 15 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RemainingLimits").append(')') }
}
