/*
 * Turns a JSON object into an EvmeBexRates and back through Moshi. fromJson matches each name
 * against the options table and hands the value to a per-type delegate adapter. It also records in
 * a bit mask which of the parameters that have defaults were read. When all of them were read it
 * calls the primary constructor; otherwise it calls a constructor found by reflection that takes
 * the mask and fills in the rest, and it caches that constructor for later reads. toJson always
 * writes all three fields in a fixed order.
 */
package com.fenretia.wallet.transactions.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Reads and writes EvmeBexRates. processingCurrency must be present. The other two fields
 * fall back to constructor defaults when absent. An explicit JSON null in any field fails the
 * read.
 */
class EvmeBexRatesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EvmeBexRates>() {
    @Volatile
    private var constructorRef: Constructor<EvmeBexRates>? = null

    /**
     * selectName returns the index of a name in this list, so the order here must match the
     * numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hasFiatCurrencyConversion", 
                                                    "processingCurrency", 
                                                    "ratesList")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasFiatCurrencyConversion")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "processingCurrency")

    private val listOfEvmeBexRateAdapter: JsonAdapter<List<EvmeBexRate>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, EvmeBexRate::class.java),
            emptySet(), "ratesList")

    override fun fromJson(reader: JsonReader): EvmeBexRates {
        // Starts as false only so it holds a value; if the field is absent, bit 0 stays set and
        // the constructor uses the class default instead.
        var hasFiatCurrencyConversion: Boolean? = false
        var processingCurrency: String? = null
        var ratesList: List<EvmeBexRate>? = null
        // Each cleared bit marks a parameter with a default value that was read from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null comes back from the delegate as null and is turned into an error
                    // here, rather than being passed on to the constructor.
                    hasFiatCurrencyConversion = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasFiatCurrencyConversion", "hasFiatCurrencyConversion",
                                    reader)
                    // Clears bit 0; when ratesList is also read (bit 2 cleared), the mask becomes
                    // -1 & ~1 & ~4 = 0xfffffffa.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> processingCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("processingCurrency", "processingCurrency", reader)
                2 -> {
                    ratesList = listOfEvmeBexRateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratesList", "ratesList", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if both fields with defaults are present the mask is 0xfffffffa and this branch
        // runs; if ratesList is missing the mask stays 0xfffffffe and the else branch runs.
        if (mask0 == 0xfffffffa.toInt()) {
            // This branch runs only when bits 0 and 2 are cleared, and that happens only after
            // both values were read as non-null, so the casts below cannot fail.
            @Suppress("UNCHECKED_CAST")
            return EvmeBexRates(
                    hasFiatCurrencyConversion = hasFiatCurrencyConversion as Boolean,
                    processingCurrency = processingCurrency ?: throw Util.missingProperty("processingCurrency", "processingCurrency", reader),
                    ratesList = ratesList as List<EvmeBexRate>
            )
        } else {
            // Let the synthetic constructor fill in the defaults for absent parameters.
            val localConstructor: Constructor<EvmeBexRates> = this.constructorRef
                    ?: EvmeBexRates::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                            String::class.java, List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // processingCurrency has no default, so it is checked here as well; the mask tells the
            // constructor which of the other arguments to replace with defaults.
            return localConstructor.newInstance(
                    hasFiatCurrencyConversion,
                    processingCurrency ?: throw Util.missingProperty("processingCurrency", "processingCurrency", reader),
                    ratesList,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EvmeBexRates?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasFiatCurrencyConversion")
        booleanAdapter.toJson(writer, value_.hasFiatCurrencyConversion)
        writer.name("processingCurrency")
        stringAdapter.toJson(writer, value_.processingCurrency)
        writer.name("ratesList")
        listOfEvmeBexRateAdapter.toJson(writer, value_.ratesList)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EvmeBexRates").append(')')
    }
}
