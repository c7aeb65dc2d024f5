/*
 * Converts DetailsFields to and from a JSON object with six keys. fromJson reads keys in any order
 * and rejects an explicit null for any of the four required properties at once. It checks that
 * each required property was present only after the object ends. Only valueChoice and valuePattern
 * are tracked in mask0: when both appear the primary constructor is used, and otherwise a cached
 * reflective call to Kotlin's default-argument constructor gives the absent ones their null
 * defaults. toJson writes all six names in a fixed order.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import withdrawcommon.FieldType
import java.lang.reflect.Constructor

class DetailsFieldsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DetailsFields>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "field", "type", "valueChoice", "valuePattern", "translationKey",
        "defaultTranslation"
    )

    /**
     * One non-null String adapter serves field, translationKey and defaultTranslation;
     * valuePattern uses the separate nullable adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "field")

    private val fieldTypeAdapter: JsonAdapter<FieldType> = moshi.adapter(
        FieldType::class.java, emptySet(),
        "type"
    )

    /**
     * Types.newParameterizedType builds List<Value> so Moshi returns a list adapter that decodes
     * each element as Value.
     */
    private val nullableListOfValueAdapter: JsonAdapter<List<Value>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Value::class.java), emptySet(), "valueChoice")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "valuePattern")

    @Volatile
    private var constructorRef: Constructor<DetailsFields>? = null

    override fun fromJson(reader: JsonReader): DetailsFields {
        // Bits 0x04 and 0x08 stand for valueChoice and valuePattern at parameter positions 2 and
        // 3; bits for the required parameters stay set and are ignored, since those parameters
        // have no defaults.
        var mask0 = -1

        var field: String? = null
        var fieldType: FieldType? = null
        var valueChoice: List<Value>? = null
        var valuePattern: String? = null
        var translationKey: String? = null
        var defaultTranslation: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws the JsonDataException built by unexpectedNull at
                    // once, instead of waiting for the missing-property check.
                    field = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("field_", "field", reader)
                }
                1 -> {
                    fieldType = fieldTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    valueChoice = nullableListOfValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    valuePattern = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    translationKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("translationKey", "translationKey", reader)
                }
                5 -> {
                    defaultTranslation = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("defaultTranslation", "defaultTranslation", reader)
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF3 means both optional bits were cleared; if only valueChoice appears, mask0 is
        // 0xFFFFFFFB, bit 0x08 stays set, and the reflective path gives valuePattern its null
        // default.
        if (mask0 == 0xFFFFFFF3.toInt()) {
            return DetailsFields(
                field ?: throw Util.missingProperty("field_", "field", reader),
                fieldType ?: throw Util.missingProperty("type", "type", reader),
                valueChoice,
                valuePattern,
                translationKey ?: throw Util.missingProperty("translationKey", "translationKey", reader),
                defaultTranslation ?: throw Util.missingProperty(
                    "defaultTranslation",
                    "defaultTranslation",
                    reader
                )
            )
        }

        // The parameter types are the erased List for valueChoice, then the int mask and Moshi's
        // marker class.
        val constructor = constructorRef
            ?: DetailsFields::class.java.getDeclaredConstructor(
                String::class.java,
                FieldType::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // The required values are checked again in this branch, in the same order, so a missing
        // one throws before the reflective call.
        return constructor.newInstance(
            field ?: throw Util.missingProperty("field_", "field", reader),
            fieldType ?: throw Util.missingProperty("type", "type", reader),
            valueChoice,
            valuePattern,
            translationKey ?: throw Util.missingProperty("translationKey", "translationKey", reader),
            defaultTranslation ?: throw Util.missingProperty("defaultTranslation", "defaultTranslation", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, fields: DetailsFields?) {
        // Null input throws before anything is written; the two optional properties go through
        // nullable adapters, so a null there is written as JSON null.
        fields ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("field")
        stringAdapter.toJson(writer, fields.field)
        writer.name("type")
        fieldTypeAdapter.toJson(writer, fields.type)
        writer.name("valueChoice")
        nullableListOfValueAdapter.toJson(writer, fields.valueChoice)
        writer.name("valuePattern")
        nullableStringAdapter.toJson(writer, fields.valuePattern)
        writer.name("translationKey")
        stringAdapter.toJson(writer, fields.translationKey)
        writer.name("defaultTranslation")
        stringAdapter.toJson(writer, fields.defaultTranslation)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("DetailsFields")
            append(')')
        }
    }
}
