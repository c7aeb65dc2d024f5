/*
 * Converts a JSON object with "limitAmount" and "limitCurrency" keys into a
 * TravelRuleLimitResponse and back, handing each value to an adapter taken from the Moshi
 * instance. fromJson records in a bitmask which keys it met, then builds the object with the plain
 * constructor when both appeared. When a key was absent it uses a reflectively found defaults
 * constructor, cached in constructorRef after the first lookup. toJson writes both keys in a fixed
 * order and rejects a null value.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class TravelRuleLimitResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TravelRuleLimitResponse>() {
    /**
     * selectName returns positions in this list, so 0 means limitAmount and 1 means limitCurrency
     * in fromJson's branches; reordering these names means swapping those branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "limitAmount",
            "limitCurrency",
        )

    /**
     * The property name passed here labels the adapter lookup; it does not change how values are
     * parsed.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "limitAmount",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "limitCurrency",
        )

    @Volatile
    private var constructorRef: Constructor<TravelRuleLimitResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TravelRuleLimitResponse)"

    override fun fromJson(reader: JsonReader): TravelRuleLimitResponse {
        reader.beginObject()
        var limitAmount: BigDecimal? = null
        var limitCurrency: String? = null
        // Starts as -1 with every bit set; reading a key clears its bit, bit 0 for limitAmount and
        // bit 1 for limitCurrency. A key sent as JSON null still clears its bit, so that property
        // becomes null rather than its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    limitAmount =
                        nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    limitCurrency =
                        nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // With both keys read, mask0 is -1 and not 1 and not 2, which equals 0x3.inv(), that is
        // -4.
        reader.endObject()
        // Both properties were read: call the constructor directly
        return if (mask0 == 0x3.inv()) {
            TravelRuleLimitResponse(
                limitAmount = limitAmount,
                limitCurrency = limitCurrency,
            )
        } else {
            // Some properties are missing: use the synthetic constructor that applies the defaults
            val localConstructor: Constructor<TravelRuleLimitResponse> =
                this.constructorRef ?: TravelRuleLimitResponse::class.java.getDeclaredConstructor(
                    BigDecimal::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // If only limitAmount arrived, mask0 is -1 and not 1 = -2; bit 1 is still set, so the
            // constructor applies limitCurrency's declared default, and the trailing null fills
            // the marker parameter.
            localConstructor.newInstance(
                limitAmount,
                limitCurrency,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: TravelRuleLimitResponse?,
    ) {
        // Callers that may pass null must wrap this adapter with nullSafe(); otherwise nothing is
        // written and this exception is thrown.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("limitAmount")
        nullableBigDecimalAdapter.toJson(writer, value.limitAmount)
        writer.name("limitCurrency")
        nullableStringAdapter.toJson(writer, value.limitCurrency)
        writer.endObject()
    }
}
