/*
 * Converts PrepaidCardBillingAddressRequest to and from JSON with Moshi. fromJson reads the object
 * key by key into locals and tracks in a bit mask which of the four optional fields appeared. If
 * all four appeared, it calls the primary constructor directly. If any was missing, it calls
 * Kotlin's default-argument constructor through a cached reflective handle, so the class defaults
 * apply. toJson writes all eight keys in declaration order. The options table, the mask bits and
 * the constructor parameter order must stay in step with the data class.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PrepaidCardBillingAddressRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCardBillingAddressRequest>() {
    /**
     * Name table for selectName. Each key's index here is its branch number in fromJson, so
     * reordering the table changes which variable a key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("postalCode", "streetNumber",
      "streetName", "neighborhood", "city", "region", "apartment", "floor")

    /**
     * Shared by all four required fields. It can still return null for a JSON null, which fromJson
     * turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "postalCode")

    /**
     * Shared by the four optional fields. A JSON null is stored as null without error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "city")

    @Volatile
    private var constructorRef: Constructor<PrepaidCardBillingAddressRequest>? = null

    override fun fromJson(reader: JsonReader): PrepaidCardBillingAddressRequest {
        var postalCode: String? = null
        var streetNumber: String? = null
        var streetName: String? = null
        var neighborhood: String? = null
        var city: String? = null
        var region: String? = null
        var apartment: String? = null
        var floor: String? = null
        // Set bits mark optional parameters that were absent from the JSON
        var `mask`: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key, whose name
            // and value are both skipped. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A required value that is present but null fails here at once. A required key
                    // that is absent fails only after the object ends.
                    postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode", "postalCode", reader)
                }
                1 -> {
                    streetNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetNumber", "streetNumber", reader)
                }
                2 -> {
                    streetName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetName", "streetName", reader)
                }
                3 -> {
                    neighborhood = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("neighborhood", "neighborhood", reader)
                }
                4 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    // Clearing the bit records the field as present, even when its value was an
                    // explicit null. Bits 0x10 to 0x80 line up with the fifth to eighth
                    // constructor parameters.
                    `mask` = `mask` and 0x10.inv()
                }
                5 -> {
                    region = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 0x20.inv()
                }
                6 -> {
                    apartment = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 0x40.inv()
                }
                7 -> {
                    floor = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 0x80.inv()
                }
            }
        }
        reader.endObject();
        // All optional properties were present, so no defaults are needed
        if (`mask` == 0xf0.inv()) {
            return PrepaidCardBillingAddressRequest(
                postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
                streetNumber = streetNumber ?: throw Util.missingProperty("streetNumber", "streetNumber", reader),
                streetName = streetName ?: throw Util.missingProperty("streetName", "streetName", reader),
                neighborhood = neighborhood ?: throw Util.missingProperty("neighborhood", "neighborhood", reader),
                city = city,
                region = region,
                apartment = apartment,
                floor = floor)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Looks up the constructor that takes the eight properties, the Int mask and the
                // marker type. It is used only on this path.
                constructorRef = PrepaidCardBillingAddressRequest::class.java.getDeclaredConstructor(
                  String::class.java, String::class.java, String::class.java, String::class.java,
                  String::class.java, String::class.java, String::class.java, String::class.java,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
           // Required fields are checked in declaration order, so the first missing one is
           // reported. Set mask bits make the constructor use the class defaults, so region and
           // apartment become null when only city and floor were read.
           return constructorRef!!.newInstance(postalCode ?: throw Util.missingProperty("postalCode",
                "postalCode", reader), streetNumber ?: throw Util.missingProperty("streetNumber",
                "streetNumber", reader), streetName ?: throw Util.missingProperty("streetName",
                "streetName", reader), neighborhood ?: throw Util.missingProperty("neighborhood",
                "neighborhood", reader), city, region, apartment, floor, `mask`, /* DefaultConstructorMarker */
                null)
        }
    }

    /**
     * A null value is rejected. Callers who want JSON null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PrepaidCardBillingAddressRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("postalCode")
            stringAdapter.toJson(writer, value_.postalCode)
            writer.name("streetNumber")
            stringAdapter.toJson(writer, value_.streetNumber)
            writer.name("streetName")
            stringAdapter.toJson(writer, value_.streetName)
            writer.name("neighborhood")
            stringAdapter.toJson(writer, value_.neighborhood)
            // Optional fields are written even when null. Whether a null key appears in the output
            // depends on the writer's serializeNulls setting.
            writer.name("city")
            nullableStringAdapter.toJson(writer, value_.city)
            writer.name("region")
            nullableStringAdapter.toJson(writer, value_.region)
            writer.name("apartment")
            nullableStringAdapter.toJson(writer, value_.apartment)
            writer.name("floor")
            nullableStringAdapter.toJson(writer, value_.floor)
            writer.endObject()
        }
    }

    /**
     * The capacity 54 is exactly the length of
     * GeneratedJsonAdapter(PrepaidCardBillingAddressRequest).
     */
    override fun toString(): String {
        return buildString(54) {
            append("GeneratedJsonAdapter(")
            append("PrepaidCardBillingAddressRequest")
            append(')')
        }
    }
}
