/*
 * Maps Validation to a JSON object with a required key, type, which is read through Moshi's
 * adapter for ValidationRule, and three optional string keys: value, name and label. Because no
 * property has a default, fromJson builds the object directly without a mask. A missing or null
 * string key just leaves null, but type must be present and non-null. toJson writes all four keys
 * in the order they are declared.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.model4.ValidationRule

class ValidationJsonAdapter(moshi: Moshi) : JsonAdapter<Validation>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("type",
            "value",
            "name",
            "label")

    private val validationTypeAdapter: JsonAdapter<ValidationRule> =
        moshi.adapter(ValidationRule::class.java, emptySet(), "type")

    /**
     * This one nullable adapter serves value, name and label; the "value" argument is only the
     * property name given with the lookup, not a filter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Validation").append(')')
    }

    override fun fromJson(reader: JsonReader): Validation {
        var type: ValidationRule? = null
        var validationValue: String? = null
        var name: String? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = validationTypeAdapter.fromJson(reader)
                    if (type == null) {
                        // Type can fail in two ways: an explicit null throws here through
                        // unexpectedNull, and an absent key throws after the loop through
                        // missingProperty.
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> validationValue = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> label = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // After this check Kotlin smart-casts type to non-null for the constructor call below.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        return Validation(
            type,
            validationValue,
            name,
            label
        )
    }

    override fun toJson(writer: JsonWriter, value_: Validation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        validationTypeAdapter.toJson(writer, value_.type)
        writer.name("value")
        // A null value is passed on unchanged; whether the key is then written with null or
        // dropped depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
