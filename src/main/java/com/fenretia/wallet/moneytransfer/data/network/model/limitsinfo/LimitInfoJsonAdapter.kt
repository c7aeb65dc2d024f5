/*
 * Converts LimitInfo to and from JSON, handing each BigDecimal value to adapters taken from the
 * given Moshi instance. fromJson reads the object key by key and records in a bitmask whether
 * consumed appeared. It then either calls the LimitInfo constructor directly or uses a cached
 * reflective constructor that lets Kotlin fill the default for consumed. toJson writes both keys
 * in a fixed order. The cached constructor is the only state kept between calls.
 */
package com.fenretia.wallet.moneytransfer.data.network.model.limitsinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class LimitInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LimitInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("threshold", "consumed")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "threshold")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "consumed")

    @Volatile
    private var constructorRef: Constructor<LimitInfo>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): LimitInfo {
        var threshold: BigDecimal? = null
        var consumed: BigDecimal? = null
        // Each set bit marks a constructor parameter left at its default; -1 starts with all bits
        // set, and -3 clears bit 1, which is the consumed parameter.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    threshold = bigDecimalAdapter.fromJson(reader)
                    if (threshold == null) {
                        throw Util.unexpectedNull("threshold", "threshold", reader)
                    }
                }
                1 -> {
                    consumed = nullableBigDecimalAdapter.fromJson(reader)
                    mask = -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"threshold":5,"consumed":null} sets mask to -3 and calls the constructor with
        // consumed null, while {"threshold":5} keeps -1 and takes the reflective path so consumed
        // gets its default.
        if (mask == -3) {
            if (threshold == null) {
                throw Util.missingProperty("threshold", "threshold", reader)
            }
            return LimitInfo(threshold, consumed)
        }

        // The constructor is looked up once and reused; concurrent first calls may each look it
        // up, which only repeats the same assignment.
        val ctor = constructorRef ?: LimitInfo::class.java.getDeclaredConstructor(
            BigDecimal::class.java,
            BigDecimal::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        if (threshold == null) {
            throw Util.missingProperty("threshold", "threshold", reader)
        }

        return ctor.newInstance(threshold, consumed, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: LimitInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("threshold")
        bigDecimalAdapter.toJson(writer, value.threshold)
        writer.name("consumed")
        nullableBigDecimalAdapter.toJson(writer, value.consumed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LimitInfo)"
}
