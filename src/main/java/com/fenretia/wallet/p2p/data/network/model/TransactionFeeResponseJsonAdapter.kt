/*
 * Reads and writes TransactionFeeResponse as a JSON object with the single key feePercentage,
 * using a nullable BigDecimal adapter from Moshi for the value. fromJson tracks in bit 0 of mask0
 * whether the key appeared. If it did, the primary constructor is called; otherwise the
 * default-argument constructor is used, found by reflection once and cached in constructorRef.
 * Unknown keys are skipped.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class TransactionFeeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionFeeResponse>() {
    @Volatile
    private var constructorRef: Constructor<TransactionFeeResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("feePercentage")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "feePercentage")

    /**
     * 44 is the exact length of the built text, 21 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TransactionFeeResponse")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): TransactionFeeResponse {
        var feePercentage: BigDecimal? = null
        // A cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // No null check: an explicit JSON null is stored and still clears bit 0, so it
                    // goes through the primary constructor as null.
                    feePercentage = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0x1.inv()) {
            return TransactionFeeResponse(
                feePercentage = feePercentage
            )
        }
        // A missing feePercentage takes its default through the synthetic constructor.
        val localConstructor: Constructor<TransactionFeeResponse> = this.constructorRef
            ?: TransactionFeeResponse::class.java.getDeclaredConstructor(
                BigDecimal::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Reached only when the key was missing; mask0 is then -1, bit 0 is set, and the
        // constructor uses the declared default in place of the passed null.
        return localConstructor.newInstance(feePercentage, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: TransactionFeeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feePercentage")
        nullableBigDecimalAdapter.toJson(writer, value.feePercentage)
        writer.endObject()
    }
}
