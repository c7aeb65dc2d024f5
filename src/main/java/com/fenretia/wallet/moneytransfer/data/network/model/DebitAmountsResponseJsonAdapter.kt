/*
 * Converts DebitAmountsResponse to and from a JSON object whose keys amount, currency, country and
 * paymentOption may each be null. Reading walks the object once. It keeps each known value in a
 * local, records in a bit mask which keys were seen, and skips unknown keys. When all four keys
 * appear, the primary constructor is called directly. Otherwise the Kotlin default-argument
 * constructor is looked up by reflection once, cached, and told by the mask which parameters take
 * defaults. Writing passes the four keys to the writer in a fixed order and rejects a null object.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class DebitAmountsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DebitAmountsResponse>() {

    /**
     * The position of each name here is the index selectName returns, so cases 0 to 3 in fromJson
     * must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount",
        "currency",
        "country",
        "paymentOption"
    )

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "currency")

    /**
     * Set on the first read that lacks a key and reused after that; volatile so a reference stored
     * by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<DebitAmountsResponse>? = null

    override fun fromJson(reader: JsonReader): DebitAmountsResponse {
        var localAmount: BigDecimal? = null
        var localCurrency: String? = null
        var localCountry: String? = null
        var localPaymentOption: String? = null
        // One bit per property; a cleared bit marks a value read from JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the field stays null instead
                    // of taking its default.
                    localAmount = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    localCurrency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    localCountry = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    localPaymentOption = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffff0 only when all four low bits were cleared; with just amount
        // and country read it is 0xfffffffa, so the bits for currency and paymentOption stay set
        // and those parameters get defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            return DebitAmountsResponse(localAmount, localCurrency, localCountry, localPaymentOption)
        } else {
            val localConstructor: Constructor<DebitAmountsResponse>? = constructorRef
            val finalConstructor = when (localConstructor) {
                null -> {
                    val newConstructor = DebitAmountsResponse::class.java.getDeclaredConstructor(BigDecimal::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    constructorRef = newConstructor
                    newConstructor
                }

                else -> localConstructor
            }
            // The final null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
            return finalConstructor.newInstance(
                localAmount,
                localCurrency,
                localCountry,
                localPaymentOption,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DebitAmountsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableBigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("paymentOption")
        nullableStringAdapter.toJson(writer, value_.paymentOption)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("DebitAmountsResponse")
            append(')')
        }
    }
}
