/*
 * Converts PrimaryAddress to and from a JSON object of seven optional strings, with one String
 * adapter from Moshi serving all of them. fromJson collects each recognised key into a local and
 * clears a matching bit in mask0. If every key appeared it calls the constructor directly;
 * otherwise it calls the defaults constructor found by reflection and cached in constructorRef.
 * toJson writes the seven keys back in the order of options, using "state" for stateId.
 */
package com.fenretia.wallet.commons.api.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PrimaryAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrimaryAddress>() {
    /**
     * selectName returns a name's position in this list, so branches 0 to 6 in fromJson and the
     * bit each one clears follow this order; the name state fills stateId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addressLine1", "addressLine2", "city", "state", "countryId", "phone", "postalCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "addressLine1")

    @Volatile
    private var constructorRef: Constructor<PrimaryAddress>? = null

    override fun fromJson(reader: JsonReader): PrimaryAddress {
        var addressLine1: String? = null
        var addressLine2: String? = null
        var city: String? = null
        var stateId: String? = null
        var countryId: String? = null
        var phone: String? = null
        var postalCode: String? = null
        // Bit n is cleared when key n of options is read; with all seven keys read, the mask is
        // 0xffffff80.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its value are skipped, and the mask is left unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still counts as present, and a repeated key overwrites the
                    // earlier value.
                    addressLine1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    addressLine2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    stateId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    countryId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"city":"X","phone":null} clears bits 2 and 5, giving 0xffffffdb, so the
        // reflective call runs and the other five fields take their defaults, which are null in
        // PrimaryAddress.
        return if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PrimaryAddress(
                addressLine1 = addressLine1,
                addressLine2 = addressLine2,
                city = city,
                stateId = stateId,
                countryId = countryId,
                phone = phone,
                postalCode = postalCode
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructorRef = this.constructorRef ?:
            PrimaryAddress::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The constructor has nine parameters: the seven strings, the Int mask whose set
                // bits select defaults, and a marker that is passed as null.
                this.constructorRef = it
            }
            val result = constructorRef.newInstance(
                addressLine1,
                addressLine2,
                city,
                stateId,
                countryId,
                phone,
                postalCode,
                mask0,
                null
            )
            result
        }
    }

    override fun toJson(writer: JsonWriter, value_: PrimaryAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written on each call; null values are emitted or dropped according to
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("addressLine1")
        nullableStringAdapter.toJson(writer, value_.addressLine1)
        writer.name("addressLine2")
        nullableStringAdapter.toJson(writer, value_.addressLine2)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.stateId)
        writer.name("countryId")
        nullableStringAdapter.toJson(writer, value_.countryId)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PrimaryAddress" + ")"
    }
}
