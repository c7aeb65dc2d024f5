/*
 * Reads and writes VisibilityConditionResponse as a two-key JSON object, sharing one String
 * adapter for both fields. fromJson loops over the keys with selectName and skips unknown ones. It
 * rejects a JSON null at once and rejects a missing key after the object closes. toJson writes key
 * first, then regexPattern.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VisibilityConditionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VisibilityConditionResponse>() {

    /**
     * Index 0 is key and index 1 is regexPattern, matching the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "regexPattern")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * For {"regexPattern":"x"} the loop sets only regexPattern, and the missingProperty throw for
     * key fires after endObject. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): VisibilityConditionResponse {
        reader.beginObject()
        var key: String? = null
        var regexPattern: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "key",
                    "key",
                    reader
                )

                1 -> regexPattern = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "regexPattern",
                    "regexPattern",
                    reader
                )
            }
        }
        reader.endObject()
        return VisibilityConditionResponse(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            regexPattern = regexPattern
                ?: throw Util.missingProperty("regexPattern", "regexPattern", reader)
        )
    }

    /**
     * Both fields are non-null strings, so the output always contains both keys.
     */
    override fun toJson(writer: JsonWriter, value: VisibilityConditionResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("regexPattern")
        stringAdapter.toJson(writer, value.regexPattern)
        writer.endObject()
    }

    /**
     * This is only a debug label, and its output is
     * GeneratedJsonAdapter(VisibilityConditionResponse).
     */
    override fun toString(): String {
        return StringBuilder(49)
            .append("GeneratedJsonAdapter(")
            .append("VisibilityConditionResponse")
            .append(')')
            .toString()
    }
}
