/*
 * Moshi adapter for LimitsResponse, mapping the numeric keys 1, 7 and 30 to the fields one, seven
 * and thirty through a single BigDecimal adapter. fromJson marks each key it reads in a three-bit
 * mask. If all three keys were present it calls the constructor directly; otherwise a cached
 * reflective constructor fills the missing ones with their defaults.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class LimitsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LimitsResponse>() {

    /**
     * selectName returns 0, 1 or 2 for these keys, in this order. Unknown keys return -1 and are
     * skipped together with their values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("1", "7", "30")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "one")

    @Volatile
    private var constructorRef: Constructor<LimitsResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LimitsResponse)"

    override fun fromJson(reader: JsonReader): LimitsResponse {
        reader.beginObject()
        var one: BigDecimal? = null
        var seven: BigDecimal? = null
        var thirty: BigDecimal? = null
        // Bits 0, 1 and 2 track one, seven and thirty. Example: for {"1":100,"30":500}, clearing 1
        // and 4 from -1 leaves -6, so the still-set bit 1 tells the constructor to default seven.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    one = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    seven = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    thirty = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // -0b1000 is -8, reached only when all three keys appeared, even with null values. Any
        // absent key routes through the reflective constructor.
        @Suppress("USELESS_ELVIS_RIGHT_NULL")
        // Prefer direct constructor call for all non-null properties case
        if (mask0 == -0b1000) return LimitsResponse(
            one = one,
            seven = seven,
            thirty = thirty
        )
        val localConstructor = constructorRef ?: LimitsResponse::class.java.getDeclaredConstructor(
            *arrayOf(
                BigDecimal::class.java,
                BigDecimal::class.java,
                BigDecimal::class.java,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
        ).also { constructorRef = it }
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        return localConstructor.newInstance(
            one,
            seven,
            thirty,
            mask0,
            null
        )
    }

    /**
     * Writes all three keys in the order 1, 7, 30. Null values are kept or dropped according to
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: LimitsResponse?) {
        // Guarding just in case user explicitly called this adapter with a nullable type
        value_ ?: throw NullPointerException("value_ was null! Wrap in " + ".nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("1")
        nullableBigDecimalAdapter.toJson(writer, value_.one)
        writer.name("7")
        nullableBigDecimalAdapter.toJson(writer, value_.seven)
        writer.name("30")
        nullableBigDecimalAdapter.toJson(writer, value_.thirty)
        writer.endObject()
    }
}
