/*
 * Maps CryptoFxFeesResponse to and from JSON, reading both fee keys through one nullable
 * BigDecimal adapter taken from Moshi. Unlike the credential adapters, it makes no null or
 * presence checks. A missing key, an explicit null and an unknown key all pass without error, so
 * {} yields a response with both fees null. toJson always names both keys and passes each fee,
 * null or not, to the shared adapter.
 */
package com.fenretia.wallet.shared.crypto.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

class CryptoFxFeesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CryptoFxFeesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currencyExchangeFee",
        "wholesaleFee")

    /**
     * The declared type allows null, so fromJson assigns whatever this adapter returns without
     * throwing.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "currencyExchangeFee")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CryptoFxFeesResponse").append(')') }

    override fun fromJson(reader: JsonReader): CryptoFxFeesResponse {
        var currencyExchangeFee: BigDecimal? = null
        var wholesaleFee: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A repeated key overwrites the earlier value, since each branch simply reassigns.
                0 -> currencyExchangeFee = this.nullableBigDecimalAdapter.fromJson(reader)
                1 -> wholesaleFee = this.nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction runs without checks. For example, an object holding only wholesaleFee
        // leaves currencyExchangeFee null.
        return CryptoFxFeesResponse(
            currencyExchangeFee = currencyExchangeFee,
            wholesaleFee = wholesaleFee
        )
    }

    override fun toJson(writer: JsonWriter, value_: CryptoFxFeesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currencyExchangeFee")
        this.nullableBigDecimalAdapter.toJson(writer, value_.currencyExchangeFee)
        writer.name("wholesaleFee")
        this.nullableBigDecimalAdapter.toJson(writer, value_.wholesaleFee)
        writer.endObject()
    }
}
