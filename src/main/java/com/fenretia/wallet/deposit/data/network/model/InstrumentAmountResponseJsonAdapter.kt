/*
 * Moshi adapter for InstrumentAmountResponse with the keys currency and amount. It skips unknown
 * keys and tracks with a one-bit mask whether currency was read. The mask picks either the direct
 * constructor or a cached reflective one that applies currency's default.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class InstrumentAmountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InstrumentAmountResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("currency", "amount")

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter<kotlin.String?>(kotlin.String::class.java, emptySet(), "currency")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "amount")

    @Volatile
    private var constructorRef: Constructor<InstrumentAmountResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InstrumentAmountResponse)"

    override fun fromJson(reader: JsonReader): InstrumentAmountResponse {
        reader.beginObject()
        var currency: kotlin.String? = null
        var amount: BigDecimal? = null
        // Only currency has a default, so only bit 0 is tracked, and reading it clears the bit
        // even when the value is null. amount has no default and simply stays null when absent.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    amount = nullableBigDecimalAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Example: {"amount":5} leaves the mask at -1, so the reflective path runs and currency
        // gets its default. {"currency":"EUR"} gives -2 (-0b10) and the direct call.
        @Suppress("USELESS_ELVIS_RIGHT_NULL")
        // Prefer direct constructor call for all non-null properties case
        if (mask0 == -0b10) return InstrumentAmountResponse(
            currency = currency,
            amount = amount
        )
        // The parameter order must be String, BigDecimal, the Int mask, then the marker, matching
        // the synthetic constructor; otherwise lookup throws NoSuchMethodException.
        val localConstructor = constructorRef ?: InstrumentAmountResponse::class.java.getDeclaredConstructor(
            *arrayOf(
                kotlin.String::class.java,
                BigDecimal::class.java,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
        ).also { constructorRef = it }
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        return localConstructor.newInstance(
            currency,
            amount,
            mask0,
            null
        )
    }

    /**
     * Both keys are written even when null; whether a null reaches the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: InstrumentAmountResponse?) {
        // Guarding just in case user explicitly called this adapter with a nullable type
        value_ ?: throw NullPointerException("value_ was null! Wrap in " + ".nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("amount")
        nullableBigDecimalAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
