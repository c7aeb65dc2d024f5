/*
 * Converts `PrimaryAddress` to and from a JSON object with seven string-or-null keys, using one
 * Moshi `String` adapter for every value. `fromJson` walks keys in any order, skips unknown ones
 * and clears one mask bit per key seen. If all seven arrived it calls the primary constructor;
 * otherwise it uses a reflectively found constructor that takes the mask, cached in a volatile
 * field, so missing properties get their null defaults. `toJson` writes all seven keys in a fixed
 * order, mapping `stateId` to the key state, so its output reads back into the same fields.
 */
package com.fenretia.wallet.shared.sessionstorage.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PrimaryAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrimaryAddress>() {

    /**
     * Each name's position is the `selectName` result, the `when` branch and the mask bit; "state"
     * sits at index 3 and fills the `stateId` constructor parameter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addressLine1",
        "addressLine2",
        "city",
        "state",
        "countryId",
        "phone",
        "postalCode"
    )

    /**
     * Shared by all seven keys with no null check, since every property is nullable; a JSON null
     * is kept as null and still marks the key present.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "addressLine1")

    override fun toString(): String =
        StringBuilder(36).append("GeneratedJsonAdapter(").append("PrimaryAddress").append(')').toString()

    /**
     * Volatile so a lookup done on one thread is visible to others; concurrent first calls may
     * each look it up, which is harmless.
     */
    @Volatile private var constructorRef: Constructor<PrimaryAddress>? = null

    override fun fromJson(reader: JsonReader): PrimaryAddress {
        var addressLine1: String?
        var addressLine2: String?
        var city: String?
        var state: String?
        var countryId: String?
        var phone: String?
        var postalCode: String?
        // Bit i stays set while the i-th property is missing and must take its default
        var mask = -1

        reader.beginObject()

        // Placeholders only; any property whose bit stays set is replaced by its default inside
        // the constructor.
        addressLine1 = null
        addressLine2 = null
        city = null
        state = null
        countryId = null
        phone = null
        postalCode = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value together, keeping the reader on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    addressLine1 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    addressLine2 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // The JSON key state lands here and is passed fourth to the constructor, which
                    // is the `stateId` position.
                    state = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    countryId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }

        reader.endObject()

        // -128 is -1 with the low seven bits cleared, meaning every key was seen. An object with
        // only city and phone gives -1 & ~4 & ~32 = -37, so the reflective path defaults the other
        // five.
        return if (mask == -128) {
            PrimaryAddress(
                addressLine1,
                addressLine2,
                city,
                state,
                countryId,
                phone,
                postalCode
            )
        } else {
            var constructorRef = constructorRef

            if (constructorRef == null) {
                // Seven `String` parameters, then the int mask and the marker type; this list must
                // be kept in step with `PrimaryAddress`'s properties.
                constructorRef = PrimaryAddress::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }

            // The mask tells the constructor which arguments to replace with defaults; `null`
            // fills the marker slot.
            constructorRef.newInstance(
                addressLine1,
                addressLine2,
                city,
                state,
                countryId,
                phone,
                postalCode,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PrimaryAddress?) {
        if (value_ == null) {
            // A null value throws instead of writing JSON null; wrap the adapter with `nullSafe`
            // for nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("addressLine1")
            nullableStringAdapter.toJson(writer, value_.addressLine1)
            writer.name("addressLine2")
            nullableStringAdapter.toJson(writer, value_.addressLine2)
            writer.name("city")
            nullableStringAdapter.toJson(writer, value_.city)
            writer.name("state")
            // `stateId` goes out under state, the name `fromJson` maps back to index 3.
            nullableStringAdapter.toJson(writer, value_.stateId)
            writer.name("countryId")
            nullableStringAdapter.toJson(writer, value_.countryId)
            writer.name("phone")
            nullableStringAdapter.toJson(writer, value_.phone)
            writer.name("postalCode")
            nullableStringAdapter.toJson(writer, value_.postalCode)
            writer.endObject()
        }
    }
}
