/*
 * Converts FxRateResponse to and from a JSON object whose keys fromCurrency, toCurrency and rate
 * carry baseCurrencyId, quoteCurrencyId and rate. fromJson walks the object once, matching each
 * key against options by index, and builds the response only after the object is closed. toJson
 * writes the three keys in that same order. Both directions hand values to the String and
 * BigDecimal adapters taken from the Moshi instance at construction.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

/**
 * JSON adapter
 *
 */
public class FxRateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FxRateResponse>() {
    /**
     * Index order here drives the when branches in fromJson: 0 is fromCurrency, 1 is toCurrency
     * and 2 is rate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fromCurrency", "toCurrency",
        "rate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "baseCurrencyId")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "rate")

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. An explicit
     * JSON null fails at once, while an absent key fails only after endObject. For example,
     * {"fromCurrency":"X","rate":1} reaches the constructor with quoteCurrencyId still null and
     * throws for toCurrency.
     */
    override fun fromJson(reader: JsonReader): FxRateResponse {
        var baseCurrencyId: String? = null
        var quoteCurrencyId: String? = null
        var rate: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed name and value alike, so the loop stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> baseCurrencyId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("baseCurrencyId", "fromCurrency", reader)
                1 -> quoteCurrencyId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("quoteCurrencyId", "toCurrency", reader)
                2 -> rate = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rate",
                        "rate", reader)
            }
        }
        reader.endObject()
        return FxRateResponse(
            baseCurrencyId = baseCurrencyId ?: throw Util.missingProperty("baseCurrencyId",
                "fromCurrency", reader),
            quoteCurrencyId = quoteCurrencyId ?: throw Util.missingProperty(
                "quoteCurrencyId", "toCurrency", reader),
            rate = rate ?: throw Util.missingProperty("rate", "rate", reader)
        )
    }

    /**
     * A null value throws; callers that need to write null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FxRateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fromCurrency")
        stringAdapter.toJson(writer, value.baseCurrencyId)
        writer.name("toCurrency")
        stringAdapter.toJson(writer, value.quoteCurrencyId)
        writer.name("rate")
        bigDecimalAdapter.toJson(writer, value.rate)
        writer.endObject()
    }

    /**
     * 36 is the exact length of the returned text, so the builder never has to grow.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FxRateResponse").append(')')
    }
}
