package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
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
        reader.h()

        var currency: String? = null
        var amount: BigDecimal? = null
        while (reader.o()) {
            when (reader.l0(options)) {
                -1 -> {
                    reader.q0()
                    reader.r0()
                }
                0 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    // -1 has all bits set. Clearing bit 0 gives -2, and also clearing bit 1 gives
                    // -4.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    amount = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.m()
        // When both keys were read, the plain constructor is enough, and an explicit null stays
        // null.
        if (mask0 == -4) {
            return CurrencyAmount(currency = currency, amount = amount)
        }
        val localConstructor: Constructor<CurrencyAmount>? = constructorRef
        val constructor: Constructor<CurrencyAmount> = if (localConstructor == null) {
            // The parameter types must follow the Kotlin defaults constructor: the declared
            // properties in order, then an int mask, then the marker.
            val cs = arrayOf<Class<*>>(String::class.java, BigDecimal::class.java,
                Int::class.javaPrimitiveType!!, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER)
            CurrencyAmount::class.java.getDeclaredConstructor(*cs)
                .also { constructorRef = it }
        } else {
            localConstructor
        }
        // Set bits in mask0 mark the properties that take their defaults. For example, mask0 of -2
        // (only currency read) gives amount its default.
        return constructor.newInstance(currency, amount, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: CurrencyAmount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.l()
        writer.W("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.W("amount")
        nullableBigDecimalAdapter.toJson(writer, value_.amount)
        writer.z()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CurrencyAmount").append(')')
    }
}
