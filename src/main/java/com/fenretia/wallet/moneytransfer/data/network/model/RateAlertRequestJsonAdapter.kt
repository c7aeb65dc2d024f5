/*
 * Converts RateAlertRequest to and from a JSON object with six fixed keys, passing each value to a
 * Moshi adapter for String, nullable BigDecimal or List<String>. fromJson reads each key into a
 * nullable local and records in a bit mask whether targetRate appeared. It then calls either the
 * primary constructor or, by reflection, Kotlin's defaults constructor, so that an absent
 * targetRate takes its declared default. The reflected constructor is looked up on first need and
 * cached in a volatile field. toJson rejects a null value and otherwise writes all six keys in a
 * fixed order.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

internal class RateAlertRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RateAlertRequest>() {
    /**
     * The order of names fixes the indices selectName returns, from 0 for fromCurrency to 5 for
     * customerTimezone, and these must match the branches of the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fromCurrency", "toCurrency",
            "targetRate", "frequency", "notifications", "customerTimezone")

    /**
     * One String adapter serves all four string fields; the last argument only labels the lookup
     * in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "fromCurrency")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "targetRate")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "notifications")

    /**
     * Volatile so a constructor cached by one thread is seen by others; concurrent first calls may
     * each look it up and store an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<RateAlertRequest>? = null

    /**
     * The capacity 38 is the exact output length: 21 characters for the prefix, 16 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RateAlertRequest").append(')') }

    override fun fromJson(reader: JsonReader): RateAlertRequest {
        var fromCurrency: String? = null
        var toCurrency: String? = null
        var targetRate: BigDecimal? = null
        var frequency: String? = null
        var notifications: List<String>? = null
        var customerTimezone: String? = null
        // All bits set means every defaulted parameter is still missing; bit 2 (value 4) is
        // targetRate's position among the six constructor parameters.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped together with their values; a repeated key
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null field fails here with unexpectedNull,
                    // while an absent key fails later with missingProperty.
                    fromCurrency = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("fromCurrency", "fromCurrency", reader)
                }
                1 -> {
                    toCurrency = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("toCurrency", "toCurrency", reader)
                }
                2 -> {
                    // Null is accepted, and clearing bit 2 marks targetRate as given even when it
                    // is null, so the mask goes from -1 to 0xfffffffb (-5).
                    targetRate = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    frequency = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("frequency", "frequency", reader)
                }
                4 -> {
                    notifications = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("notifications", "notifications", reader)
                }
                5 -> {
                    customerTimezone = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("customerTimezone", "customerTimezone", reader)
                }
            }
        }
        reader.endObject()
        // A mask of -5 means targetRate appeared and no default is needed; otherwise the mask is
        // still -1 because targetRate was absent.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are provided, so the primary constructor is used
            return RateAlertRequest(
                fromCurrency = fromCurrency ?: throw Util.missingProperty("fromCurrency",
                        "fromCurrency", reader),
                toCurrency = toCurrency ?: throw Util.missingProperty("toCurrency", "toCurrency",
                        reader),
                frequency = frequency ?: throw Util.missingProperty("frequency", "frequency",
                        reader),
                notifications = notifications ?: throw Util.missingProperty("notifications",
                        "notifications", reader),
                customerTimezone = customerTimezone ?: throw Util.missingProperty("customerTimezone",
                        "customerTimezone", reader),
                targetRate = targetRate
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?: RateAlertRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, BigDecimal::class.java,
                String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments are positional and must follow the parameter order given to
            // getDeclaredConstructor; the mask with bit 2 set makes the defaults constructor
            // ignore the passed null targetRate and use its default, and the trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                fromCurrency ?: throw Util.missingProperty("fromCurrency", "fromCurrency", reader),
                toCurrency ?: throw Util.missingProperty("toCurrency", "toCurrency", reader),
                targetRate,
                frequency ?: throw Util.missingProperty("frequency", "frequency", reader),
                notifications ?: throw Util.missingProperty("notifications", "notifications", reader),
                customerTimezone ?: throw Util.missingProperty("customerTimezone", "customerTimezone", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Throws instead of writing a JSON null; callers that need nulls wrap the adapter with
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: RateAlertRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("fromCurrency")
        stringAdapter.toJson(writer, value.fromCurrency)
        writer.name("toCurrency")
        stringAdapter.toJson(writer, value.toCurrency)
        writer.name("targetRate")
        nullableBigDecimalAdapter.toJson(writer, value.targetRate)
        writer.name("frequency")
        stringAdapter.toJson(writer, value.frequency)
        writer.name("notifications")
        listOfStringAdapter.toJson(writer, value.notifications)
        writer.name("customerTimezone")
        stringAdapter.toJson(writer, value.customerTimezone)
        writer.endObject()
    }
}
