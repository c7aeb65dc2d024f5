/*
 * Moshi adapter that converts the ContainsTextOptionsIds criterion to and from a JSON object with
 * a fieldId string and a textOptionIds string list. The JSON key textOptionIds maps to the
 * property containedTextOptionIds, so error reports name both. fromJson reads the keys in any
 * order, skips unknown ones and requires both values to be non-null; toJson writes them back in a
 * fixed order.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkMatchCriteria_ContainsTextOptionsIdsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkMatchCriteria.ContainsTextOptionsIds>() {
    /**
     * Indexes 0 and 1 here select the when branches below; the second entry is the JSON key, not
     * the property name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "fieldId",
            "textOptionIds",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "fieldId",
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java,
            ),
            emptySet(),
            "containedTextOptionIds",
        )

    override fun fromJson(reader: JsonReader): NetworkMatchCriteria.ContainsTextOptionsIds {
        reader.beginObject()
        var fieldId: String? = null
        var containedTextOptionIds: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    fieldId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fieldId", "fieldId", reader)

                // Errors pass the property name first and the JSON key second, so a null
                // textOptionIds is reported as containedTextOptionIds.
                1 ->
                    containedTextOptionIds = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "containedTextOptionIds",
                            "textOptionIds",
                            reader,
                        )

                -1 -> {
                    // Keys other than the two in options are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after the whole object has been read.
        return NetworkMatchCriteria.ContainsTextOptionsIds(
            fieldId = fieldId ?: throw Util.missingProperty("fieldId", "fieldId", reader),
            containedTextOptionIds =
                containedTextOptionIds ?: throw Util.missingProperty(
                    "containedTextOptionIds",
                    "textOptionIds",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkMatchCriteria.ContainsTextOptionsIds?,
    ) {
        // A null value is refused; wrapping this adapter with nullSafe() is how null gets
        // serialized.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("fieldId")
        stringAdapter.toJson(writer, value.fieldId)
        writer.name("textOptionIds")
        listOfStringAdapter.toJson(writer, value.containedTextOptionIds)
        writer.endObject()
    }

    /**
     * Capacity 65 is the exact length: 21 prefix characters, 43 for the nested class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(65) {
            append("GeneratedJsonAdapter(").append("NetworkMatchCriteria.ContainsTextOptionsIds")
                .append(')')
        }
}
