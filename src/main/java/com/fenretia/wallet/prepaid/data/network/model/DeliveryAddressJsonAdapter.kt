/*
 * Converts DeliveryAddress to and from JSON with Moshi, reading keys by their position in a fixed
 * options table and writing every property back under the same key. fromJson keeps one local per
 * property plus a bitmask that records which defaulted properties appeared. If all of them
 * appeared it calls the primary constructor; otherwise it calls the synthetic defaults
 * constructor, which is looked up once by reflection and cached. Both string adapters come from
 * the Moshi instance given at construction, and countryCode is the only property that can make
 * reading fail.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeliveryAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryAddress>() {
    /**
     * Order matters here: selectName returns a key's index in this list, and fromJson's branches
     * and mask bits follow that index, so inserting a key means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lineOne",
        "lineTwo",
        "city",
        "countryCode",
        "countrySubdivision",
        "postalCode",
        "streetNumber",
        "streetName",
        "neighborhood",
        "region",
        "apartment",
        "floor"
    )
    /**
     * Shared by the eleven optional properties, which all accept a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "lineOne")
    /**
     * Used only for countryCode; a JSON null read through it comes back as null, which fromJson
     * turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "countryCode")
    /**
     * Caches the reflective defaults constructor across calls; two threads may both look it up,
     * and either result is then stored.
     */
    @Volatile
    private var constructorRef: Constructor<DeliveryAddress>? = null

    /**
     * Capacity 37 is exactly the length of the text GeneratedJsonAdapter(DeliveryAddress).
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DeliveryAddress").append(')')
    }

    /**
     * Fields stay null until their key appears, and the order of keys in the input does not
     * matter.
     */
    override fun fromJson(reader: JsonReader): DeliveryAddress {
        var lineOne: String? = null
        var lineTwo: String? = null
        var city: String? = null
        var countryCode: String? = null
        var countrySubdivision: String? = null
        var postalCode: String? = null
        var streetNumber: String? = null
        var streetName: String? = null
        var neighborhood: String? = null
        var region: String? = null
        var apartment: String? = null
        var floor: String? = null
        // Every bit starts set. Reading the optional key at options index i clears bit i, and bit
        // 3 (countryCode) is never cleared. A bit still set tells the synthetic constructor to use
        // that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for an unknown key without consuming it, so the name
                    // and then its value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lineOne = nullableStringAdapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, and a repeated key
                    // overwrites the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    lineTwo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // countryCode has no default and no mask bit, so an explicit null fails right
                    // here, before the object ends.
                    countryCode = stringAdapter.fromJson(reader)
                    if (countryCode == null) {
                        throw Util.unexpectedNull(
                                "countryCode",
                                "countryCode",
                                reader
                        )
                    }
                }
                4 -> {
                    countrySubdivision = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    streetNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    streetName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    neighborhood = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    region = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    apartment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    floor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff008 leaves only bits 3 and 12 to 31 set, which means all eleven optional keys
        // were seen. For example, a body holding only countryCode and city leaves 0xfffffffb and
        // takes the reflective path.
        if (mask0 == 0xfffff008.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (countryCode == null) {
                // A missing countryCode key is reported as a missing property, which is a
                // different error from the unexpected-null error raised for an explicit null.
                throw Util.missingProperty(
                        "countryCode",
                        "countryCode",
                        reader
                )
            }
            return DeliveryAddress(
                    lineOne,
                    lineTwo,
                    city,
                    countryCode,
                    countrySubdivision,
                    postalCode,
                    streetNumber,
                    streetName,
                    neighborhood,
                    region,
                    apartment,
                    floor
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<DeliveryAddress> = this.constructorRef ?:
                DeliveryAddress::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The looked-up signature is twelve strings, the int mask and a marker
                    // argument, which matches Kotlin's synthetic defaults constructor for
                    // DeliveryAddress.
                    this.constructorRef = it
                }
            if (countryCode == null) {
                throw Util.missingProperty(
                        "countryCode",
                        "countryCode",
                        reader
                )
            }
            // The mask makes each parameter whose bit is still set take its default; the marker
            // argument is passed as null.
            return localConstructor.newInstance(
                    lineOne,
                    lineTwo,
                    city,
                    countryCode,
                    countrySubdivision,
                    postalCode,
                    streetNumber,
                    streetName,
                    neighborhood,
                    region,
                    apartment,
                    floor,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes all twelve keys in options order; whether a null optional value is emitted as null or
     * dropped depends on the writer's serializeNulls setting. A null value_ is rejected, so
     * nullable use needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, `value_`: DeliveryAddress?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lineOne")
        nullableStringAdapter.toJson(writer, `value_`.lineOne)
        writer.name("lineTwo")
        nullableStringAdapter.toJson(writer, `value_`.lineTwo)
        writer.name("city")
        nullableStringAdapter.toJson(writer, `value_`.city)
        writer.name("countryCode")
        stringAdapter.toJson(writer, `value_`.countryCode)
        writer.name("countrySubdivision")
        nullableStringAdapter.toJson(writer, `value_`.countrySubdivision)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, `value_`.postalCode)
        writer.name("streetNumber")
        nullableStringAdapter.toJson(writer, `value_`.streetNumber)
        writer.name("streetName")
        nullableStringAdapter.toJson(writer, `value_`.streetName)
        writer.name("neighborhood")
        nullableStringAdapter.toJson(writer, `value_`.neighborhood)
        writer.name("region")
        nullableStringAdapter.toJson(writer, `value_`.region)
        writer.name("apartment")
        nullableStringAdapter.toJson(writer, `value_`.apartment)
        writer.name("floor")
        nullableStringAdapter.toJson(writer, `value_`.floor)
        writer.endObject()
    }
}
