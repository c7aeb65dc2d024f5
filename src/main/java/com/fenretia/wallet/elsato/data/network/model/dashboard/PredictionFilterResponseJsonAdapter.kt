/*
 * Converts between JSON objects and PredictionFilterResponse using Moshi's streaming reader and
 * writer. fromJson walks the object once, matches each key against options and sends the value to
 * a String or Boolean adapter. toJson writes the same three keys in a fixed order. All three
 * fields are nullable, so absent keys, JSON nulls and unknown keys never make this adapter fail.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PredictionFilterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PredictionFilterResponse>() {
    /**
     * The position of each key is the index selectName returns, so this order must match the when
     * branches: 0 is id, 1 is text and 2 is isSelected.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "text", "isSelected")

    /**
     * One nullable String adapter serves both id and text.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isSelected")

    override fun fromJson(reader: JsonReader): PredictionFilterResponse {
        var id: String? = null
        var text: String? = null
        var isSelected: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.nullableStringAdapter.fromJson(reader)
                1 -> text = this.nullableStringAdapter.fromJson(reader)
                2 -> isSelected = this.nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key returns -1, and skipping both its name and its value leaves
                    // the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PredictionFilterResponse(
            id = id,
            text = text,
            isSelected = isSelected
        )
    }

    override fun toJson(writer: JsonWriter, value_: PredictionFilterResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("text")
        this.nullableStringAdapter.toJson(writer, value_.text)
        writer.name("isSelected")
        this.nullableBooleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 46 is the exact output length: 21 for the prefix, 24 for the type name
        // and 1 for the closing parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("PredictionFilterResponse")
            append(')')
        }
    }
}
