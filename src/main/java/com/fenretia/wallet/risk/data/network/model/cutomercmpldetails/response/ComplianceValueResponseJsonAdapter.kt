/*
 * Parses and writes ComplianceValueResponse using a single String adapter for both properties.
 * fromJson collects the two keys into nullable locals, skips unknown keys, then builds the object
 * only when both were seen with non-null values. toJson writes id then value and rejects a null
 * top-level value.
 */
package com.fenretia.wallet.risk.data.network.model.cutomercmpldetails.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComplianceValueResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ComplianceValueResponse>() {

    /**
     * Branch numbers in fromJson follow this order: 0 for id, 1 for value.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "value"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * A JSON null value fails at once through unexpectedNull, while an absent key fails after the
     * object is closed through missingProperty; both produce Moshi's JsonDataException.
     */
    override fun fromJson(reader: JsonReader): ComplianceValueResponse {
        var id: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If id appears twice, the later non-null value replaces the earlier one.
                0 ->
                    id =
                        stringAdapter.fromJson(reader)

                        ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                1 ->
                    value =
                        stringAdapter.fromJson(reader)

                        ?: throw Util.unexpectedNull(
                            "value__",
                            "value",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Property checks run in argument order, so an empty object {} reports id as missing
        // before value is checked.
        return ComplianceValueResponse(
            id = id
                ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
            value = value
                ?: throw Util.missingProperty(
                    "value__",
                    "value",
                    reader,
                ),
        )
    }

    /**
     * The NullPointerException guards a null top-level value; properties themselves are non-null
     * by type.
     */
    override fun toJson(writer: JsonWriter, value: ComplianceValueResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value.id,
        )
        writer.name("value")
        stringAdapter.toJson(
            writer,
            value.value,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ComplianceValueResponse)"
}
