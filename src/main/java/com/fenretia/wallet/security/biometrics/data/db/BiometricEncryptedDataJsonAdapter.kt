/*
 * Reads and writes BiometricEncryptedData as a JSON object with the string fields value and
 * initializationVector, using one Moshi string adapter for both. Reading accepts the fields in any
 * order, skips unknown names, and fails on a null or missing field. Writing emits both fields in a
 * fixed order and rejects a null object.
 */
package com.fenretia.wallet.security.biometrics.data.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class BiometricEncryptedDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BiometricEncryptedData>() {
    /**
     * Names are matched by position: selectName returns 0 for value and 1 for
     * initializationVector. Reordering this list changes which branch handles each field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "initializationVector")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "value")

    public override fun toString(): String =
        "GeneratedJsonAdapter(${"BiometricEncryptedData"})"

    /**
     * A field that appears twice keeps its last value. An explicit JSON null throws as soon as it
     * is read, while an absent field throws a missing-property error after the object closes.
     */
    public override fun fromJson(reader: JsonReader): BiometricEncryptedData {
        var _value: String? = null
        var initializationVector: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
                    reader)
                1 -> initializationVector = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("initializationVector", "initializationVector", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BiometricEncryptedData(
            _value ?: throw Util.missingProperty("value__", "value", reader),
            initializationVector ?: throw Util.missingProperty("initializationVector",
                "initializationVector", reader)
        )
    }

    /**
     * A null object throws instead of writing JSON null, so the adapter must be wrapped with
     * nullSafe() to allow nullable values.
     */
    public override fun toJson(writer: JsonWriter, value_: BiometricEncryptedData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("initializationVector")
        stringAdapter.toJson(writer, value_.initializationVector)
        writer.endObject()
    }
}
