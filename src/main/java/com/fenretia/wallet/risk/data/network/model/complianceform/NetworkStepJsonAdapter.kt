/*
 * Parses and writes NetworkStep as a JSON object holding one required string, formName. fromJson
 * skips any other names, then builds the step after the closing brace. A missing formName
 * therefore fails there, while an explicit null fails as soon as it is read.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkStepJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkStep>() {
    private val options: JsonReader.Options = JsonReader.Options.of("formName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "formName")

    override fun fromJson(reader: JsonReader): NetworkStep {
        reader.beginObject()
        var formName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated formName keeps its last value.
                0 -> formName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("formName", "formName", reader)
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkStep(
            formName ?: throw Util.missingProperty("formName", "formName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkStep?) {
        // A null value throws rather than writing JSON null; the message names nullSafe() as the
        // way to accept nullable input.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formName")
        stringAdapter.toJson(writer, value_.formName)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("NetworkStep").append(')')
    }
}
