/*
 * Converts between JSON objects and CryptoExchangeOptionResponse, mapping each JSON key to a
 * constructor property through one delegate adapter per value type, obtained from the Moshi
 * instance once at construction and reused by every call. fromJson reads keys in any order into
 * local nullable holders and builds the object only after the whole JSON object has been consumed,
 * so a missing required key is reported at the end. toJson writes the five keys in a fixed order.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class CryptoExchangeOptionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CryptoExchangeOptionResponse>() {
    /**
     * Key order fixes the indices selectName returns, and the when branches in fromJson rely on
     * them (0 is baseCurrency through 4 is precision), so reordering this list without the
     * branches would misassign values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("baseCurrency",
            "quoteCurrency",
            "feeFactor",
            "maintenance",
            "precision")

    /**
     * Shared by both baseCurrency and quoteCurrency.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "baseCurrencyId")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "feeFactor")

    private val nullableCryptoMaintenanceResponseAdapter: JsonAdapter<CryptoMaintenanceResponse?> =
            moshi.adapter(CryptoMaintenanceResponse::class.java, emptySet(), "maintenance")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "precision")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CryptoExchangeOptionResponse").append(')')
    }

    /**
     * A JSON null for baseCurrency, quoteCurrency or precision fails at once via unexpectedNull,
     * while a missing key fails after endObject via missingProperty. feeFactor and maintenance
     * accept both null and absence and end up null. If a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): CryptoExchangeOptionResponse {
        var baseCurrencyId: String? = null
        var quoteCurrencyId: String? = null
        var feeFactor: BigDecimal? = null
        var maintenance: CryptoMaintenanceResponse? = null
        var precision: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed whole, name and value, so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    baseCurrencyId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("baseCurrencyId", "baseCurrency", reader)
                }
                1 -> {
                    quoteCurrencyId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("quoteCurrencyId", "quoteCurrency", reader)
                }
                2 -> {
                    feeFactor = nullableBigDecimalAdapter.fromJson(reader)
                }
                3 -> {
                    maintenance = nullableCryptoMaintenanceResponseAdapter.fromJson(reader)
                }
                4 -> {
                    precision = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("precision", "precision", reader)
                }
            }
        }
        reader.endObject()
        // Arguments are checked left to right, so with both currencies missing the error names
        // baseCurrency.
        return CryptoExchangeOptionResponse(baseCurrencyId = baseCurrencyId ?: throw
                Util.missingProperty("baseCurrencyId", "baseCurrency", reader),
                quoteCurrencyId = quoteCurrencyId ?: throw
                Util.missingProperty("quoteCurrencyId", "quoteCurrency", reader),
                feeFactor = feeFactor, maintenance = maintenance, precision = precision ?:
                throw Util.missingProperty("precision", "precision", reader))
    }

    /**
     * Writes every property under its JSON key, passing null feeFactor or maintenance to their
     * delegates as they are.
     */
    override fun toJson(writer: JsonWriter, value_: CryptoExchangeOptionResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseCurrency")
        stringAdapter.toJson(writer, value_.baseCurrencyId)
        writer.name("quoteCurrency")
        stringAdapter.toJson(writer, value_.quoteCurrencyId)
        writer.name("feeFactor")
        nullableBigDecimalAdapter.toJson(writer, value_.feeFactor)
        writer.name("maintenance")
        nullableCryptoMaintenanceResponseAdapter.toJson(writer, value_.maintenance)
        writer.name("precision")
        intAdapter.toJson(writer, value_.precision)
        writer.endObject()
    }
}
