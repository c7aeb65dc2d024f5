/*
 * Reads and writes EvmeBexRates as a JSON object with the keys hasFiatCurrencyConversion,
 * processingCurrency and ratesList. Each field goes through a delegate adapter that is taken once
 * from the supplied Moshi in the constructor. fromJson collects values into nullable locals while
 * walking the object's keys, and builds the data class only after the object is closed. All three
 * fields are required, so a null value or an absent key throws. toJson writes the three keys in a
 * fixed order and refuses a null value.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class EvmeBexRatesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EvmeBexRates>() {
    /**
     * The position of each key here is the index that selectName returns, so 0, 1 and 2 must stay
     * matched to the when branches in fromJson; reordering one without the other assigns values to
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hasFiatCurrencyConversion",
        "processingCurrency",
        "ratesList")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasFiatCurrencyConversion")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "processingCurrency")

    /**
     * Builds the List<Rate> type, so each element is read by whatever adapter Moshi has for Rate.
     */
    private val listOfRateAdapter: JsonAdapter<List<Rate>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Rate::class.java),
        emptySet(), "ratesList")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EvmeBexRates {
        var hasFiatCurrencyConversion: Boolean? = null
        var processingCurrency: String? = null
        var ratesList: List<Rate>? = null

                reader.beginObject()
                // A key repeated in the input is read again, and the later value overwrites the
                // earlier one.
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        0 -> hasFiatCurrencyConversion = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasFiatCurrencyConversion", "hasFiatCurrencyConversion", reader)
                        1 -> processingCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("processingCurrency", "processingCurrency", reader)
                        2 -> ratesList = listOfRateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratesList", "ratesList", reader)
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                }
        // The required-field checks run after endObject, so a missing key is reported only once
        // the whole object has been consumed.
        reader.endObject()
        return EvmeBexRates(
                    hasFiatCurrencyConversion = hasFiatCurrencyConversion ?: throw Util.missingProperty("hasFiatCurrencyConversion", "hasFiatCurrencyConversion", reader),
                    processingCurrency = processingCurrency ?: throw Util.missingProperty("processingCurrency", "processingCurrency", reader),
                    ratesList = ratesList ?: throw Util.missingProperty("ratesList", "ratesList", reader)
            )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: EvmeBexRates?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            writer.name("hasFiatCurrencyConversion")
            booleanAdapter.toJson(writer, value.hasFiatCurrencyConversion)
            writer.name("processingCurrency")
            stringAdapter.toJson(writer, value.processingCurrency)
            writer.name("ratesList")
            listOfRateAdapter.toJson(writer, value.ratesList)
            endObject()
        }
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EvmeBexRates").append(')') }
}
