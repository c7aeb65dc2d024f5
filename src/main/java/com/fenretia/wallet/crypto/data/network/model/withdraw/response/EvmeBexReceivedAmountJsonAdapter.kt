/*
 * Converts EvmeBexReceivedAmount to and from a JSON object with four keys. One String adapter
 * serves both currency fields and one BigDecimal adapter serves both amounts, each resolved once
 * from the Moshi passed in. fromJson fills nullable locals key by key, then constructs the data
 * class after closing the object, throwing if any value was null or any key was absent. toJson
 * writes the keys in a fixed order and rejects a null value.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.math.BigDecimal

class EvmeBexReceivedAmountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EvmeBexReceivedAmount>() {
    /**
     * selectName returns the position in this list, so index 3 means fiatAmount; the when in
     * fromJson depends on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cryptoCurrency",
        "cryptoAmount",
        "fiatCurrency",
        "fiatAmount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "cryptoCurrency")

    /**
     * Amounts stay BigDecimal from parsing to construction, with no conversion through floating
     * point; the Moshi instance must be able to supply this adapter.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(java.math.BigDecimal::class.java,
        emptySet(), "cryptoAmount")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EvmeBexReceivedAmount {
        var cryptoCurrency: String? = null
        var cryptoAmount: BigDecimal? = null
        var fiatCurrency: String? = null
        var fiatAmount: BigDecimal? = null

                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        0 -> cryptoCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cryptoCurrency", "cryptoCurrency", reader)
                        1 -> cryptoAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cryptoAmount", "cryptoAmount", reader)
                        2 -> fiatCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fiatCurrency", "fiatCurrency", reader)
                        3 -> fiatAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fiatAmount", "fiatAmount", reader)
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                }
        reader.endObject()
        // Example: {"cryptoCurrency":"BTC","cryptoAmount":0.5,"fiatCurrency":"EUR"} reaches this
        // point with fiatAmount still null, so missingProperty is thrown for fiatAmount.
        return EvmeBexReceivedAmount(
                    cryptoCurrency = cryptoCurrency ?: throw Util.missingProperty("cryptoCurrency", "cryptoCurrency", reader),
                    cryptoAmount = cryptoAmount ?: throw Util.missingProperty("cryptoAmount", "cryptoAmount", reader),
                    fiatCurrency = fiatCurrency ?: throw Util.missingProperty("fiatCurrency", "fiatCurrency", reader),
                    fiatAmount = fiatAmount ?: throw Util.missingProperty("fiatAmount", "fiatAmount", reader)
            )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: EvmeBexReceivedAmount?) {
        // A null value throws instead of writing JSON null; wrapping the adapter with nullSafe()
        // handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            writer.name("cryptoCurrency")
            stringAdapter.toJson(writer, value.cryptoCurrency)
            writer.name("cryptoAmount")
            bigDecimalAdapter.toJson(writer, value.cryptoAmount)
            writer.name("fiatCurrency")
            stringAdapter.toJson(writer, value.fiatCurrency)
            writer.name("fiatAmount")
            bigDecimalAdapter.toJson(writer, value.fiatAmount)
            endObject()
        }
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("EvmeBexReceivedAmount").append(')') }
}
