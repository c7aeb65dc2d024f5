/*
 * Converts WithdrawField to and from a JSON object with seven keys. fromJson reads keys in any
 * order into locals, fails on a JSON null for the four required keys, and tracks the three
 * optional keys in a bit mask. After the object ends it checks that each required key appeared,
 * then builds the result directly or through the cached default-arguments constructor. toJson
 * writes all seven keys in declaration order, using adapters fetched once from the Moshi instance.
 */
package com.fenretia.wallet.withdraw.data.network.model

import withdrawcommon.FieldType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WithdrawFieldJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawField>() {
    private val options: JsonReader.Options = JsonReader.Options.of("field",
        "type",
        "valueChoice",
        "valuePattern",
        "translationKey",
        "defaultTranslation",
        "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "field")

    private val fieldTypeAdapter: JsonAdapter<FieldType> =
        moshi.adapter(FieldType::class.java, emptySet(), "type")

    /**
     * Types.newParameterizedType keeps the Value element type, so each list entry is read with the
     * adapter Moshi holds for Value.
     */
    private val nullableListOfValueAdapter: JsonAdapter<List<Value>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Value::class.java), emptySet(),
            "valueChoice")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "valuePattern")

    @Volatile
    private var constructorRef: Constructor<WithdrawField>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("WithdrawField").append(')')
    }

    override fun fromJson(reader: JsonReader): WithdrawField {
        var field: String? = null
        var fieldType: FieldType? = null
        var valueChoice: List<Value>? = null
        var valuePattern: String? = null
        var translationKey: String? = null
        var defaultTranslation: String? = null
        var value_: String? = null
        // Each bit cleared marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Required keys fail on a JSON null at once via unexpectedNull. They leave mask0
                // alone because their parameters have no defaults.
                0 -> field = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("field_", "field", reader)
                1 -> fieldType = fieldTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                // Each optional key clears its own bit, matching its constructor position:
                // valueChoice is parameter 2, valuePattern 3 and value 6.
                2 -> {
                    valueChoice = nullableListOfValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    valuePattern = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> translationKey = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("translationKey", "translationKey", reader)
                5 -> defaultTranslation = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("defaultTranslation", "defaultTranslation", reader)
                6 -> {
                    value_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffb3 is all ones with bits 2, 3 and 6 cleared, meaning every optional key was
        // present. Bits 0, 1, 4 and 5 stay set but belong to parameters without defaults. For JSON
        // holding only the four required keys plus valueChoice, mask0 is 0xfffffffb and fails this
        // test.
        return if (mask0 == 0xffffffb3.toInt()) {
            WithdrawField(
                field = field ?: throw Util.missingProperty("field_", "field", reader),
                type = fieldType ?: throw Util.missingProperty("type", "type", reader),
                valueChoice = valueChoice,
                valuePattern = valuePattern,
                translationKey = translationKey ?: throw Util.missingProperty("translationKey",
                    "translationKey", reader),
                defaultTranslation = defaultTranslation ?: throw
                Util.missingProperty("defaultTranslation", "defaultTranslation", reader),
                value = value_
            )
        } else {
            // Parameter types follow the data class order, then the Int mask and the marker type
            // that Kotlin's default-arguments constructor takes.
            val localConstructor: Constructor<WithdrawField> = this.constructorRef ?:
            WithdrawField::class.java.getDeclaredConstructor(String::class.java,
                FieldType::class.java, List::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments are evaluated left to right, so when several required keys are missing the
            // error names the first of field, type, translationKey and defaultTranslation.
            // Optional bits still set in the mask take their null defaults.
            localConstructor.newInstance(
                field ?: throw Util.missingProperty("field_", "field", reader),
                fieldType ?: throw Util.missingProperty("type", "type", reader),
                valueChoice,
                valuePattern,
                translationKey ?: throw Util.missingProperty("translationKey", "translationKey", reader),
                defaultTranslation ?: throw Util.missingProperty("defaultTranslation",
                    "defaultTranslation", reader),
                value_,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: WithdrawField?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named even when its value is null. In Moshi, a null value after a name is
        // dropped together with the name unless the writer has serializeNulls enabled.
        writer.beginObject()
        writer.name("field")
        stringAdapter.toJson(writer, value.field)
        writer.name("type")
        fieldTypeAdapter.toJson(writer, value.type)
        writer.name("valueChoice")
        nullableListOfValueAdapter.toJson(writer, value.valueChoice)
        writer.name("valuePattern")
        nullableStringAdapter.toJson(writer, value.valuePattern)
        writer.name("translationKey")
        stringAdapter.toJson(writer, value.translationKey)
        writer.name("defaultTranslation")
        stringAdapter.toJson(writer, value.defaultTranslation)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
