/*
 * Converts PayWith to and from JSON, passing each of its two optional fields to its own Moshi
 * adapter. fromJson records in a bitmask which keys appeared. When both appeared it calls the
 * normal constructor. Otherwise it calls the Kotlin default-argument constructor through
 * reflection, so absent fields take their declared defaults. That reflective constructor is looked
 * up once and cached in constructorRef.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PayWithJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayWith>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("balancePaymentOption", "cardPaymentOption")

    private val nullableBalancePaymentOptionAdapter: JsonAdapter<BalancePaymentOption?> =
        moshi.adapter(BalancePaymentOption::class.java, emptySet(),
        "balancePaymentOption")

    private val nullableCardPaymentOptionAdapter: JsonAdapter<CardPaymentOption?> =
        moshi.adapter(CardPaymentOption::class.java, emptySet(),
        "cardPaymentOption")

    /**
     * Volatile so that a constructor cached by one thread is visible to others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PayWith>? = null

    override fun fromJson(reader: JsonReader): PayWith {
        var balancePaymentOption: BalancePaymentOption? = null
        var cardPaymentOption: CardPaymentOption? = null
        // A cleared bit marks a parameter read from JSON; set bits fall back to defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    balancePaymentOption = nullableBalancePaymentOptionAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the JSON value is null, since an explicit null
                    // still counts as supplied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cardPaymentOption = nullableCardPaymentOptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only when both keys were read. For example, with only
        // cardPaymentOption present mask0 is 0xfffffffd. Bit 0 stays set, so the else branch runs
        // and balancePaymentOption takes its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            PayWith(
                balancePaymentOption = balancePaymentOption,
                cardPaymentOption = cardPaymentOption
            )
        } else {
            val localConstructor: Constructor<PayWith> = this.constructorRef ?:
                PayWith::class.java.getDeclaredConstructor(BalancePaymentOption::class.java,
                        CardPaymentOption::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // The trailing null fills the marker parameter that sets the synthetic
            // default-argument constructor apart from the primary one.
            localConstructor.newInstance(
                balancePaymentOption,
                cardPaymentOption,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PayWith?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balancePaymentOption")
        nullableBalancePaymentOptionAdapter.toJson(writer, value.balancePaymentOption)
        writer.name("cardPaymentOption")
        nullableCardPaymentOptionAdapter.toJson(writer, value.cardPaymentOption)
        writer.endObject()
    }

    /**
     * Capacity 29 matches the length of GeneratedJsonAdapter(PayWith).
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("PayWith").append(')')
    }
}
