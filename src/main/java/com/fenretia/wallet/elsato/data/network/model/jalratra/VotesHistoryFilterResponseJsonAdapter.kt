/*
 * Reads and writes VotesHistoryFilterResponse as a JSON object whose id, text and isSelected keys
 * are all required. fromJson collects each value into a nullable local and rejects an explicit
 * JSON null as soon as it reads it. After the object closes, it rejects any key that never
 * appeared, so the constructor only receives non-null values. toJson writes the three keys back in
 * the same fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model.jalratra

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VotesHistoryFilterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VotesHistoryFilterResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "isSelected")
    private val stringAdapter: JsonAdapter<String>
    private val booleanAdapter: JsonAdapter<Boolean>

    init {
        val emptySet = emptySet<Annotation>()
        stringAdapter = moshi.adapter(String::class.java, emptySet, "id")
        // javaPrimitiveType selects the adapter for the primitive boolean rather than the boxed
        // Boolean.
        booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet, "isSelected")
    }

    override fun fromJson(reader: JsonReader): VotesHistoryFilterResponse {
        reader.beginObject()
        var id: String? = null
        var text: String? = null
        var isSelected: Boolean? = null
        // A duplicate key overwrites the earlier value: with {"id":"a","id":"b"} the result
        // carries id b.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // The first argument names the Kotlin property and the second names the
                        // JSON key, and the error message reports both.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                2 -> {
                    isSelected = booleanAdapter.fromJson(reader)
                    if (isSelected == null) {
                        throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so only the first missing key is reported:
        // {"id":"a"} fails on text, not on isSelected.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (text == null) {
            throw Util.missingProperty("text", "text", reader)
        } else if (isSelected == null) {
            throw Util.missingProperty("isSelected", "isSelected", reader)
        }
        return VotesHistoryFilterResponse(
            id = id,
            text = text,
            isSelected = isSelected
        )
    }

    override fun toJson(writer: JsonWriter, value_: VotesHistoryFilterResponse?) {
        // A null value is refused, and callers that need JSON null wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }

    /**
     * The capacity 48 is the exact label length: 21 for the prefix, 26 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("VotesHistoryFilterResponse")
        append(')')
    }
}
