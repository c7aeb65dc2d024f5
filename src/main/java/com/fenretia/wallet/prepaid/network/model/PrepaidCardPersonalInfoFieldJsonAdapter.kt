/*
 * Converts PrepaidCardPersonalInfoField to and from a JSON object with the keys fieldName,
 * fieldType, pattern, range and value. It uses one Moshi adapter per property type, each obtained
 * once when the adapter is built. fromJson accepts the keys in any order and records which ones
 * appeared in a bit mask. When all five keys are present it calls the constructor directly;
 * otherwise it calls a cached reflective constructor that fills in defaults. toJson writes the
 * five keys in a fixed order.
 */
package com.fenretia.wallet.prepaid.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import app.cards3.KycField as PrepaidCardFieldName
import app.cards3.FormFieldType as PrepaidCardFieldType

class PrepaidCardPersonalInfoFieldJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrepaidCardPersonalInfoField>() {
    @Volatile
    private var constructorRef: Constructor<PrepaidCardPersonalInfoField>? = null

    /**
     * selectName returns the position of the matched key in this list, which the when branches
     * below depend on, or -1 for an unknown key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("fieldName", "fieldType", "pattern", "range", "value")

    private val prepaidCardFieldNameAdapter: JsonAdapter<PrepaidCardFieldName> =
        moshi.adapter(PrepaidCardFieldName::class.java, emptySet(), "fieldName")

    private val prepaidCardFieldTypeAdapter: JsonAdapter<PrepaidCardFieldType> =
        moshi.adapter(PrepaidCardFieldType::class.java, emptySet(), "fieldType")

    /**
     * Serves both pattern and value, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "pattern")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "range"
        )

    override fun fromJson(reader: JsonReader): PrepaidCardPersonalInfoField {
        var fieldName: PrepaidCardFieldName? = null
        var fieldType: PrepaidCardFieldType? = null
        var pattern: String? = null
        var range: List<String>? = null
        var value_: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for fieldName throws at once, as it does for
                    // fieldType, instead of clearing a bit.
                    fieldName = prepaidCardFieldNameAdapter.fromJson(reader) ?: throw unexpectedNull("fieldName",
                        "fieldName", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    fieldType = prepaidCardFieldTypeAdapter.fromJson(reader) ?: throw unexpectedNull("fieldType",
                        "fieldType", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // A JSON null still clears the bit, so pattern counts as present and is passed
                    // on as null rather than replaced by its default.
                    pattern = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    range = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    value_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so the reader is
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning every key appeared; for example, if
        // only range is missing, mask0 is -1 - 23 = -24, so the default path runs with bit 3 still
        // set.
        if (mask0 == -32) {
            return PrepaidCardPersonalInfoField(
                fieldName as PrepaidCardFieldName,
                fieldType as PrepaidCardFieldType,
                pattern, range, value_)
        }
        // Missing properties take their default values through the synthetic default constructor
        val localConstructor: Constructor<PrepaidCardPersonalInfoField> = this.constructorRef
            ?: PrepaidCardPersonalInfoField::class.java.getDeclaredConstructor(
                PrepaidCardFieldName::class.java, PrepaidCardFieldType::class.java, String::class.java,
                List::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The bits still set in mask0 tell the constructor which arguments to replace with
        // defaults, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(fieldName, fieldType, pattern, range, value_, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PrepaidCardPersonalInfoField?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fieldName")
        prepaidCardFieldNameAdapter.toJson(writer, value.fieldName)
        writer.name("fieldType")
        prepaidCardFieldTypeAdapter.toJson(writer, value.fieldType)
        writer.name("pattern")
        nullableStringAdapter.toJson(writer, value.pattern)
        writer.name("range")
        nullableListOfStringAdapter.toJson(writer, value.range)
        writer.name("value")
        // A null pattern, range or value reaches the writer as a null value; whether that key then
        // appears depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PrepaidCardPersonalInfoField)"
    }
}
