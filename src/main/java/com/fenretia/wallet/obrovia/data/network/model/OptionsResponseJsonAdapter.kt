/*
 * Moshi adapter for OptionsResponse: a required list of options plus an optional default value.
 * The list adapter is built from a parameterized List<OptionResponse> type, so each element is
 * parsed by the adapter Moshi finds for OptionResponse, and one bad element fails the whole read.
 * Unknown keys are skipped, and the required list is checked after the object closes.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OptionsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OptionsResponse>() {
    /**
     * This field is named options, which is why the parsed list below is held in options_.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "options",
        "defaultValue"
    )

    private val listOfOptionResponseAdapter: JsonAdapter<List<OptionResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OptionResponse::class.java
            ),
            emptySet(), "options"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "defaultValue"
        )

    override fun fromJson(reader: JsonReader): OptionsResponse {
        var options_: List<OptionResponse>? = null
        var defaultValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null list throws; an empty array is accepted and yields an empty list.
                0 -> options_ =
                    listOfOptionResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "options_",
                        "options", reader
                    )
                1 -> defaultValue = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"defaultValue":"x"} has no options key, so missingProperty is thrown here.
        return OptionsResponse(
            options = options_ ?: throw Util.missingProperty("options_", "options", reader),
            defaultValue = defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, value_: OptionsResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("options")
        listOfOptionResponseAdapter.toJson(writer, value_.options)
        writer.name("defaultValue")
        nullableStringAdapter.toJson(writer, value_.defaultValue)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is 21 for the prefix, 15 for the type name and 1 for the parenthesis.
        return StringBuilder(37).apply {
            append("GeneratedJsonAdapter(").append("OptionsResponse").append(')')
        }.toString()
    }
}
