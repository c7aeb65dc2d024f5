/*
 * Converts DismissSurveyRequest to and from a JSON object with a single "type" field. fromJson
 * matches each name against a prebuilt options table, passes the value to a String adapter and
 * skips unknown keys. toJson writes the one field back under the same name.
 */
package com.fenretia.wallet.customerfeedback.data.network.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("LocalVariableName")
internal class DismissSurveyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DismissSurveyRequest>() {
    /**
     * selectName returns 0 for "type" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    public override fun fromJson(reader: JsonReader): DismissSurveyRequest {
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for type fails here at once instead of being stored.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "type" never appeared, missingProperty is thrown, so an absent key is rejected just
        // as a null value is.
        return DismissSurveyRequest(
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: DismissSurveyRequest?) {
        // Null values are refused, so callers that need nulls must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    public override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("DismissSurveyRequest").append(')')
        }
}
