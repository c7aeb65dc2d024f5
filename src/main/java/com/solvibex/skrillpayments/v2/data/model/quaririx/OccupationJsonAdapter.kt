/*
 * Turns Occupation to and from a JSON object with the keys id and name, using one String adapter
 * for both fields. fromJson accepts the keys in any order and skips unknown keys. It throws if
 * either value is an explicit null or if either key is missing. toJson always writes both keys, id
 * first.
 */
package com.solvibex.skrillpayments.v2.data.model.quaririx

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST","RedundantVisibilityModifier", "PublicApiImplicitType",
    "DeprecatedCallableAddReplaceWith")
public class OccupationJsonAdapter(moshi: Moshi) : JsonAdapter<Occupation>() {
    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Occupation").append(')')
    }
    /**
     * The order sets the selectName results: 0 is id and 1 is name, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    public override fun fromJson(reader: JsonReader): Occupation {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected right away rather than left for the missing-key
                    // check.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id is checked before name, so when both keys are missing the error names id.
        return id?.let {
            Occupation(it, name ?: throw Util.missingProperty("name", "name", reader))
        }?: throw Util.missingProperty("id", "id", reader)
    }

    override fun toJson(writer: JsonWriter, value: Occupation?) {
        // Only the non-null type is handled here, so callers must wrap the adapter to write null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
