/*
 * Moshi adapter that reads and writes PaymentAmountInInstrumentCurrencyResponse as a flat JSON
 * object with two string fields. fromJson walks the object's names once, matches each against a
 * prebuilt options table and hands every value to one shared String adapter. Only after the object
 * closes does it check that both fields arrived and build the response. toJson writes the same two
 * names in a fixed order.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentAmountInInstrumentCurrencyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentAmountInInstrumentCurrencyResponse>() {

    /**
     * The index order here is what selectName returns: 0 for displayAmount and 1 for currency, so
     * reordering these names breaks the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayAmount", "currency")

    /**
     * One String adapter serves both fields, and a JSON null for either field throws
     * unexpectedNull instead of being stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayAmount")

    override fun fromJson(reader: JsonReader): PaymentAmountInInstrumentCurrencyResponse {
        reader.beginObject()
        var displayAmount: String? = null
        var currency: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    displayAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "displayAmount",
                        "displayAmount",
                        reader
                    )
                }

                1 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currency",
                        "currency",
                        reader
                    )
                }

                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here; for example, {"currency":"EUR"} gets through the
        // loop and then throws missingProperty for displayAmount.
        if (displayAmount == null) {
            throw Util.missingProperty("displayAmount", "displayAmount", reader)
        }
        if (currency == null) {
            throw Util.missingProperty("currency", "currency", reader)
        }
        return PaymentAmountInInstrumentCurrencyResponse(displayAmount, currency)
    }

    override fun toJson(writer: JsonWriter, value_: PaymentAmountInInstrumentCurrencyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayAmount")
        stringAdapter.toJson(writer, value_.displayAmount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }

    /**
     * 63 is only the starting capacity of the StringBuilder, not a limit on the text.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("PaymentAmountInInstrumentCurrencyResponse")
            .append(')')
    }
}
