/*
 * Converts ActionRequest to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson walks the object's keys, keeps the name value in a local, skips every other key, and
 * builds the object only after the closing brace. toJson writes that same single key back. Both
 * directions share one String adapter fetched from the Moshi instance at construction.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")


    override fun fromJson(reader: JsonReader): ActionRequest {
        reader.beginObject()
        var name: String? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options (0 for name) or -1 for an unlisted key,
            // and a repeated name key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null fails at once inside the loop, but an absent key is caught only here, so {}
        // gives a missing-property error.
        return ActionRequest(
                name = name ?: throw Util.missingProperty("name", "name", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ActionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length: 21 prefix characters, 13 for ActionRequest, 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ActionRequest").append(')')
    }
}
