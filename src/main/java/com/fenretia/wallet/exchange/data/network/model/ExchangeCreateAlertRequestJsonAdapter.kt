/*
 * Reads and writes ExchangeCreateAlertRequest as a JSON object for Moshi. fromJson gathers the
 * known keys into locals, skips unknown ones, and tracks in a bit mask whether targetRate, the one
 * defaulted parameter, was present. If it was, the constructor is called directly; if not, the
 * synthetic defaults constructor is found once by reflection, cached, and given the mask. toJson
 * writes all six keys in a fixed order.
 */
package com.fenretia.wallet.exchange.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class ExchangeCreateAlertRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExchangeCreateAlertRequest>() {
    /**
     * The order of these names sets the index that selectName returns, so each branch number in
     * fromJson must match its position here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("baseCurrency", "quoteCurrency", "targetRate",
        "frequency", "notifications", "customerTimezone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "baseCurrency")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "targetRate")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "notifications")

    /**
     * Cached synthetic constructor, volatile so a value stored by one thread is seen by others;
     * concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ExchangeCreateAlertRequest>? = null

    override fun fromJson(reader: JsonReader): ExchangeCreateAlertRequest {
        var baseCurrency: String? = null
        var quoteCurrency: String? = null
        var targetRate: BigDecimal? = null
        var frequency: String? = null
        var notifications: List<String>? = null
        var customerTimezone: String? = null
        // Each bit marks a constructor parameter that should still take its default; -1 sets every
        // bit, meaning no defaulted field has been read yet.
        var mask0 = -1
        reader.beginObject()
        // If a key repeats, the later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required field throws here at once, while a key that is
                    // absent altogether is only reported after the object ends.
                    baseCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseCurrency", "baseCurrency", reader)
                }
                1 -> {
                    quoteCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quoteCurrency", "quoteCurrency", reader)
                }
                2 -> {
                    targetRate = nullableBigDecimalAdapter.fromJson(reader)
                    // targetRate is parameter index 2, so its bit is 4; -1 and -5 clears that bit
                    // and leaves -5, even when the JSON value itself was null.
                    mask0 = mask0 and -5
                }
                3 -> {
                    frequency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequency", "frequency", reader)
                }
                4 -> {
                    notifications = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notifications", "notifications", reader)
                }
                5 -> {
                    customerTimezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerTimezone", "customerTimezone", reader)
                }
            }
        }
        reader.endObject()

        // -5 means targetRate was present, so no parameter needs its default; if the key never
        // appeared the mask stays -1 and the else branch runs.
        if (mask0 == -5) {
            // All parameters set through the constructor, short circuit calling the constructor directly
            return ExchangeCreateAlertRequest(
                baseCurrency = baseCurrency ?: throw Util.missingProperty("baseCurrency", "baseCurrency", reader),
                quoteCurrency = quoteCurrency ?: throw Util.missingProperty("quoteCurrency", "quoteCurrency", reader),
                targetRate = targetRate,
                frequency = frequency ?: throw Util.missingProperty("frequency", "frequency", reader),
                notifications = notifications ?: throw Util.missingProperty("notifications", "notifications", reader),
                customerTimezone = customerTimezone ?: throw Util.missingProperty("customerTimezone", "customerTimezone", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, which will apply Kotlin parameter defaults for missing values
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                ExchangeCreateAlertRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    BigDecimal::class.java, String::class.java, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            // The trailing arguments are the default mask and a null marker that the synthetic
            // constructor's signature requires; a missing required property still throws before
            // the call.
            return localConstructor.newInstance(baseCurrency ?: throw Util.missingProperty("baseCurrency", "baseCurrency", reader),
                quoteCurrency ?: throw Util.missingProperty("quoteCurrency", "quoteCurrency", reader),
                targetRate,
                frequency ?: throw Util.missingProperty("frequency", "frequency", reader),
                notifications ?: throw Util.missingProperty("notifications", "notifications", reader),
                customerTimezone ?: throw Util.missingProperty("customerTimezone", "customerTimezone", reader),
                mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ExchangeCreateAlertRequest?) {
        if (value_ == null) {
            // A null value cannot be written by this adapter; callers who need null output use the
            // nullSafe wrapper, as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("baseCurrency")
        stringAdapter.toJson(writer, value_.baseCurrency)

        writer.name("quoteCurrency")
        stringAdapter.toJson(writer, value_.quoteCurrency)

        writer.name("targetRate")
        nullableBigDecimalAdapter.toJson(writer, value_.targetRate)

        writer.name("frequency")
        stringAdapter.toJson(writer, value_.frequency)

        writer.name("notifications")
        listOfStringAdapter.toJson(writer, value_.notifications)

        writer.name("customerTimezone")
        stringAdapter.toJson(writer, value_.customerTimezone)

        writer.endObject()
    }

    /**
     * Capacity 48 matches the resulting text exactly: 21 characters of prefix, 26 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ExchangeCreateAlertRequest").append(')')
    }
}
