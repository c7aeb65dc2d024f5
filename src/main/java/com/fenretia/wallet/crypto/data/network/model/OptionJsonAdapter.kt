/*
 * Reads and writes Option objects with Moshi, sharing one String adapter for both fields. fromJson
 * collects key and label into locals, skips unknown names and constructs the Option only after the
 * object closes.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OptionJsonAdapter(moshi: Moshi) : JsonAdapter<Option>() {
    private val options: Options = Options.of("key", "label")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    override fun toString(): String = "GeneratedJsonAdapter(Option)"

    override fun fromJson(reader: JsonReader): Option {
        reader.beginObject()

        var key: String? = null
        var label: String? = null

        while (reader.hasNext()) {
            // selectName returns the index into options, 0 for key and 1 for label, or -1 for any
            // other name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for key fails here at once; a key that never appears fails
                // later, at construction, instead.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 ->
                    label =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
            }
        }

        reader.endObject()

        // If the object has only a label, such as {"label":"Spot"}, key is still null here and
        // missingProperty throws for key.
        return Option(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Option?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("key")
        stringAdapter.toJson(writer, value.key)

        writer.name("label")
        stringAdapter.toJson(writer, value.label)

        writer.endObject()
    }
}
