/*
 * Converts PrepaidCardAddressFieldItem to and from a nine-key JSON object, handing each value to a
 * Moshi adapter fetched once at construction. fromJson reads keys in any order into locals. For
 * each key other than minLength and maxLength that appears, it clears a bit in mask0. It then
 * builds the object through the primary constructor when all seven of those keys were seen, or
 * otherwise through a defaults constructor found by reflection and cached in constructorRef.
 * toJson writes the nine keys back in a fixed order.
 */
package com.fenretia.wallet.prepaid.data.network.model

import app.cards3.AddressField as PrepaidCardAddressName
import app.cards3.FormFieldType as PrepaidCardFieldType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PrepaidCardAddressFieldItemJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<PrepaidCardAddressFieldItem>() {
    /**
     * selectName returns a name's position in this list, and that position is the branch number in
     * fromJson, so this order and the when branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fieldName", "value", "isEnabled", "minLength", "maxLength", "pattern", "isRequired", "fieldType", "range")

    private val prepaidCardAddressNameAdapter: JsonAdapter<PrepaidCardAddressName> =
            moshi.adapter<PrepaidCardAddressName>(PrepaidCardAddressName::class.java, emptySet(), "fieldName")

    /**
     * One adapter serves both value and pattern, just as booleanAdapter serves isEnabled and
     * isRequired and intAdapter serves minLength and maxLength.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "value")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isEnabled")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "minLength")

    private val prepaidCardFieldTypeAdapter: JsonAdapter<PrepaidCardFieldType> =
            moshi.adapter<PrepaidCardFieldType>(PrepaidCardFieldType::class.java, emptySet(),
                    "fieldType")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "range")

    @Volatile
    private var constructorRef: Constructor<PrepaidCardAddressFieldItem>? = null

    override fun fromJson(reader: JsonReader): PrepaidCardAddressFieldItem {
        var fieldName: PrepaidCardAddressName? = null
        var value: String? = null
        // These false values are only placeholders: if the key is absent its bit stays set, and
        // the value reaches only the defaults constructor.
        var isEnabled: Boolean = false
        // Nullable only to detect absence; since these two never touch mask0, a missing one throws
        // missingProperty on either path.
        var minLength: Int? = null
        var maxLength: Int? = null
        var pattern: String? = null
        var isRequired: Boolean = false
        var fieldType: PrepaidCardFieldType? = null
        var range: List<String>? = null
        // A cleared bit marks a property with a default value that was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws unexpectedNull, which is a different error from
                    // the key being absent; bit 0 is cleared only after a non-null read.
                    fieldName = prepaidCardAddressNameAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("fieldName", "fieldName", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // An explicit null is accepted and still clears bit 1, so null, not the
                    // default, ends up in the object.
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    isEnabled = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isEnabled", "isEnabled", reader)
                    mask0 = mask0 and 4.inv()
                }
                // No bit is cleared here, so bits 3 and 4 (values 8 and 16) stay set in every
                // outcome.
                3 -> minLength = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("minLength", "minLength", reader)
                4 -> maxLength = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("maxLength", "maxLength", reader)
                5 -> {
                    pattern = nullableStringAdapter.fromJson(reader)
                    // 0x20 is bit 5: bit positions follow constructor parameter positions, so the
                    // slots of minLength and maxLength are skipped rather than reused.
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    isRequired = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isRequired", "isRequired", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    fieldType = prepaidCardFieldTypeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("fieldType", "fieldType", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    range = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property with a default was present, so the primary constructor can be used.
        if (mask0 == -488) {
            // -488 is -1 with bits 0, 1, 2, 5, 6, 7 and 8 cleared (1+2+4+32+64+128+256 = 487),
            // meaning all seven tracked keys were read. JSON lacking only range leaves bit 8 set,
            // gives -232 and falls through to the defaults constructor. The casts succeed because
            // those bits are cleared only after non-null reads.
            return PrepaidCardAddressFieldItem(
                    fieldName = fieldName as PrepaidCardAddressName,
                    value = value,
                    isEnabled = isEnabled,
                    minLength = minLength ?: throw
                            Util.missingProperty("minLength", "minLength", reader),
                    maxLength = maxLength ?: throw
                            Util.missingProperty("maxLength", "maxLength", reader),
                    pattern = pattern,
                    isRequired = isRequired,
                    fieldType = fieldType as PrepaidCardFieldType,
                    range = range
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties.
        val localConstructor: Constructor<PrepaidCardAddressFieldItem> = this.constructorRef
                ?: PrepaidCardAddressFieldItem::class.java.getDeclaredConstructor(
                        PrepaidCardAddressName::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        PrepaidCardFieldType::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Arguments follow the signature looked up above: nine property values with placeholders
        // for absent keys, then mask0, then null for the marker. An absent minLength or maxLength
        // throws while these arguments are evaluated, before newInstance runs.
        return localConstructor.newInstance(
                fieldName,
                value,
                isEnabled,
                minLength ?: throw Util.missingProperty("minLength", "minLength", reader),
                maxLength ?: throw Util.missingProperty("maxLength", "maxLength", reader),
                pattern,
                isRequired,
                fieldType,
                range,
                mask0,
                null
        )
    }

    /**
     * Writes every key, in options order; a null value, pattern or range is handed to the nullable
     * adapter, and whether its key is kept depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: PrepaidCardAddressFieldItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fieldName")
        prepaidCardAddressNameAdapter.toJson(writer, value.fieldName)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("minLength")
        intAdapter.toJson(writer, value.minLength)
        writer.name("maxLength")
        intAdapter.toJson(writer, value.maxLength)
        writer.name("pattern")
        nullableStringAdapter.toJson(writer, value.pattern)
        writer.name("isRequired")
        booleanAdapter.toJson(writer, value.isRequired)
        writer.name("fieldType")
        prepaidCardFieldTypeAdapter.toJson(writer, value.fieldType)
        writer.name("range")
        nullableListOfStringAdapter.toJson(writer, value.range)
        writer.endObject()
    }

    /**
     * Capacity 49 is the exact result length: 20 + 1 + 27 + 1 characters.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter").append('(').append("PrepaidCardAddressFieldItem")
        append(')')
    }
}
