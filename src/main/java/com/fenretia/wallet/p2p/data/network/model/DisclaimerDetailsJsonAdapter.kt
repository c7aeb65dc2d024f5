/*
 * Converts DisclaimerDetails to and from JSON with three optional keys. fromJson reads each key
 * through a nullable adapter, so an explicit JSON null is accepted and stored as null, and it
 * records in a bit mask which keys appeared. When all three keys appeared it calls the primary
 * constructor. Otherwise it calls the defaults constructor found by reflection and cached in
 * constructorRef. toJson writes all three keys every time, including null values.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal
import com.squareup.moshi.internal.Util

class DisclaimerDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisclaimerDetails>() {
    private val options = JsonReader.Options.of(
        "includedAmount",
        "excludedAmount",
        "currency"
    )

    /**
     * Both amount keys share this adapter, so they parse the same way.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "includedAmount")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    /**
     * This is filled on the first fallback and then reused, and volatile makes the cached
     * constructor visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<DisclaimerDetails>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"DisclaimerDetails"})"
    override fun fromJson(reader: JsonReader): DisclaimerDetails {
        var includedAmount: BigDecimal? = null
        var excludedAmount: BigDecimal? = null
        var currency: String? = null
        // Every bit starts set, and reading key n clears bit n: bit 0 is includedAmount, bit 1 is
        // excludedAmount and bit 2 is currency.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    includedAmount = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    excludedAmount = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Equality holds only when all three low bits were cleared, which means every key
        // appeared. If only currency was read, the mask is 0xfffffffb, bits 0 and 1 are still set,
        // and the code falls through.
        if (mask == 0xfffffff8.toInt()) {
            return DisclaimerDetails(
                includedAmount,
                excludedAmount,
                currency
            )
        }

        // Some properties were absent: use the synthetic defaults constructor with the presence mask
        val localConstructor = this.constructorRef
            ?: DisclaimerDetails::class.java.getDeclaredConstructor(
                BigDecimal::class.java,
                BigDecimal::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Each set bit in mask makes the constructor use that parameter's declared default and
        // ignore the value passed for it. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            includedAmount,
            excludedAmount,
            currency,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: DisclaimerDetails?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("includedAmount")
        nullableBigDecimalAdapter.toJson(writer, value.includedAmount)
        writer.name("excludedAmount")
        nullableBigDecimalAdapter.toJson(writer, value.excludedAmount)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
}
