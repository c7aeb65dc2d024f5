/*
 * Converts TradeBalance to and from JSON and fills in Kotlin default values for any keys the JSON
 * leaves out. fromJson records in a bit mask which of the three keys it read. When all three were
 * read, it calls the primary constructor directly. Otherwise it passes the mask to the
 * Kotlin-generated defaults constructor, which it finds by reflection and caches in
 * constructorRef. toJson always writes all three keys.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class TradeBalanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TradeBalance>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "displayAmount", "currency")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "currency")

    /**
     * Filled in on first use; if two threads race, each finds the same constructor, so either
     * write gives the same result.
     */
    @Volatile
    private var constructorRef: Constructor<TradeBalance>? = null

    override fun fromJson(reader: JsonReader): TradeBalance {
        var amount: BigDecimal? = null
        var displayAmount: BigDecimal? = null
        var currency: String? = null
        // Starts with every bit set, and bit 0 stands for amount, bit 1 for displayAmount and bit
        // 2 for currency. Each bit is cleared once its key is read, and a bit still set tells the
        // defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // amount and displayAmount share one BigDecimal adapter, and a JSON null
                    // throws here instead of falling back to the default.
                    amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                            "amount", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    displayAmount = bigDecimalAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("displayAmount", "displayAmount", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                            "currency", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with its low three bits cleared, which means every key was read and no
        // default is needed.
        if (mask0 == 0xfffffff8.toInt()) {
            // Non-null value `amount` is serialized AND not declared as `@Nullable`

            // Non-null value `displayAmount` is serialized AND not declared as `@Nullable`

            // Non-null value `currency` is serialized AND not declared as `@Nullable`

            @Suppress("UNCHECKED_CAST")
            return TradeBalance(
                    amount = amount as BigDecimal,
                    displayAmount = displayAmount as BigDecimal,
                    currency = currency as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, using a cached reflective
            // constructor
            val localConstructor: Constructor<TradeBalance> = this.constructorRef ?:
                    TradeBalance::class.java.getDeclaredConstructor(BigDecimal::class.java,
                    BigDecimal::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: JSON holding only amount leaves mask0 at 0xfffffffe, so bits 1 and 2 stay
            // set and displayAmount and currency take their declared defaults; the trailing null
            // fills the constructor's marker parameter.
            return localConstructor.newInstance(
                    amount,
                    displayAmount,
                    currency,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TradeBalance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("displayAmount")
        bigDecimalAdapter.toJson(writer, value_.displayAmount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }

    /**
     * 34 is the exact result length: 21 for the prefix, 12 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TradeBalance").append(')')
    }
}
