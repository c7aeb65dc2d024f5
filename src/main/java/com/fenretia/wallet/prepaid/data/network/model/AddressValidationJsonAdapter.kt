/*
 * Reads and writes AddressValidation as JSON and applies the data class defaults for fieldName,
 * isRequired and patternDescription when their keys are absent. fromJson marks in a bit mask which
 * of those three keys it read. If all three were present, it calls the primary constructor.
 * Otherwise it calls the defaults constructor by reflection and passes the mask, so Kotlin fills
 * in the missing values. minLength, maxLength and pattern have no defaults and must appear, and
 * toJson always writes all six keys.
 */
package com.fenretia.wallet.prepaid.data.network.model

import app.cards3.AddressField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AddressValidationJsonAdapter(moshi: Moshi) : JsonAdapter<AddressValidation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fieldName", "minLength",
            "maxLength", "pattern", "isRequired", "patternDescription")

    private val addressFieldAdapter: JsonAdapter<AddressField> =
            moshi.adapter(AddressField::class.java, emptySet(), "fieldName")

    /**
     * One adapter serves both minLength and maxLength.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "minLength")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "pattern")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isRequired")

    /**
     * This adapter may return null, which patternDescription accepts, so case 5 has no null check.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "patternDescription")

    @Volatile
    private var constructorRef: Constructor<AddressValidation>? = null

    override fun fromJson(reader: JsonReader): AddressValidation {
        // Bit mask of defaulted parameters that were not present in the JSON
        var m: Int = -1
        var fieldName: AddressField? = null
        var minLength: Int? = null
        var maxLength: Int? = null
        var pattern: String? = null
        // isRequired starts at false, but on the reflective path only the mask decides whether
        // that value or the default is used.
        var isRequired: Boolean = false
        var patternDescription: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fieldName = addressFieldAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("fieldName", "fieldName", reader)
                    // Bit 0x1 matches constructor position 0, so clearing it marks fieldName as
                    // supplied.
                    m = m and 0x1.inv()
                }
                1 -> minLength = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("minLength", "minLength", reader)
                2 -> maxLength = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("maxLength", "maxLength", reader)
                3 -> pattern = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pattern", "pattern", reader)
                4 -> {
                    isRequired = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isRequired", "isRequired", reader)
                    // 0x10 is bit 4, the position of isRequired in the constructor.
                    m = m and 0x10.inv()
                }
                5 -> {
                    // A JSON null is accepted and still clears bit 0x20, so the null read here is
                    // passed on as given.
                    patternDescription = nullableListOfStringAdapter.fromJson(reader)
                    m = m and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used directly
        if (m == 0xffffffce.toInt()) {
            // Reached only when m is 0xffffffce, which is -1 with 0x1, 0x10 and 0x20 cleared (0x31
            // removed). That means fieldName was set to a non-null value, so the cast cannot fail.
            return AddressValidation(
                            fieldName = fieldName as AddressField,
                            minLength = minLength ?: throw Util.missingProperty("minLength", "minLength", reader),
                            maxLength = maxLength ?: throw Util.missingProperty("maxLength", "maxLength", reader),
                            pattern = pattern ?: throw Util.missingProperty("pattern", "pattern", reader),
                            isRequired = isRequired,
                            patternDescription = patternDescription
                    )
        }
        // Otherwise go through the synthetic constructor that applies the default values
        val localConstructor: Constructor<AddressValidation>? = this.constructorRef
        val constructor: Constructor<AddressValidation>
        if (localConstructor == null) {
            // The parameter list is the six properties, then an Int mask and a marker type, the
            // shape Kotlin gives a constructor with default arguments.
            constructor =
                    AddressValidation::class.java.getDeclaredConstructor(AddressField::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        else {
            constructor = localConstructor
        }
        // Example: if only isRequired was absent, m is 0xffffffde, bit 0x10 stays set and the
        // constructor uses false. A null fieldName passed here is replaced by AddressField.UNKNOWN
        // because bit 0x1 is still set.
        return constructor.newInstance(fieldName, minLength ?: throw Util.missingProperty("minLength", "minLength", reader),
                maxLength ?: throw Util.missingProperty("maxLength", "maxLength", reader), pattern ?: throw Util.missingProperty("pattern", "pattern", reader), isRequired,
                patternDescription, m, null)
    }

    override fun toJson(writer: JsonWriter, value_: AddressValidation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fieldName")
        addressFieldAdapter.toJson(writer, value_.fieldName)
        writer.name("minLength")
        intAdapter.toJson(writer, value_.minLength)
        writer.name("maxLength")
        intAdapter.toJson(writer, value_.maxLength)
        writer.name("pattern")
        stringAdapter.toJson(writer, value_.pattern)
        writer.name("isRequired")
        booleanAdapter.toJson(writer, value_.isRequired)
        writer.name("patternDescription")
        // Written even when null, producing an explicit null that fromJson reads back through case
        // 5.
        nullableListOfStringAdapter.toJson(writer, value_.patternDescription)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length of the result: 21 characters of prefix, 17 of type name and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AddressValidation").append(')')
    }
}
