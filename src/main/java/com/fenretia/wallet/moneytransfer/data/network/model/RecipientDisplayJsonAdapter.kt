/*
 * Converts a RecipientDisplay to and from a JSON object that has two required string fields,
 * displayKey and displayValue. fromJson walks the object's names once, matches each against
 * options and decodes both values with the one shared string adapter. toJson writes the two fields
 * in a fixed order. A value that is present but null fails at once with unexpectedNull, while a
 * name that never appears fails after the object closes with missingProperty. Any other name is
 * skipped.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecipientDisplayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecipientDisplay>() {
    /**
     * selectName returns a position in this list, so 0 means displayKey and 1 means displayValue;
     * reordering the names means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayKey",
            "displayValue")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "displayKey")

    override fun fromJson(reader: JsonReader): RecipientDisplay {
        var displayKey: String? = null
        var displayValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a name appears twice, the later value overwrites the earlier one.
                0 -> displayKey = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("displayKey", "displayKey",
                        reader)
                1 -> displayValue = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("displayValue", "displayValue",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecipientDisplay(
                displayKey = displayKey ?: throw Util.missingProperty("displayKey",
                "displayKey", reader),
                displayValue = displayValue ?: throw Util.missingProperty("displayValue",
                "displayValue", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecipientDisplay?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayKey")
        stringAdapter.toJson(writer, value_.displayKey)
        writer.name("displayValue")
        stringAdapter.toJson(writer, value_.displayValue)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length: 21 for the prefix, 16 for RecipientDisplay and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RecipientDisplay").append(')') }
}
