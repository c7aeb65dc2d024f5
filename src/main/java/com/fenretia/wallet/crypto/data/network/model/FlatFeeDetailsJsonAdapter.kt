/*
 * Converts FlatFeeDetails to and from a JSON object with keys from, to, value and feeType.
 * fromJson records in a bit mask which defaulted properties were read. When all were read it calls
 * the primary constructor directly; otherwise it calls Kotlin's defaults constructor by reflection
 * so the declared defaults fill the gaps. toJson always writes all four keys, from and value
 * through the same BigDecimal adapter.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class FlatFeeDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<FlatFeeDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "value",
        "feeType")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "from")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "to")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "feeType")

    @Volatile
    private var constructorRef: Constructor<FlatFeeDetails>? = null

    override fun fromJson(reader: JsonReader): FlatFeeDetails {
        var from: BigDecimal? = null
        var to: BigDecimal? = null
        var value: BigDecimal? = null
        var feeType: String? = null
        // Each set bit means use the default: 0x1 from, 0x2 to, 0x4 value, 0x8 feeType; bits are
        // cleared as keys are read, and the 0x2 bit is never cleared because to has no default.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    from = this.bigDecimalAdapter.fromJson(reader)
                    if (from == null) {
                        throw Util.unexpectedNull("from", "from", reader)
                    }
                    mask1 = mask1 and 0x1.inv()
                }
                1 -> to = this.nullableBigDecimalAdapter.fromJson(reader)
                2 -> {
                    value = this.bigDecimalAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                    mask1 = mask1 and 0x4.inv()
                }
                3 -> {
                    feeType = this.stringAdapter.fromJson(reader)
                    if (feeType == null) {
                        throw Util.unexpectedNull("feeType", "feeType", reader)
                    }
                    mask1 = mask1 and 0x8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with from, value and feeType all read, -1 with bits 0x1, 0x4 and 0x8 cleared is
        // 0xfffffff2, so the direct constructor runs; if feeType is missing the mask is 0xfffffffa
        // and the empty-string default is used.
        if (mask1 == 0xfffffff2.toInt()) {
            return FlatFeeDetails(from as BigDecimal, to, value as BigDecimal, feeType as String)
        } else {
            val localConstructor = this.constructorRef ?:
                    FlatFeeDetails::class.java.getDeclaredConstructor(BigDecimal::class.java,
                        BigDecimal::class.java,
                        BigDecimal::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which only sets this constructor's
            // signature apart from the primary one.
            return localConstructor.newInstance(from, to, value, feeType, mask1, null)
        }
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "FlatFeeDetails" + ')'

    override fun toJson(writer: JsonWriter, value: FlatFeeDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        this.bigDecimalAdapter.toJson(writer, value.from)
        writer.name("to")
        this.nullableBigDecimalAdapter.toJson(writer, value.to)
        writer.name("value")
        this.bigDecimalAdapter.toJson(writer, value.value)
        writer.name("feeType")
        this.stringAdapter.toJson(writer, value.feeType)
        writer.endObject()
    }
}
