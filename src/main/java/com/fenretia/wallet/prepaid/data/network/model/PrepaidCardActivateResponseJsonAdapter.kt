/*
 * Converts PrepaidCardActivateResponse to and from JSON with the keys showPin, currentPin,
 * currentAttempts and maximumAllowedAttempts. fromJson starts from a default-constructed instance,
 * overwrites each field whose key appears, and constructs a new instance from the merged values.
 * The JSON key showPin corresponds to the isShowPin property, which is why the adapters and error
 * calls use both names. Writing emits all four keys every time.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Any subset of the four keys may appear. Absent ones keep the constructor defaults, and explicit
 * nulls throw.
 */
class PrepaidCardActivateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrepaidCardActivateResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("showPin", "currentPin", "currentAttempts", "maximumAllowedAttempts")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isShowPin")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currentPin")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "currentAttempts")

    override fun fromJson(reader: JsonReader): PrepaidCardActivateResponse {
        // The defaults supply any key the JSON omits; for example, {"currentAttempts":2} yields
        // the default isShowPin, currentPin and maximumAllowedAttempts with currentAttempts set to
        // 2.
        val defaults = PrepaidCardActivateResponse()
        var isShowPin = defaults.isShowPin
        var currentPin = defaults.currentPin
        var currentAttempts = defaults.currentAttempts
        var maximumAllowedAttempts = defaults.maximumAllowedAttempts
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The elvis throw turns a null read into a JsonDataException naming both the
                // property and its JSON key.
                0 -> isShowPin = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isShowPin", "showPin", reader)
                1 -> currentPin = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentPin", "currentPin", reader)
                2 -> currentAttempts = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentAttempts", "currentAttempts", reader)
                3 -> maximumAllowedAttempts = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maximumAllowedAttempts", "maximumAllowedAttempts", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys outside options leave the result unchanged.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The values come from the locals, not from defaults, so every key read above is reflected
        // here.
        return PrepaidCardActivateResponse(isShowPin, currentPin, currentAttempts, maximumAllowedAttempts)
    }

    override fun toJson(writer: JsonWriter, value_: PrepaidCardActivateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("showPin")
        // Written under showPin, the same key fromJson matches, so a written object reads back to
        // the same isShowPin.
        booleanAdapter.toJson(writer, value_.isShowPin)
        writer.name("currentPin")
        stringAdapter.toJson(writer, value_.currentPin)
        writer.name("currentAttempts")
        intAdapter.toJson(writer, value_.currentAttempts)
        writer.name("maximumAllowedAttempts")
        intAdapter.toJson(writer, value_.maximumAllowedAttempts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrepaidCardActivateResponse)"
}
