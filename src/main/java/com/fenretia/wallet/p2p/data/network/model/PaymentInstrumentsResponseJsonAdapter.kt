/*
 * Converts PaymentInstrumentsResponse to and from JSON, reading each optional list through an
 * adapter built for its parameterized List type. fromJson records in a bitmask which of the two
 * keys appeared. With both present it uses the normal constructor; otherwise it uses the
 * reflective default-argument constructor cached in constructorRef, so absent lists take their
 * declared defaults. toJson writes the plural key cardPaymentOptions from the property
 * cardPaymentOption.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PaymentInstrumentsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentInstrumentsResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("cardPaymentOptions", "balancePaymentOptions")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi decodes each list entry as a
     * CardPaymentOption.
     */
    private val nullableListOfCardPaymentOptionAdapter: JsonAdapter<List<CardPaymentOption>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CardPaymentOption::class.java),
        emptySet(), "cardPaymentOption")

    private val nullableListOfBalancePaymentOptionAdapter:
            JsonAdapter<List<BalancePaymentOption>?> =
                moshi.adapter(Types.newParameterizedType(List::class.java,
                BalancePaymentOption::class.java), emptySet(), "balancePaymentOptions")

    @Volatile
    private var constructorRef: Constructor<PaymentInstrumentsResponse>? = null

    override fun fromJson(reader: JsonReader): PaymentInstrumentsResponse {
        var cardPaymentOptions: List<CardPaymentOption>? = null
        var balancePaymentOptions: List<BalancePaymentOption>? = null
        // A cleared bit marks a parameter read from JSON; set bits fall back to defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardPaymentOptions = nullableListOfCardPaymentOptionAdapter.fromJson(reader)
                    // Bit 0 belongs to the first constructor parameter, the card list. It is
                    // cleared even when the JSON value is null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    balancePaymentOptions =
                            nullableListOfBalancePaymentOptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body with only balancePaymentOptions leaves mask0 at 0xfffffffd. Bit 0 is
        // still set, so the else branch runs and the card list takes its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            PaymentInstrumentsResponse(
                cardPaymentOption = cardPaymentOptions,
                balancePaymentOptions = balancePaymentOptions
            )
        } else {
            // The constructor is found by its erased signature: two List parameters, the int mask
            // and the marker type.
            val localConstructor: Constructor<PaymentInstrumentsResponse> = this.constructorRef ?:
                PaymentInstrumentsResponse::class.java.getDeclaredConstructor(List::class.java,
                        List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            localConstructor.newInstance(
                cardPaymentOptions,
                balancePaymentOptions,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentInstrumentsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardPaymentOptions")
        nullableListOfCardPaymentOptionAdapter.toJson(writer, value.cardPaymentOption)
        writer.name("balancePaymentOptions")
        nullableListOfBalancePaymentOptionAdapter.toJson(writer, value.balancePaymentOptions)
        writer.endObject()
    }

    /**
     * Capacity 48 equals the length of GeneratedJsonAdapter(PaymentInstrumentsResponse).
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PaymentInstrumentsResponse").append(')')
    }
}
