/*
 * Converts PrepaidBalanceRequirement to and from a JSON object whose only recognised key is
 * status, a required non-null string. fromJson ignores any other keys and throws if status is
 * absent or null. toJson writes the single field.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepaidBalanceRequirementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrepaidBalanceRequirement>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "status",
        )

    override fun fromJson(reader: JsonReader): PrepaidBalanceRequirement {
        // Null means status has not been seen yet.
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key other than status is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // {} throws a missing-property error here, while {"status":null} has already thrown an
        // unexpected-null error during reading.
        return PrepaidBalanceRequirement(
            status = status ?: throw Util.missingProperty(
                "status",
                "status",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PrepaidBalanceRequirement?,
    ) {
        // Writing a null value needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * 47 = 21 for the prefix + 25 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("PrepaidBalanceRequirement").append(')')
        }
}
