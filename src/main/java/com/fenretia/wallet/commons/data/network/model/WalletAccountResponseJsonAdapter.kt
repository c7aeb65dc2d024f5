/*
 * Converts WalletAccountResponse to and from JSON with Moshi, using one delegate adapter per value
 * type and a shared options table that maps the seven JSON keys to indices. fromJson records which
 * keys appeared in a bitmask, then uses either the plain constructor or the default-argument
 * constructor. toJson writes every property under its key. The JSON key "primary" maps to the
 * isPrimary property.
 */
package com.fenretia.wallet.commons.data.network.model

import com.fenretia.wallet.commons.api.model.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor
import java.math.BigDecimal

class WalletAccountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WalletAccountResponse>() {
    /**
     * Index order here must match the when branches in fromJson and each branch's mask bit: "id"
     * is 0 with bit 0x01, and so on up to "currencyCode" at 6 with bit 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("id", "currency", "balance", "available", "primary", "status", "currencyCode"))

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableCurrencyAdapter: JsonAdapter<Currency?> = moshi.adapter(Currency::class.java, emptySet(), "currency")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "balance")

    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPrimary")

    @Volatile
    private var constructorRef: Constructor<WalletAccountResponse>? = null
    override fun fromJson(reader: JsonReader): WalletAccountResponse {
        var id: String? = null
        var currency: Currency? = null
        var balance: BigDecimal? = null
        var available: BigDecimal? = null
        var isPrimary: Boolean? = null
        var status: String? = null
        var currencyCode: String? = null

        // Starts with all bits set, and each key read clears its own bit, so the low bits still
        // set mark properties absent from the JSON. A key present with an explicit null still
        // clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has its name and value consumed so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    currency = nullableCurrencyAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    balance = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    available = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    isPrimary = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    currencyCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                else -> {}
            }
        }
        reader.endObject()

        // This equals the test value only when all seven low bits are cleared, meaning every key
        // appeared. Example: JSON with only "id" and "balance" leaves mask 0xFFFFFFFA, so the else
        // branch runs.
        return if (mask == 0xFFFFFF80.toInt()) {
            WalletAccountResponse(
                id = id,
                currency = currency,
                balance = balance,
                available = available,
                isPrimary = isPrimary,
                status = status,
                currencyCode = currencyCode,
            )
        } else {
            // Kotlin's synthetic default-argument constructor takes the seven values plus the int
            // mask and a DefaultConstructorMarker. A set bit tells it to use the declared default
            // for that parameter and ignore the passed value.
            val constructor = constructorRef ?: WalletAccountResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Currency::class.java,
                BigDecimal::class.java,
                BigDecimal::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            ).also { constructorRef = it }
            // In the example above, bits 0x02, 0x08, 0x10, 0x20 and 0x40 stay set, so currency,
            // available, isPrimary, status and currencyCode take their defaults while id and
            // balance keep the parsed values.
            val instance = constructor.newInstance(
                id,
                currency,
                balance,
                available,
                isPrimary,
                status,
                currencyCode,
                mask,
                null,
            )
            instance
        }
    }

    override fun toJson(writer: JsonWriter, value: WalletAccountResponse?) {
        // A null top-level value is rejected here; wrapping the adapter with nullSafe() deals with
        // null before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written in the same order as the options table, each value going
        // through its matching adapter.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("currency")
        nullableCurrencyAdapter.toJson(writer, value.currency)
        writer.name("balance")
        nullableBigDecimalAdapter.toJson(writer, value.balance)
        writer.name("available")
        nullableBigDecimalAdapter.toJson(writer, value.available)
        writer.name("primary")
        nullableBooleanAdapter.toJson(writer, value.isPrimary)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("currencyCode")
        nullableStringAdapter.toJson(writer, value.currencyCode)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("WalletAccountResponse")
            append(')')
        }
    }
}
