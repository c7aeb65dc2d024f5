/*
 * Maps Limits to and from a JSON object keyed 1, 7 and 30. While reading, fromJson records in the
 * bit mask mask0 which keys it saw. When all three keys appear, it calls the primary constructor.
 * Otherwise it reflectively calls Limits' synthetic defaults constructor, which substitutes the
 * declared default for every property whose bit is still set. The constructor it looks up is
 * cached in constructorRef for later calls.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter
 *
 */
public class LimitsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Limits>() {
    private val options: JsonReader.Options = JsonReader.Options.of("1", "7", "30")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "daily")

    /**
     * Volatile, so a constructor cached by one thread is visible to others; concurrent first calls
     * may each look it up before one of them stores it.
     */
    @Volatile
    private var constructorRef: Constructor<Limits>? = null

    override fun fromJson(reader: JsonReader): Limits {
        var daily: String? = null
        var weekly: String? = null
        var monthly: String? = null
        // All bits start set, meaning "use the default". Reading a key clears its bit, even when
        // the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    daily = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    weekly = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    monthly = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // The target value is ~1 & ~2 & ~4 = -8. If only keys 1 and 30 are present, mask0 = -1 &
        // ~1 & ~4 = -6. Bit 1 is still set, so the reflective path runs and weekly takes its
        // default.
        return if (mask0 == ((1 shl 0).inv() and (1 shl 1).inv() and (1 shl 2).inv())) {
            Limits(
                daily = daily,
                weekly = weekly,
                monthly = monthly
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor:
            val localConstructor: Constructor<Limits> = this.constructorRef ?:
            Limits::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                /* daily = */ daily,
                /* weekly = */ weekly,
                /* monthly = */ monthly,
                /* mask0 = */ mask0,
                /* DefaultConstructorMarker = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Limits?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("1")
        nullableStringAdapter.toJson(writer, value.daily)
        writer.name("7")
        nullableStringAdapter.toJson(writer, value.weekly)
        writer.name("30")
        nullableStringAdapter.toJson(writer, value.monthly)
        writer.endObject()
    }

    public override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Limits").append(')')
    }
}
