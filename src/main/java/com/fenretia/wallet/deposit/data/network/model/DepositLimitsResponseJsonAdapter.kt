/*
 * Converts DepositLimitsResponse to and from JSON with Moshi, mapping the keys "1", "7" and "30"
 * onto one, seven and thirty as nullable BigDecimal values. fromJson clears one mask bit per key
 * it reads. When all three keys appear, it calls the constructor directly. Otherwise it calls a
 * cached reflective constructor with the mask, and that constructor defaults the absent fields.
 * toJson always writes all three keys in the same fixed order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class DepositLimitsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DepositLimitsResponse>() {

    /**
     * selectName returns 0 for "1", 1 for "7" and 2 for "30"; that order must match the when
     * branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "1",
            "7",
            "30",
        )

    /**
     * One BigDecimal adapter is shared by all three fields.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "one",
        )

    @Volatile
    private var constructorRef: Constructor<DepositLimitsResponse>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DepositLimitsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DepositLimitsResponse {
        var localResult0: BigDecimal? = null
        var localResult1: BigDecimal? = null
        var localResult2: BigDecimal? = null
        // Bits 0, 1 and 2 track "1", "7" and "30". A bit left set means that key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // one
                    localResult0 = nullableBigDecimalAdapter.fromJson(
                        reader,
                    )
                    // If a key repeats, the later value overwrites the earlier one and the bit
                    // simply stays cleared.
                    mask0 = mask0 and (0x00000001.inv())
                }
                1 -> {
                    // seven
                    localResult1 = nullableBigDecimalAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and (0x00000002.inv())
                }
                2 -> {
                    // thirty
                    localResult2 = nullableBigDecimalAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and (0x00000004.inv())
                }
                -1 -> {
                    // Keys outside the three limits are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared. If only "1" and "30" arrive, the mask is -1 &
        // ~1 & ~4 = -6, so the else branch runs and defaults seven.
        if (mask0 == -8) {
            return DepositLimitsResponse(
                one = localResult0,
                seven = localResult1,
                thirty = localResult2,
            )
        } else {
            // Lazily resolved synthetic constructor that applies default values for absent fields
            val localConstructor: Constructor<DepositLimitsResponse> = this.constructorRef
                ?: DepositLimitsResponse::class.java.getDeclaredConstructor(
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask selects which arguments are replaced by defaults, and the final null fills
            // the marker parameter.
            return localConstructor.newInstance(
                localResult0,
                localResult1,
                localResult2,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DepositLimitsResponse?) {
        if (value_ == null) {
            // Null top-level values are rejected; callers must wrap the adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Fields are written as JSON keys "1", "7" and "30", mirroring the read names.
        writer.name("1")
        nullableBigDecimalAdapter.toJson(writer, value_.one)
        writer.name("7")
        nullableBigDecimalAdapter.toJson(writer, value_.seven)
        writer.name("30")
        nullableBigDecimalAdapter.toJson(writer, value_.thirty)
        writer.endObject()
    }
}
