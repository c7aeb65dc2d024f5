/*
 * Converts PrepaidCardBillingAddressField to and from JSON with Moshi, passing each property to a
 * type-specific adapter obtained once at construction. Reading walks the object's keys and records
 * in a bit mask which defaulted properties appeared. It then builds the object through the primary
 * constructor when all defaulted keys were present. Otherwise it uses Kotlin's synthetic
 * default-arguments constructor, found by reflection and cached. Writing emits all seven keys in a
 * fixed order.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.cards3.AddressField as BillingFieldType
import java.lang.reflect.Constructor

/**
 * One instance can serve many reads; the constructor cache fills on the first read that lacks a
 * defaulted key.
 */
class PrepaidCardBillingAddressFieldJsonAdapter(
    moshi: Moshi
) :
    JsonAdapter<PrepaidCardBillingAddressField>() {
    /**
     * Key order here fixes the indexes selectName returns in fromJson, so reordering it would send
     * values to the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "fieldName",
            "value",
            "isEnabled",
            "minLength",
            "maxLength",
            "pattern",
            "isRequired"
        )
    private val prepaidCardAddressValidationNameAdapter: JsonAdapter<BillingFieldType> =
        moshi.adapter(
            BillingFieldType::class.java,
            emptySet(),
            "fieldName"
        )
    /**
     * Shared by value and pattern; a JSON null is accepted and kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")
    /**
     * Shared by isEnabled and isRequired.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isEnabled"
        )
    /**
     * Shared by minLength and maxLength.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "minLength")

    /**
     * Holds the reflected default-arguments constructor; volatile makes a stored reference visible
     * to other threads, though concurrent first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<PrepaidCardBillingAddressField>? = null

    override fun fromJson(reader: JsonReader): PrepaidCardBillingAddressField {
        // Starts with every bit set; each defaulted property found clears its bit: fieldName bit 0
        // (1), value bit 1 (2), isEnabled bit 2 (4), pattern bit 5 (0x20), isRequired bit 6
        // (0x40). Bits 3 and 4 stay set because minLength and maxLength have no defaults.
        var maskValue = -1
        var fieldName: BillingFieldType? = null
        var value: String? = null
        // These starting values only fill argument slots; when a key is absent, its mask bit stays
        // set and the constructor applies its own default instead.
        var isEnabled: Boolean? = false
        var minLength: Int? = null
        var maxLength: Int? = null
        var pattern: String? = null
        var isRequired: Boolean? = false

        reader.beginObject()

        while (reader.hasNext()) {
            // The index matches the key's position in options, and -1 means a key not listed
            // there.
            when (reader.selectName(options)) {
                //fieldName
                0 -> {
                    // A present but null fieldName is rejected, while a missing one falls back to
                    // the default.
                    fieldName =
                        prepaidCardAddressValidationNameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "fieldName",
                                "fieldName",
                                reader
                            )
                    maskValue = maskValue and 1.inv()
                }
                //value
                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    maskValue = maskValue and 2.inv()
                }
                //isEnabled
                2 -> {
                    isEnabled =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isEnabled",
                                "isEnabled",
                                reader
                            )
                    maskValue = maskValue and 4.inv()
                }
                //minLength
                3 -> minLength =
                    intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "minLength",
                            "minLength",
                            reader
                        )
                //maxLength
                4 -> maxLength =
                    intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "maxLength",
                            "maxLength",
                            reader
                        )
                //pattern
                5 -> {
                    pattern = nullableStringAdapter.fromJson(reader)
                    // pattern clears bit 5 (0x20); bits 3 and 4 are never cleared since minLength
                    // and maxLength have no default to select.
                    maskValue = maskValue and 0x20.inv()
                }
                //isRequired
                6 -> {
                    isRequired =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isRequired",
                                "isRequired",
                                reader
                            )
                    maskValue = maskValue and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // After the object closes, -104 equals -1 minus 103 (1+2+4+0x20+0x40), so it holds only
        // when all five defaulted keys appeared.
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used directly.
        if (maskValue == -104) {
            // requireNotNull cannot fail on this path, since each of these was assigned non-null
            // or started non-null; minLength and maxLength still throw if their keys were missing.
            return PrepaidCardBillingAddressField(
                fieldName = requireNotNull(fieldName),
                value = value,
                isEnabled = requireNotNull(isEnabled),
                minLength = minLength
                    ?: throw Util.missingProperty(
                        "minLength",
                        "minLength",
                        reader
                    ),
                maxLength = maxLength
                    ?: throw Util.missingProperty(
                        "maxLength",
                        "maxLength",
                        reader
                    ),
                pattern = pattern,
                isRequired = requireNotNull(isRequired)
            )
        }

        // The synthetic constructor takes the seven properties, then an Int mask whose set bits
        // pick the parameters to default, then a marker type; it is looked up once and stored in
        // constructorRef.
        val constructor = this.constructorRef
            ?: PrepaidCardBillingAddressField::class.java.getDeclaredConstructor(
                BillingFieldType::class.java,
                String::class.java,
                java.lang.Boolean.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                String::class.java,
                java.lang.Boolean.TYPE,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorRef = it }

        // Example: JSON with only fieldName, minLength and maxLength leaves mask -2, so value,
        // isEnabled, pattern and isRequired take the defaults null, false, null and false, while a
        // missing minLength or maxLength still throws missingProperty.
        return constructor.newInstance(
            fieldName,
            value,
            isEnabled,
            minLength
                ?: throw Util.missingProperty("minLength", "minLength", reader),
            maxLength
                ?: throw Util.missingProperty("maxLength", "maxLength", reader),
            pattern,
            isRequired,
            maskValue,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PrepaidCardBillingAddressField?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all seven keys in declaration order, with value and pattern going through the
        // nullable string adapter.
        writer.beginObject()
        writer.name("fieldName")
        prepaidCardAddressValidationNameAdapter.toJson(writer, value_.fieldName)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("minLength")
        intAdapter.toJson(writer, value_.minLength)
        writer.name("maxLength")
        intAdapter.toJson(writer, value_.maxLength)
        writer.name("pattern")
        nullableStringAdapter.toJson(writer, value_.pattern)
        writer.name("isRequired")
        booleanAdapter.toJson(writer, value_.isRequired)
        writer.endObject()
    }

    override fun toString(): String {
        // 52 is only the builder's initial capacity.
        return buildString(52) {
            append("GeneratedJsonAdapter(")
            append("PrepaidCardBillingAddressField")
            append(')')
        }
    }
}
