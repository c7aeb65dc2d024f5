/*
 * Converts CurrencyAmount to and from JSON, where both fields are nullable and have defaults.
 * Reading records in a bit mask which keys appeared. When both keys appeared, the plain
 * constructor is used. Otherwise a cached reflective constructor receives the mask, so any absent
 * field takes its declared default. Writing always emits both keys.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class CurrencyAmountJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CurrencyAmount>() {

    private val options: JsonReader.Options = JsonReader.Options.of("currency",
            "amount")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currency")
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    @Volatile
    private var constructorRef: Constructor<CurrencyAmount>? = null

    override fun fromJson(reader: JsonReader): CurrencyAmount {
        // Each property read clears its bit; -4 means both were present in the JSON
        var mask0 = -1
        reader.beginObject()

        var currency: String? = null
        var amount: BigDecimal? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    amount = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // For example, JSON holding only currency clears bit 0 and leaves -2 (binary ...1110).
        // Since -2 is not -4, the default-arguments path runs with bit 1 still set, which means
        // amount takes its default.
        if (mask0 == -4) {
            return CurrencyAmount(currency = currency, amount = amount)
        }
        val localConstructor: Constructor<CurrencyAmount>? = constructorRef
        val constructor: Constructor<CurrencyAmount> = if (localConstructor == null) {
            // This is the parameter list of the Kotlin default-arguments constructor: the two
            // properties, the Int mask and a marker type. It must match CurrencyAmount's
            // declaration, or getDeclaredConstructor throws.
            val cs = arrayOf<Class<*>>(String::class.java, BigDecimal::class.java,
                Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER!!)
            CurrencyAmount::class.java.getDeclaredConstructor(*cs)
                .also { constructorRef = it }
        } else {
            localConstructor
        }
        // The trailing null fills the marker parameter.
        return constructor.newInstance(currency, amount, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: CurrencyAmount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("amount")
        nullableBigDecimalAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CurrencyAmount").append(')')
    }
}
