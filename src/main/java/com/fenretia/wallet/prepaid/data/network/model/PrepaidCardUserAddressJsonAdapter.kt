/*
 * Reads and writes PrepaidCardUserAddress JSON and applies the defaults of its three optional
 * fields when their keys are absent. fromJson stores each key it reads in a local and clears one
 * bit of an Int mask for each optional key it finds. After the object closes, the mask decides
 * whether to call the primary constructor directly or to call, through reflection, the constructor
 * that Kotlin adds for default arguments, which takes the mask and a marker. That reflective
 * constructor is looked up on first use and cached in constructorRef. toJson writes all nine keys
 * in a fixed order.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PrepaidCardUserAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCardUserAddress>() {
    /**
     * The order matches the constructor's parameter order, so the option index, the when branch
     * and the mask bit share one number: countrySubdivision is 1, addressLine2 is 4 and state is
     * 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countryId",
            "countrySubdivision", "city", "addressLine1", "addressLine2", "postalCode",
            "phone", "name", "state")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "countryId")

    /**
     * Used for the three optional fields, where a JSON null is stored as null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "countrySubdivision")

    @Volatile
    private var constructorRef: Constructor<PrepaidCardUserAddress>? = null

    override fun fromJson(reader: JsonReader): PrepaidCardUserAddress {
        var countryId: String? = null
        var countrySubdivision: String? = null
        var city: String? = null
        var addressLine1: String? = null
        var addressLine2: String? = null
        var postalCode: String? = null
        var phone: String? = null
        var name: String? = null
        var state: String? = null
        // A set bit marks an optional parameter that was absent and takes its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A required string throws unexpectedNull on an explicit JSON null. An absent key
                // only leaves its local null until the missingProperty checks after endObject.
                0 -> countryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryId",
                        "countryId", reader)
                1 -> {
                    countrySubdivision = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (0x2). An explicit JSON null also clears it, so null is passed
                    // as a given value rather than as the default.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
                    reader)
                3 -> addressLine1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLine1", "addressLine1", reader)
                4 -> {
                    addressLine2 = nullableStringAdapter.fromJson(reader)
                    // Clears bit 4 (0x10) for addressLine2, which is parameter 4.
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode", "postalCode", reader)
                6 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                7 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                8 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    // Clears bit 8 (0x100) for state, which is parameter 8.
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // All optional parameters were present, so the primary constructor can be used
        if (mask == 0xfffffeed.toInt()) {
            return PrepaidCardUserAddress(
                countryId = countryId ?: throw Util.missingProperty("countryId", "countryId", reader),
                countrySubdivision = countrySubdivision,
                city = city ?: throw Util.missingProperty("city", "city", reader),
                addressLine1 = addressLine1 ?: throw Util.missingProperty("addressLine1", "addressLine1", reader),
                addressLine2 = addressLine2,
                postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
                phone = phone ?: throw Util.missingProperty("phone", "phone",
                    reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                state = state
            )
        } else {
            // At least one optional key was missing. The bits among 1, 4 and 8 that are still set
            // tell the default-argument constructor which parameters to replace with their
            // defaults.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<PrepaidCardUserAddress>? = this.constructorRef
            if (localConstructor == null) {
                // The parameter types must match the declaration exactly: nine Strings
                // (nullability is erased), the primitive int for the mask, and the marker class
                // from Util. If the data class's parameters change and this list does not, the
                // lookup throws NoSuchMethodException.
                localConstructor = PrepaidCardUserAddress::class.java.getDeclaredConstructor(String::
                    class.java, String::class.java,
                        String::class.java, String::class.java,
                        String::class.java, String::class.java,
                        String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Required fields are still checked here, so a missing countryId throws before
            // newInstance. The mask covers only the optional fields, and the trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(countryId ?: throw Util.missingProperty("countryId",
                    "countryId", reader), countrySubdivision,
                    city ?: throw Util.missingProperty("city", "city",
                            reader), addressLine1 ?: throw
                            Util.missingProperty("addressLine1", "addressLine1", reader),
                    addressLine2, postalCode ?: throw Util.missingProperty("postalCode", "postalCode",
                            reader), phone ?:
                    throw Util.missingProperty("phone", "phone", reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    state, mask, null)
        }
    }

    /**
     * Writes all nine keys in declaration order. For the three nullable fields, the writer's
     * serializeNulls setting decides whether a null is written or the key is left out.
     */
    override fun toJson(writer: JsonWriter, value_: PrepaidCardUserAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryId")
        stringAdapter.toJson(writer, value_.countryId)
        writer.name("countrySubdivision")
        nullableStringAdapter.toJson(writer, value_.countrySubdivision)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("addressLine1")
        stringAdapter.toJson(writer, value_.addressLine1)
        writer.name("addressLine2")
        nullableStringAdapter.toJson(writer, value_.addressLine2)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 44 is the exact length of the result: 21 characters for
        // GeneratedJsonAdapter(, 22 for the type name and 1 for the parenthesis.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("PrepaidCardUserAddress").append(')')
        }
    }
}
