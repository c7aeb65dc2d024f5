/*
 * Converts CryptoBalanceWithdrawCalculateAmountsRequest to and from JSON, handing each field to a
 * String or BigDecimal adapter taken from the Moshi instance at construction. Reading collects
 * fields into nullable locals in any key order and builds the object only after the whole JSON
 * object is consumed. Writing emits the three keys in a fixed order.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class CryptoBalanceWithdrawCalculateAmountsRequestJsonAdapter(moshi: Moshi)
    : JsonAdapter<CryptoBalanceWithdrawCalculateAmountsRequest>() {

    /**
     * selectName returns indices 0, 1 and 2 in this order, so the list must match the when
     * branches in fromJson; a name not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("network",
            "currency",
            "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "networkCode")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): CryptoBalanceWithdrawCalculateAmountsRequest {
        var networkCode: String? = null
        var currencyCode: String? = null
        var amount: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails here with unexpectedNull; a repeated key
                // simply overwrites the earlier value.
                0 -> networkCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networkCode", "network", reader)
                1 -> currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode", "currency", reader)
                2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null and fails with missingProperty,
        // reporting the first absent field in argument order.
        return CryptoBalanceWithdrawCalculateAmountsRequest(networkCode = networkCode ?: throw Util.missingProperty("networkCode", "network", reader),
                currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode", "currency", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader))
    }

    override fun toJson(writer: JsonWriter,
            value: CryptoBalanceWithdrawCalculateAmountsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("network")
        stringAdapter.toJson(writer, value.networkCode)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("CryptoBalanceWithdrawCalculateAmountsRequest")
                .append(')')
    }
}
